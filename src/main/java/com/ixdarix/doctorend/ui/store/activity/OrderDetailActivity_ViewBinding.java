/*
 * Connects OrderDetailActivity to its layout. The constructor looks up each view by id, checks its
 * type, stores it in the activity's matching field, and routes clicks on tv_shipments to
 * onViewClicked. unbind reverses this by clearing every stored field and the click listener, and
 * may be called only once.
 */
package com.ixdarix.doctorend.ui.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already undone.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so that unbind can detach the click listener set on it.
   */
  private View tvShipmentsView;

  /**
   * Uses the activity's decor view as the lookup root, so the content view must already be set
   * before this runs.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type. The
    // quoted text names the field in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.ll_express = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'll_express'", LinearLayout.class);
    target.tvYwcDdbh = Utils.findRequiredViewAsType(source, R.id.tv_ywc_ddbh, "field 'tvYwcDdbh'", TextView.class);
    target.tvYwcCjsj = Utils.findRequiredViewAsType(source, R.id.tv_ywc_cjsj, "field 'tvYwcCjsj'", TextView.class);
    target.tvYwcFksj = Utils.findRequiredViewAsType(source, R.id.tv_ywc_fksj, "field 'tvYwcFksj'", TextView.class);
    target.tvYwcXdyh = Utils.findRequiredViewAsType(source, R.id.tv_ywc_xdyh, "field 'tvYwcXdyh'", TextView.class);
    target.tvYwcMjly = Utils.findRequiredViewAsType(source, R.id.tv_ywc_mjly, "field 'tvYwcMjly'", TextView.class);
    target.tvYwcShsj = Utils.findRequiredViewAsType(source, R.id.tv_ywc_shsj, "field 'tvYwcShsj'", TextView.class);
    target.tvYwcFhkd = Utils.findRequiredViewAsType(source, R.id.tv_ywc_fhkd, "field 'tvYwcFhkd'", TextView.class);
    target.tvYwcKddh = Utils.findRequiredViewAsType(source, R.id.tv_ywc_kddh, "field 'tvYwcKddh'", TextView.class);
    target.tvYwcFhbz = Utils.findRequiredViewAsType(source, R.id.tv_ywc_fhbz, "field 'tvYwcFhbz'", TextView.class);
    target.tvYwcFhsj = Utils.findRequiredViewAsType(source, R.id.tv_ywc_fhsj, "field 'tvYwcFhsj'", TextView.class);
    target.llYwc = Utils.findRequiredViewAsType(source, R.id.ll_ywc, "field 'llYwc'", LinearLayout.class);
    // The view is looked up once and used for both the field and the click listener, so the error
    // text names both.
    View view = Utils.findRequiredView(source, R.id.tv_shipments, "field 'tvShipments' and method 'onViewClicked'");
    target.tvShipments = Utils.castView(view, R.id.tv_shipments, "field 'tvShipments'", TextView.class);
    tvShipmentsView = view;
    // The debouncing listener drops a click that follows another in quick succession, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.rl_shsj = Utils.findRequiredViewAsType(source, R.id.rl_shsj, "field 'rl_shsj'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.rv = null;
    target.iv = null;
    target.tvStatus = null;
    target.tvRemainingTime = null;
    target.iv1 = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.tvGoodsNum = null;
    target.ll_express = null;
    target.tvYwcDdbh = null;
    target.tvYwcCjsj = null;
    target.tvYwcFksj = null;
    target.tvYwcXdyh = null;
    target.tvYwcMjly = null;
    target.tvYwcShsj = null;
    target.tvYwcFhkd = null;
    target.tvYwcKddh = null;
    target.tvYwcFhbz = null;
    target.tvYwcFhsj = null;
    target.llYwc = null;
    target.tvShipments = null;
    target.rl = null;
    target.rl_shsj = null;

    // Removing the listener, which holds the target, stops the view from pointing back to the
    // activity.
    tvShipmentsView.setOnClickListener(null);
    tvShipmentsView = null;
  }
}
