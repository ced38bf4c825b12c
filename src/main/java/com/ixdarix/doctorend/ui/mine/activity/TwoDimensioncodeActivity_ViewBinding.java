/*
 * Connects a TwoDimensioncodeActivity to its layout by finding iv_next, storing it as ivNext and
 * sending its debounced clicks to onViewClicked. unbind removes the listener and clears both
 * references, and it may be called only once.
 */
package com.ixdarix.doctorend.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class TwoDimensioncodeActivity_ViewBinding implements Unbinder {
  private TwoDimensioncodeActivity target;

  private View ivNextView;

  public TwoDimensioncodeActivity_ViewBinding(TwoDimensioncodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TwoDimensioncodeActivity_ViewBinding(final TwoDimensioncodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TwoDimensioncodeActivity target = this.target;
    // Target is nulled before the views, so a repeated unbind throws here rather than failing on a
    // null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNext = null;

    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
