/*
 * ButterKnife view binding for AddBankcard3Activity. It finds the layout's views by id, assigns
 * them to the activity's fields, and routes clicks on both the resend link and the next button to
 * one onViewClicked(View) method. Because the clicked view is passed along, that method's switch
 * on the view id can tell the two apart. unbind clears every field and listener.
 */
package com.ixdarix.doctorend.ui.pay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.ixdarix.doctorend.R;

public class AddBankcard3Activity_ViewBinding implements Unbinder {
  private AddBankcard3Activity target;

  private View tvSendsmsView;

  private View btNextView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public AddBankcard3Activity_ViewBinding(AddBankcard3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBankcard3Activity_ViewBinding(final AddBankcard3Activity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextInputEditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", TextInputEditText.class);
    // The required lookup throws if tv_sendsms is absent, naming the field and the click method
    // that need it.
    View view = Utils.findRequiredView(source, R.id.tv_sendsms, "field 'tvSendsms' and method 'onViewClicked'");
    target.tvSendsms = Utils.castView(view, R.id.tv_sendsms, "field 'tvSendsms'", TextView.class);
    tvSendsmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets the activity's switch on view id choose between sending an SMS
        // and submitting the code.
        target.onViewClicked(p0);
      }
    });
    // The local variable is reused for the second clickable view, and its reference is kept in
    // btNextView for unbind.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankcard3Activity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.etSms = null;
    target.tvSendsms = null;
    target.btNext = null;

    // Both stored views have their listeners removed, so no click can reach the activity after
    // unbinding.
    tvSendsmsView.setOnClickListener(null);
    tvSendsmsView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
