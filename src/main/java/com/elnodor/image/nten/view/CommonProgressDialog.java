/*
 * Shows a dialog that cannot be cancelled, holding a `CircleLoadingView` and a message. The
 * progress and text passed to the constructor are applied in `onCreate` on first show.
 * `updateProgress` moves the ring only while the dialog is showing. `hideProgress` dismisses only
 * when the dialog is visible.
 */
package com.elnodor.image.nten.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lanmao.wowohua.R;


/**
 * @Description: 显示 loading 进度
 */
public final class CommonProgressDialog extends Dialog {

    private String content;
    private int progress;

    public CommonProgressDialog(Context context, String content, int progress) {
        super(context, R.style.CustomDialog);
        this.content = content;
        // Applied only when `onCreate` runs. Later changes go through `updateProgress`.
        this.progress = progress;
    }

    private final void initViewAndData() {
        CircleLoadingView loading = findViewById(R.id.loading);
        if (loading != null) {
            loading.setProgress(this.progress);
        }
        TextView tvLoading = findViewById(R.id.tv_loading);
        if (tvLoading != null) {
            tvLoading.setText(this.content);
        }
    }

    public final void hideProgress() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_common_progress);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initViewAndData();
    }

    public final void updateProgress(int progress) {
        // Values outside 0–100 are ignored, as are calls while hidden. For example, 101 or -1
        // leaves the ring unchanged.
        if (progress < 0 || progress > 100 || !isShowing()) {
            return;
        }
        CircleLoadingView loading = findViewById(R.id.loading);
        if (loading != null) {
            loading.setProgress(progress);
        }
    }
}
