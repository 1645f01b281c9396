/*
 * Binds LinkActivity's top bar, URL field and web view from the root view, and wires the play,
 * paste and clear buttons to the activity's onClick. Each button is kept in a field so unbind can
 * detach its listener later. The three listeners share one handler, which tells the buttons apart
 * by view id.
 */
package com.elnodor.image.nten.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmao.wowohua.R;
import com.elnodor.image.nten.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class LinkActivity_ViewBinding implements Unbinder {
  private LinkActivity target;

  private View bofangView;

  private View qtvPasteView;

  private View qtvClearView;

  @UiThread
  public LinkActivity_ViewBinding(final LinkActivity target, View source) {
    this.target = target;
    // A missing id or a wrong view type throws here, so a layout without these views fails as soon
    // as the binding is created.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.et_url = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'et_url'", EditText.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    View view;
    // Each button gets a DebouncingOnClickListener, which drops further clicks until the main
    // thread has handled the current one, then passes the clicked view to onClick.
    view = Utils.findRequiredView(source, R.id.bofang, "method 'onClick'");
    bofangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qtv_paste, "method 'onClick'");
    qtvPasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qtv_clear, "method 'onClick'");
    qtvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears the bound fields and click listeners, so the target keeps no destroyed views.
    target.topbar = null;
    target.et_url = null;
    target.webView = null;
    target = null;
    bofangView.setOnClickListener(null);
    bofangView = null;
    qtvPasteView.setOnClickListener(null);
    qtvPasteView = null;
    qtvClearView.setOnClickListener(null);
    qtvClearView = null;
  }
}
