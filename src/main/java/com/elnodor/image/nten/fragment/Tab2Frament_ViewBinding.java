/*
 * Assigns Tab2Frament's five view fields from the inflated layout and nulls them in unbind. It
 * attaches no listeners, since the fragment sets its own in code.
 */
package com.elnodor.image.nten.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmao.wowohua.R;

public class Tab2Frament_ViewBinding implements Unbinder {
    private Tab2Frament target;

    @UiThread
    public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if an id is missing or has another type, so the layout must
        // contain all five views.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
        // The fragment field fl is bound from the layout id fl_feed, so a rename on either side
        // must keep this pairing.
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Clears the bound fields, so the target keeps no destroyed views.
        target.rv = null;
        target.img = null;
        target.bg = null;
        target.fl = null;
        target.list = null;
        target = null;
    }
}
