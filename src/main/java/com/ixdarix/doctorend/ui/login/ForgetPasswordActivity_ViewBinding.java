/*
 * Binds ForgetPasswordActivity's three TextInputEditText inputs and three clickable views from a
 * root view. Clicks on btLogin, tvSendsms and llNoRegister are routed to the activity's
 * onViewClicked. The clickable views are remembered here so unbind can remove their listeners
 * after clearing the activity's six fields. unbind may run only once.
 */
package com.ixdarix.doctorend.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.ixdarix.doctorend.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View viewBtLogin;

  private View viewTvSendsms;

  private View viewLlNoRegister;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The three input fields get no listener, only a typed lookup. It throws, naming the field, if
    // the id is missing or the view is not a TextInputEditText.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextInputEditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", TextInputEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    viewBtLogin = view;
    // All three listeners debounce rapid taps and forward to the same onViewClicked, which must
    // tell the views apart by the one it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sendsms, "field 'tvSendsms' and method 'onViewClicked'");
    target.tvSendsms = Utils.castView(view, R.id.tv_sendsms, "field 'tvSendsms'", TextView.class);
    viewTvSendsms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_register, "field 'llNoRegister' and method 'onViewClicked'");
    target.llNoRegister = Utils.castView(view, R.id.ll_no_register, "field 'llNoRegister'", LinearLayout.class);
    viewLlNoRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSms = null;
    target.etPassword = null;
    target.btLogin = null;
    target.tvSendsms = null;
    target.llNoRegister = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity, and the
    // stored view is released right after.
    viewBtLogin.setOnClickListener(null);
    viewBtLogin = null;
    viewTvSendsms.setOnClickListener(null);
    viewTvSendsms = null;
    viewLlNoRegister.setOnClickListener(null);
    viewLlNoRegister = null;
  }
}
