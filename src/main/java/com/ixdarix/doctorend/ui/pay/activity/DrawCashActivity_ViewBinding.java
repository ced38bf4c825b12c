/*
 * Binds DrawCashActivity's views by id into its fields and sends clicks on three of them (bt_next,
 * ll_xzyh and tv_mpro) to one shared onViewClicked(View) handler, which must tell them apart by
 * the view it is passed. The constructor does every lookup at once, and unbind reverses the work
 * and may run only once.
 */
package com.ixdarix.doctorend.ui.pay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.ixdarix.doctorend.R;

public class DrawCashActivity_ViewBinding implements Unbinder {
  private DrawCashActivity target;

  /**
   * Kept only so unbind can detach the click listener after the target's own field has been
   * cleared.
   */
  private View viewBtNext;

  private View viewLlXzyh;

  private View viewTvMpro;

  public DrawCashActivity_ViewBinding(DrawCashActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole window, and the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DrawCashActivity_ViewBinding(final DrawCashActivity target, View source) {
    this.target = target;

    View view;
    // Throws if bt_next is absent, naming the quoted field and method in the error, and castView
    // then throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewBtNext = view;
    // The debouncing listener drops further taps until the first one has been handled, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xzyh, "field 'llXzyh' and method 'onViewClicked'");
    target.llXzyh = Utils.castView(view, R.id.ll_xzyh, "field 'llXzyh'", LinearLayout.class);
    viewLlXzyh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCardtypeName = Utils.findRequiredViewAsType(source, R.id.tv_cardtype_name, "field 'tvCardtypeName'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", TextInputEditText.class);
    target.tvMoneymessage = Utils.findRequiredViewAsType(source, R.id.tv_moneymessage, "field 'tvMoneymessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mpro, "field 'tvMpro' and method 'onViewClicked'");
    target.tvMpro = Utils.castView(view, R.id.tv_mpro, "field 'tvMpro'", TextView.class);
    viewTvMpro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserCarry = Utils.findRequiredViewAsType(source, R.id.tv_user_carry, "field 'tvUserCarry'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawCashActivity target = this.target;
    // A second unbind reaches this throw, because the first one sets target to null on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNext = null;
    target.llXzyh = null;
    target.tvCardtypeName = null;
    target.ivImg = null;
    target.etMoney = null;
    target.tvMoneymessage = null;
    target.tvMpro = null;
    target.tvUserCarry = null;

    // Removing the listeners drops the anonymous classes' hold on the target, so the views no
    // longer keep the activity reachable.
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewLlXzyh.setOnClickListener(null);
    viewLlXzyh = null;
    viewTvMpro.setOnClickListener(null);
    viewTvMpro = null;
  }
}
