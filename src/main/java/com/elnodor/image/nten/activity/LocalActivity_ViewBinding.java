package com.elnodor.image.nten.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.lanmao.wowohua.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class LocalActivity_ViewBinding implements Unbinder {
  @UiThread
  public LocalActivity_ViewBinding(LocalActivity target, View source) {
    target.topbar = c_2.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.rv = c_2.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }
}
