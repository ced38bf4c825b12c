/*
 * Butter Knife binding for MoreArticleActivity: it finds the tab layout and view pager by id in
 * the source view, stores them in the activity, and unbind clears them.
 */
package com.ixdarix.doctorend.ui.home.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdarix.doctorend.R;

public class MoreArticleActivity_ViewBinding implements Unbinder {
  private MoreArticleActivity target;

  public MoreArticleActivity_ViewBinding(MoreArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreArticleActivity_ViewBinding(MoreArticleActivity target, View source) {
    this.target = target;

    target.xblyout = Utils.findRequiredViewAsType(source, R.id.xblyout, "field 'xblyout'", XTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MoreArticleActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xblyout = null;
    target.vp = null;
  }
}
