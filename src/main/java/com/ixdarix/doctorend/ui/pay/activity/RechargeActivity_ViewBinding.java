/*
 * Binds RechargeActivity's views with ButterKnife. The constructor looks up each required view by
 * id under the source view, stores it in the activity's fields, and routes clicks on ll_xzyh,
 * bt_next and ll_wxzfbpay through debouncing listeners into onViewClicked. unbind undoes this by
 * nulling those fields and detaching the three listeners, and it may run only once.
 */
package com.ixdarix.doctorend.ui.pay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private RechargeActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View viewLlXzyh;

  private View viewLlWxzfbpay;

  private View viewBtNext;

  /**
   * Searches under the window's decor view, so it must run after the activity's layout has been
   * set.
   */
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is missing or the view has the
    // wrong type, instead of leaving the field null.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_xzyh, "field 'llXzyh' and method 'onViewClicked'");
    target.llXzyh = Utils.castView(view, R.id.ll_xzyh, "field 'llXzyh'", LinearLayout.class);
    viewLlXzyh = view;
    // The debouncing listener drops a click that arrives right after another, before onViewClicked
    // runs its own fast-click checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBankname = Utils.findRequiredViewAsType(source, R.id.ll_bankname, "field 'llBankname'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvCardtypeName = Utils.findRequiredViewAsType(source, R.id.tv_cardtype_name, "field 'tvCardtypeName'", TextView.class);
    target.ivWxzfb = Utils.findRequiredViewAsType(source, R.id.iv_wxzfb, "field 'ivWxzfb'", ImageView.class);
    target.tvWxzfb = Utils.findRequiredViewAsType(source, R.id.tv_wxzfb, "field 'tvWxzfb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wxzfbpay, "field 'llWxzfbpay' and method 'onViewClicked'");
    target.llWxzfbpay = Utils.castView(view, R.id.ll_wxzfbpay, "field 'llWxzfbpay'", LinearLayout.class);
    viewLlWxzfbpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMoneymessage = Utils.findRequiredViewAsType(source, R.id.tv_moneymessage, "field 'tvMoneymessage'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.llXzyh = null;
    target.llBankname = null;
    target.btNext = null;
    target.ivImg = null;
    target.tvCardtypeName = null;
    target.ivWxzfb = null;
    target.tvWxzfb = null;
    target.llWxzfbpay = null;
    target.tvMoneymessage = null;

    // Detaching the listeners stops the views from holding references to the activity after
    // unbinding.
    viewLlXzyh.setOnClickListener(null);
    viewLlXzyh = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewLlWxzfbpay.setOnClickListener(null);
    viewLlWxzfbpay = null;
  }
}
