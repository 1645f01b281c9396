/*
 * Cleanup menu that opens one of three cleanup screens after an ad step and a storage permission
 * request. A tap stores the tapped view's id in pendingAction and calls showAd. onViewReady then
 * posts a task that maps the id to a title and type, and startCleanup requests permission and
 * launches the screen for that type.
 */
package com.elnodor.image.nten.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmao.wowohua.R;
import com.elnodor.image.nten.activity.AudioOrAppClearActivity;
import com.elnodor.image.nten.activity.ClearActivity;
import com.elnodor.image.nten.activity.LargeFileCleanupActivity;
import com.elnodor.image.nten.ads.AdFragment;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.melrivel.pickmedialib.util.permission.PermissionHelper;

public class Tab3Frament extends AdFragment {


    /**
     * The field i1 is used only to post the onViewReady task.
     */
    @BindView(R.id.i1)
    QMUIAlphaImageButton i1;

    @BindView(R.id.fl_feed)
    FrameLayout fl;
    /**
     * -1 means no pending choice; it equals View.NO_ID, so a tapped view without an id is treated
     * as none.
     */
    private int pendingAction = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        showFeedAd(fl);
    }

    @Override
    protected void onViewReady() {
        i1.post(new Runnable() {
            @Override
            public void run() {
                if (pendingAction != -1) {
                    // Ids i1 to i5 map to types 1 to 5; an unlisted id starts nothing but is still
                    // cleared below.
                    switch (pendingAction) {
                        case R.id.i1:
                            startCleanup("大文件清理", 1);
                            break;
                        case R.id.i2:
                            startCleanup("相册清理", 2);
                            break;
                        case R.id.i3:
                            startCleanup("视频清理", 3);
                            break;

                        case R.id.i4:
                            startCleanup("音乐清理", 4);
                            break;
                        case R.id.i5:
                            startCleanup("压缩包清理", 5);
                            break;
                    }
                }
                pendingAction = -1;
            }
        });
    }

    private void startCleanup(String title, int type) {
        // onGranted builds the intent, and onDenied is empty, so a refusal leaves the user on this
        // screen.
        PermissionHelper.request(mContext, title, new PermissionHelper.Callback() {
            @Override
            public void onGranted() {

                Intent intent = null;
                // Types 2 and 3 share ClearActivity, and types 4 and 5 share
                // AudioOrAppClearActivity; the "type" extra tells them apart: type 2 sends none, 3
                // sends 1, 4 sends 2 and 5 sends 3.
                switch (type) {
                    case 1:
                        intent = new Intent(getContext(), LargeFileCleanupActivity.class);


                        break;
                    case 2:
                        intent = new Intent(getContext(), ClearActivity.class);
                        break;
                    case 3:
                        intent = new Intent(getContext(), ClearActivity.class);

                        intent.putExtra("type", 1);

                        break;
                    case 4:
                        intent = new Intent(getContext(), AudioOrAppClearActivity.class);

                        intent.putExtra("type", 2);
                        break;
                    case 5:
                        intent = new Intent(getContext(), AudioOrAppClearActivity.class);

                        intent.putExtra("type", 3);
                        break;
                    default:
                        // Returning here keeps startActivity from receiving a null intent.
                        return;
                }

                startActivity(intent);
            }

            @Override
            public void onDenied() {

            }


        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    @OnClick
    public void OnClick(View view) {
        pendingAction = view.getId();

        showAd();
    }
}
