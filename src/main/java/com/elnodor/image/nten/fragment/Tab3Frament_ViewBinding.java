/*
 * Binds views in an inflated layout to a Tab3Frament. It looks up five required views, stores `i1`
 * in `target.i1` and the feed container in `target.fl`, and sends clicks on all five to
 * `target.OnClick` through debouncing listeners. The layout must already be inflated into `source`
 * before the constructor runs. `unbind` undoes the work: it clears the target's fields and removes
 * each listener through the kept `iNView` references.
 */
package com.elnodor.image.nten.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmao.wowohua.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class Tab3Frament_ViewBinding implements Unbinder {
  private Tab3Frament target;

  private View i1View;

  private View i2View;

  private View i3View;

  private View i4View;

  private View i5View;

  @UiThread
  public Tab3Frament_ViewBinding(final Tab3Frament target, View source) {
    this.target = target;
    View view;
    // `findRequiredView` throws if the id is absent from `source`, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.i1, "field 'i1' and method 'OnClick'");
    target.i1 = Utils.castView(view, R.id.i1, "field 'i1'", QMUIAlphaImageButton.class);
    i1View = view;
    // The debouncing listener stops rapid repeat taps from reaching `OnClick` again before the
    // pending click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);
    // Views `i2` to `i5` have no field on the target. Only their listener is bound, and the view
    // is kept here so `unbind` can detach it.
    view = Utils.findRequiredView(source, R.id.i2, "method 'OnClick'");
    i2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.i3, "method 'OnClick'");
    i3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.i4, "method 'OnClick'");
    i4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.i5, "method 'OnClick'");
    i5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears the bound fields and click listeners, so the target keeps no destroyed views.
    target.i1 = null;
    target.fl = null;
    // Call `unbind` only once per binding. After this line a second call would dereference the
    // nulled `target`.
    target = null;
    i1View.setOnClickListener(null);
    i1View = null;
    i2View.setOnClickListener(null);
    i2View = null;
    i3View.setOnClickListener(null);
    i3View = null;
    i4View.setOnClickListener(null);
    i4View = null;
    i5View.setOnClickListener(null);
    i5View = null;
  }
}
