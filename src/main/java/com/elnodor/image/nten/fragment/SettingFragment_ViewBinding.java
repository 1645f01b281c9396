/*
 * Wires SettingFragment to its layout: four fields for the top bar, the notice toggle, the ad
 * container and the record-number text, plus click listeners on five views that all call
 * viewClick. Because one method serves every button, viewClick tells them apart by view id. The
 * view references are kept so that unbind can detach each listener after clearing the target's
 * fields.
 */
package com.elnodor.image.nten.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmao.wowohua.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment target;

    /**
     * Each of these five views is held only so that unbind can remove its listener.
     */
    private View noticeView;

    private View feedbackView;

    private View policyView;

    private View privacyView;

    private View aboutView;

    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // Looked up once and reused: it is cast to ImageView for the field and given the click
        // listener, so both refer to the same view.
        noticeView =
                Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        // castView fails with the given description if the view has another type.
        target.qib_user_notice = Utils.castView(noticeView, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        // Debouncing listeners filter rapid repeat taps, so a double tap does not toggle the
        // setting twice.
        noticeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.tvRecordNumber = Utils.findRequiredViewAsType(source, R.id.tvRecordNumber, "field 'tvRecordNumber'", TextView.class);
        // The remaining four views are click-only, and none of them is stored on the target.
        feedbackView = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
        feedbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        policyView = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
        policyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        privacyView = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
        privacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        aboutView = Utils.findRequiredView(source, R.id.layoutAbout, "method 'viewClick'");
        aboutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clears the bound fields and click listeners, so the target keeps no destroyed views.
        target.topBar = null;
        target.qib_user_notice = null;
        target.fl = null;
        target.tvRecordNumber = null;
        target = null;
        noticeView.setOnClickListener(null);
        noticeView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        policyView.setOnClickListener(null);
        policyView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
    }
}
