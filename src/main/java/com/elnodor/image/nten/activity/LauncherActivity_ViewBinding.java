/*
 * Binds LauncherActivity's splash container and record-number text to views found under the given
 * root, and clears those references in unbind.
 */
package com.elnodor.image.nten.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmao.wowohua.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    // findRequiredViewAsType throws if an id is missing from the layout or has another view type,
    // so a wrong layout fails at creation rather than later.
    this.target = target;
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    target.tvRecordNumber = Utils.findRequiredViewAsType(source, R.id.tvRecordNumber, "field 'tvRecordNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clears the bound fields, so the target keeps no destroyed views.
    target.mSplashContainer = null;
    target.tvRecordNumber = null;
    target = null;
  }
}
