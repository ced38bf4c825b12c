/*
 * Wires DrawCashSuccendActivity's three labels and its next button by id, and sends button clicks
 * to the activity's no-argument onViewClicked, which closes the screen. Lookups run in the
 * constructor and fail fast if a view is missing or has the wrong type. unbind undoes them and may
 * be called once.
 */
package com.ixdarix.doctorend.ui.pay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class DrawCashSuccendActivity_ViewBinding implements Unbinder {
  private DrawCashSuccendActivity target;

  /**
   * Held so unbind can remove the button's listener once the target's fields are nulled.
   */
  private View viewBtNext;

  public DrawCashSuccendActivity_ViewBinding(DrawCashSuccendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrawCashSuccendActivity_ViewBinding(final DrawCashSuccendActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an error naming the quoted field if the id is not in the view tree or the
    // view is not a TextView.
    target.tvRealittmoeny = Utils.findRequiredViewAsType(source, R.id.tv_realittmoeny, "field 'tvRealittmoeny'", TextView.class);
    target.tvRemainmoney = Utils.findRequiredViewAsType(source, R.id.tv_remainmoney, "field 'tvRemainmoney'", TextView.class);
    target.tvCardtypeName = Utils.findRequiredViewAsType(source, R.id.tv_cardtype_name, "field 'tvCardtypeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewBtNext = view;
    // Debounced, so a rapid second tap before the first is handled does not call onViewClicked
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DrawCashSuccendActivity target = this.target;
    // Guards against a second unbind, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRealittmoeny = null;
    target.tvRemainmoney = null;
    target.tvCardtypeName = null;
    target.btNext = null;

    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
  }
}
