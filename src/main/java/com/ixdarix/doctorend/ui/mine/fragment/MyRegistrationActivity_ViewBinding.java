/*
 * Binds MyRegistrationActivity's tab strip and pager fields from its layout, throwing if either id
 * is missing or of another type. unbind nulls both fields and may run only once.
 */
package com.ixdarix.doctorend.ui.mine.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdarix.doctorend.R;

public class MyRegistrationActivity_ViewBinding implements Unbinder {
  private MyRegistrationActivity target;

  public MyRegistrationActivity_ViewBinding(MyRegistrationActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyRegistrationActivity_ViewBinding(MyRegistrationActivity target, View source) {
    this.target = target;

    target.xblyout = Utils.findRequiredViewAsType(source, R.id.xblyout, "field 'xblyout'", XTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyRegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xblyout = null;
    target.vp = null;
  }
}
