/*
 * Binds HezuoYaodianActivity's tab layout and ViewPager to views in a root view, the decor view by
 * default, and forwards debounced clicks on tv_add_drugstore to onViewClicked. unbind() may run
 * only once; a second call throws.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdarix.doctorend.R;

public class HezuoYaodianActivity_ViewBinding implements Unbinder {
  private HezuoYaodianActivity target;

  private View view7f0903d9;

  public HezuoYaodianActivity_ViewBinding(HezuoYaodianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HezuoYaodianActivity_ViewBinding(final HezuoYaodianActivity target, View source) {
    this.target = target;

    View view;
    target.tablyout = Utils.findRequiredViewAsType(source, R.id.tablyout, "field 'tablyout'", XTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The add view is not stored on the activity, only here, so unbind can later clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_add_drugstore, "method 'onViewClicked'");
    view7f0903d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HezuoYaodianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablyout = null;
    target.vp = null;

    view7f0903d9.setOnClickListener(null);
    view7f0903d9 = null;
  }
}
