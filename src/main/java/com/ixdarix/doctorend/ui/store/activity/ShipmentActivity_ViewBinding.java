/*
 * Connects a ShipmentActivity to its layout. The constructor finds three views and stores them in
 * the activity's fields. It then gives two more views debounced click listeners that both forward
 * to the same onViewClicked handler, and keeps those two views so unbind can detach them. unbind
 * clears everything it set and may succeed only once.
 */
package com.ixdarix.doctorend.ui.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class ShipmentActivity_ViewBinding implements Unbinder {
  private ShipmentActivity target;

  private View rlGoodsInfoView;

  private View tvSubmitView;

  @UiThread
  public ShipmentActivity_ViewBinding(ShipmentActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipmentActivity_ViewBinding(final ShipmentActivity target, View source) {
    this.target = target;

    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
    target.et_courier_number = Utils.findRequiredViewAsType(source, R.id.et_courier_number, "field 'et_courier_number'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    View view;
    // The description string is only used in the error raised when this id is not found in source.
    view = Utils.findRequiredView(source, R.id.rl_goods_info, "method 'onViewClicked'");
    rlGoodsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    // Both click views share one handler, so onViewClicked must tell them apart by the clicked
    // view's id.
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShipmentActivity target = this.target;
    // Because target is nulled on the first call, a second unbind fails here rather than touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_select = null;
    target.et_courier_number = null;
    target.et_remark = null;

    rlGoodsInfoView.setOnClickListener(null);
    rlGoodsInfoView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
