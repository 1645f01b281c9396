/*
 * Settings screen that shows a feed ad, a toggle for personalised ad recommendations and a record
 * number, and opens the feedback, privacy, policy and about pages. initView sets the toggle icon
 * from the flag held by AdSdkInitializer, and viewClick reads and flips that same flag, so the
 * icon and the stored state stay in step.
 */
package com.elnodor.image.nten.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmao.wowohua.R;
import com.elnodor.image.nten.activity.AboutActivity;
import com.elnodor.image.nten.activity.FeedbackActivity;
import com.elnodor.image.nten.activity.PrivacyActivity;
import com.elnodor.image.nten.ads.AdConfig;
import com.elnodor.image.nten.ads.AdFragment;
import com.elnodor.image.nten.ads.AdSdkInitializer;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.tvRecordNumber)
    TextView tvRecordNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }


    @Override
    protected void initView() {
        showFeedAd(fl);
        topBar.setTitle("我的");
        // The icon mirrors the current flag; the toggle itself stays visible only for the three
        // channel values compared below.
        if (AdSdkInitializer.isAdNoticeOpen()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        // The channel comes from a string resource, so the build's resources decide visibility;
        // any other value hides the toggle with GONE, which also removes its space.
        if ("vivo".equals(getString(R.string.channel)) || "xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel))) {
            //vivo、小米、百度渠道显示个性化推荐
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            // 其他渠道不显示个性化推荐
            qib_user_notice.setVisibility(View.GONE);
        }
        //显示备案号
        if (!TextUtils.isEmpty(AdConfig.recordNumber)) {
            // When the configured value is null or empty, the view keeps whatever text the layout
            // gives it.
            tvRecordNumber.setText(AdConfig.recordNumber);
        }
    }

    @OnClick
    public void viewClick(View view) {
        Intent intent;
        // Feedback and about set an intent and break to the shared startActivity; every other case
        // returns, so startActivity never receives an unassigned intent.
        switch (view.getId()) {
            case R.id.feedback:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                break;
            case R.id.layoutPrivacy:
                // layoutPrivacy passes 0 and policy passes 1; PrivacyActivity decides what each
                // value shows.
                PrivacyActivity.start(getContext(), 0);
                return;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                return;

            case R.id.layoutAbout://关于我们
                intent = new Intent(getActivity(), AboutActivity.class);
                break;

            case R.id.qib_user_notice://个性化推荐
                // Flips the stored flag and the icon together, then confirms the change with a
                // short toast.
                if (AdSdkInitializer.isAdNoticeOpen()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkInitializer.setAdNoticeOpen(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkInitializer.setAdNoticeOpen(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                return;
        }
        startActivity(intent);
    }
}
