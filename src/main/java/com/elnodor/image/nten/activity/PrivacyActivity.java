/*
 * start passes the type as the extra "type", and init picks the title and body strings from it.
 */
package com.elnodor.image.nten.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lanmao.wowohua.R;
import com.elnodor.image.nten.base.BaseActivity;

/**
 * Type 0 shows the privacy policy, type 1 the user agreement.
 */
public class PrivacyActivity extends BaseActivity {

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void init() {
        // Any value other than 0 shows the user agreement. A missing extra defaults to 0, which
        // shows the policy.
        boolean policy = getIntent().getIntExtra("type", 0) == 0;
        ((TextView) findViewById(R.id.tv_title)).setText(policy ? R.string.privacy_policy : R.string.user_agreement);
        ((TextView) findViewById(R.id.tv_content)).setText(policy ? R.string.privacy_policy_text : R.string.user_agreement_text);
    }
}
