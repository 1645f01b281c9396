package com.elnodor.image.nten.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.lanmao.wowohua.R;
import com.elnodor.image.nten.base.BaseActivity;

/**
 * Takes a feedback text; there is no place to send it, so a filled one is only thanked for.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        EditText content = findViewById(R.id.et_feedback);
        findViewById(R.id.submit).setOnClickListener(view -> {
            if (TextUtils.isEmpty(content.getText().toString().trim())) {
                showErrorTip(view, getString(R.string.feedback_empty));
                return;
            }
            showNormalTip(view, getString(R.string.feedback_thanks));
            finish();
        });
    }
}
