/*
 * Binds LocalActivity's top bar and video grid from the root view and clears them again in unbind.
 */
package com.elnodor.image.nten.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmao.wowohua.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class LocalActivity_ViewBinding implements Unbinder {
  private LocalActivity target;

  @UiThread
  public LocalActivity_ViewBinding(LocalActivity target, View source) {
    this.target = target;
    // Each lookup throws when the id is absent or its view has another type, so a wrong layout
    // fails at binding time.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Clears the bound fields, so the target keeps no destroyed views.
    target.topbar = null;
    target.rv = null;
    target = null;
  }
}
