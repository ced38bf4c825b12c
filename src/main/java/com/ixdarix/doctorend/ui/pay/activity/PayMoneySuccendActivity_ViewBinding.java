/*
 * Binds PayMoneySuccendActivity's next button and two labels by id, and forwards button taps
 * through a debouncing listener to onViewClicked. The constructor must run after the layout is in
 * place, because every lookup is required. unbind clears the fields and the listener and may be
 * called only once.
 */
package com.ixdarix.doctorend.ui.pay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class PayMoneySuccendActivity_ViewBinding implements Unbinder {
  private PayMoneySuccendActivity target;

  private View viewBtNext;

  public PayMoneySuccendActivity_ViewBinding(PayMoneySuccendActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PayMoneySuccendActivity_ViewBinding(final PayMoneySuccendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewBtNext = view;
    // Repeat taps that arrive before the first one is handled are dropped, so finish is not
    // requested twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PayMoneySuccendActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNext = null;
    target.tvMoney = null;
    target.tvTitle = null;

    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
  }
}
