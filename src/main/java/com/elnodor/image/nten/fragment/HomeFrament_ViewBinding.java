/*
 * Connects HomeFrament's feed container, note list and add control to the inflated layout, and
 * routes add-control clicks to its onClick. The constructor must run before those fields are used,
 * and unbind undoes every assignment.
 */
package com.elnodor.image.nten.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmao.wowohua.R;

public class HomeFrament_ViewBinding implements Unbinder {
    private HomeFrament target;

    /**
     * Held so that unbind can remove the listener attached to it.
     */
    private View addNoteView;

    @UiThread
    public HomeFrament_ViewBinding(final HomeFrament target, View source) {
        this.target = target;
        target.fl_feed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl_feed'", FrameLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        addNoteView = Utils.findRequiredView(source, R.id.addnote, "method 'onClick'");
        // The debouncing listener filters rapid repeat taps, so one tap reaches onClick once.
        addNoteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clears the bound fields and click listeners, so the target keeps no destroyed views.
        target.fl_feed = null;
        target.list = null;
        target = null;
        addNoteView.setOnClickListener(null);
        addNoteView = null;
    }
}
