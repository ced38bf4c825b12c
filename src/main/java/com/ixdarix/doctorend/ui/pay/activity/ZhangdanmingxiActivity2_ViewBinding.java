/*
 * Connects ZhangdanmingxiActivity2's fields to the views in its layout and sends clicks on both
 * filter bars to onViewClicked. When no source view is given it searches the window's decor view.
 * Each lookup throws if its view is missing. unbind nulls every field and removes both click
 * listeners, and it throws IllegalStateException if it is called a second time.
 */
package com.ixdarix.doctorend.ui.pay.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class ZhangdanmingxiActivity2_ViewBinding implements Unbinder {
  private ZhangdanmingxiActivity2 target;

  /**
   * Kept so unbind can remove the click listener from this view after target's fields are cleared.
   */
  private View viewLlYuefensx;

  private View viewLlFenleisx;

  @UiThread
  public ZhangdanmingxiActivity2_ViewBinding(ZhangdanmingxiActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhangdanmingxiActivity2_ViewBinding(final ZhangdanmingxiActivity2 target, View source) {
    this.target = target;

    View view;
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    // The same found view is both cast into the field and given the click handler, so field and
    // listener refer to one view.
    view = Utils.findRequiredView(source, R.id.ll_yuefensx, "field 'llYuefensx' and method 'onViewClicked'");
    target.llYuefensx = Utils.castView(view, R.id.ll_yuefensx, "field 'llYuefensx'", LinearLayout.class);
    viewLlYuefensx = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap does not open two pickers or popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fenleisx, "field 'llFenleisx' and method 'onViewClicked'");
    target.llFenleisx = Utils.castView(view, R.id.ll_fenleisx, "field 'llFenleisx'", LinearLayout.class);
    viewLlFenleisx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The other views are only assigned to fields; they get no listeners here.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tvOut'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvCarry = Utils.findRequiredViewAsType(source, R.id.tv_carry, "field 'tvCarry'", TextView.class);
    target.rvMx = Utils.findRequiredViewAsType(source, R.id.rv_mx, "field 'rvMx'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhangdanmingxiActivity2 target = this.target;
    // target is cleared on the first call, so a second call fails here and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.llYuefensx = null;
    target.llFenleisx = null;
    target.llTop = null;
    target.tvTime = null;
    target.tvProfit = null;
    target.tvOut = null;
    target.tvCharge = null;
    target.tvCarry = null;
    target.rvMx = null;
    target.llBottom = null;
    target.tvFenlei = null;

    // Removing the listeners drops their references to target, which is why these views are kept
    // in their own fields.
    viewLlYuefensx.setOnClickListener(null);
    viewLlYuefensx = null;
    viewLlFenleisx.setOnClickListener(null);
    viewLlFenleisx = null;
  }
}
