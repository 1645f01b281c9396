/**
 * Stand-in for XPopup's BottomPopupView (com.github.li-xiaojun:XPopup): a panel shown at the bottom
 * of the activity's content over a dimmed backdrop; a tap on the backdrop dismisses it.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BottomPopupView extends FrameLayout {
    private boolean created;

    public BottomPopupView(Context context) {
        super(context);
        setBackgroundColor(0x66000000);
        setOnClickListener(view -> dismiss());
    }

    protected abstract int getImplLayoutId();

    /** Called once, after the layout is inflated, before the first showing. */
    protected void onCreate() {
    }

    public void show() {
        if (!created) {
            View panel = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            ((LayoutParams) panel.getLayoutParams()).gravity = Gravity.BOTTOM;
            panel.setClickable(true);
            addView(panel);
            created = true;
            onCreate();
        }
        if (getParent() == null) {
            ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
            content.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
