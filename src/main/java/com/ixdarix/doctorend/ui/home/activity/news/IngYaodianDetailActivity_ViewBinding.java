/*
 * Binds IngYaodianDetailActivity's tab layout, pager, name, address, picture, icon and commission
 * views to views in a root view, the decor view by default. Debounced clicks on tv_drugstore_info
 * and iv_call go to the single onViewClicked, which switches on the view id. unbind() clears all
 * of it and may run only once.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdarix.doctorend.R;

public class IngYaodianDetailActivity_ViewBinding implements Unbinder {
  private IngYaodianDetailActivity target;

  private View view7f090432;

  private View view7f090180;

  public IngYaodianDetailActivity_ViewBinding(IngYaodianDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IngYaodianDetailActivity_ViewBinding(final IngYaodianDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if an id is absent from the
    // layout or its view has another type.
    target.tablyout = Utils.findRequiredViewAsType(source, R.id.tablyout, "field 'tablyout'", XTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_picture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv_commission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tv_commission'", TextView.class);
    // These two views are click sources only and get no field on the activity, so their references
    // live here.
    view = Utils.findRequiredView(source, R.id.tv_drugstore_info, "method 'onViewClicked'");
    view7f090432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onViewClicked'");
    view7f090180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and nulling target first makes a second unbind throw instead of touching released
    // views.
    IngYaodianDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablyout = null;
    target.vp = null;
    target.tv_name = null;
    target.tv_address = null;
    target.iv_picture = null;
    target.iv = null;
    target.tv_commission = null;

    // The listeners are removed before the references are dropped, so the views hold no link back
    // to the activity.
    view7f090432.setOnClickListener(null);
    view7f090432 = null;
    view7f090180.setOnClickListener(null);
    view7f090180 = null;
  }
}
