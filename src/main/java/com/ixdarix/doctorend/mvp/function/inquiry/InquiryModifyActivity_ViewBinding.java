/*
 * Binds the InquiryModifyActivity's layout views to its fields by resource id, and sends clicks on
 * the free, pay and price views to its onViewClicked handler. The constructor finds every view
 * under one root view, which by default is the window's decor view. It keeps the three clickable
 * views so that their listeners can be removed later. unbind may run only once: it nulls the
 * target's fields and clears the listeners, and a second call throws.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;

public class InquiryModifyActivity_ViewBinding implements Unbinder {
  private InquiryModifyActivity target;

  /**
   * Kept only so that unbind can detach the click listener; each of these three is set in the
   * constructor and nulled in unbind.
   */
  private View viewFreeClick;

  private View viewPayClick;

  private View viewPriceClick;

  /**
   * Uses the activity's whole window as the lookup root, so every bound id must already be in the
   * content view when this runs.
   */
  public InquiryModifyActivity_ViewBinding(InquiryModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InquiryModifyActivity_ViewBinding(final InquiryModifyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted field text names the failed binding in the message.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_free, "field 'tv_free' and method 'onViewClicked'");
    target.tv_free = Utils.castView(view, R.id.tv_free, "field 'tv_free'", TextView.class);
    viewFreeClick = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap runs onViewClicked once. The free, pay and price
    // views share this handler, so it must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onViewClicked'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    viewPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_free = Utils.findRequiredViewAsType(source, R.id.rl_free, "field 'rl_free'", RelativeLayout.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.rb_recommend = Utils.findRequiredViewAsType(source, R.id.rb_recommend, "field 'rb_recommend'", RadioButton.class);
    target.rb_custom = Utils.findRequiredViewAsType(source, R.id.rb_custom, "field 'rb_custom'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'll_price' and method 'onViewClicked'");
    target.ll_price = Utils.castView(view, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    viewPriceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_segment = Utils.findRequiredViewAsType(source, R.id.tv_segment, "field 'tv_segment'", TextView.class);
    target.rv_free_day_num = Utils.findRequiredViewAsType(source, R.id.rv_free_day_num, "field 'rv_free_day_num'", RecyclerView.class);
    target.rv_free_msg_num = Utils.findRequiredViewAsType(source, R.id.rv_free_msg_num, "field 'rv_free_msg_num'", RecyclerView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
  }

  @Override
  public void unbind() {
    InquiryModifyActivity target = this.target;
    // The target field doubles as the bound flag: clearing it first makes a second unbind fail at
    // once, before it touches any already-nulled field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.et = null;
    target.tv_free = null;
    target.tv_pay = null;
    target.rl_free = null;
    target.ll_pay = null;
    target.ll_content = null;
    target.rb_recommend = null;
    target.rb_custom = null;
    target.rg = null;
    target.ll_price = null;
    target.tv_segment = null;
    target.rv_free_day_num = null;
    target.rv_free_msg_num = null;
    target.tv_price = null;
    target.iv_price = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity, so
    // the views no longer hold it through their click callbacks.
    viewFreeClick.setOnClickListener(null);
    viewFreeClick = null;
    viewPayClick.setOnClickListener(null);
    viewPayClick = null;
    viewPriceClick.setOnClickListener(null);
    viewPriceClick = null;
  }
}
