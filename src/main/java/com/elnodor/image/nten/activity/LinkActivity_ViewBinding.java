package com.elnodor.image.nten.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.lanmao.wowohua.R;
import com.elnodor.image.nten.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class LinkActivity_ViewBinding implements Unbinder {
  private View bofangView;

  private View qtvPasteView;

  private View qtvClearView;

  /**
   * Binds three fields by id. The three clickable views all route to the one onClick, which tells
   * them apart by view id, so each id needs a case there.
   */
  @UiThread
  public LinkActivity_ViewBinding(final LinkActivity target, View source) {
    target.topbar = c_2.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.et_url = c_2.c(source, R.id.et_url, "field 'et_url'", EditText.class);
    target.webView = c_2.c(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    View view;
    // The clicked views are also kept in fields on this binding object.
    view = c_2.b(source, R.id.bofang, "method 'onClick'");
    bofangView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.b(source, R.id.qtv_paste, "method 'onClick'");
    qtvPasteView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.b(source, R.id.qtv_clear, "method 'onClick'");
    qtvClearView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }
}
