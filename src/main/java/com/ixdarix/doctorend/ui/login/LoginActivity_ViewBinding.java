/*
 * Connects LoginActivity's eight @BindView fields and its @OnClick handler to views found under a
 * root view. Six views (tv_sendsms, tv_switch, ll_no_register, bt_login, tv_forget, tv_register)
 * get debounced listeners that call onViewClicked. These ids mirror the activity's annotations one
 * for one. The clickable views are held here, so unbind can detach listeners even from the three
 * that have no field on the activity.
 */
package com.ixdarix.doctorend.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.ixdarix.doctorend.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewTvSendsms;

  private View viewTvSwitch;

  private View viewLlNoRegister;

  private View viewBtLogin;

  private View viewTvForget;

  private View viewTvRegister;

  /**
   * Searches the whole window from its decor view, so the content view must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookups throw, naming the field, when the id is missing or the view has another type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextInputEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", TextInputEditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", TextInputEditText.class);
    // tv_sendsms is both a field, which the activity enables, recolours and relabels during the
    // countdown, and a click source. It is found once and used for both.
    view = Utils.findRequiredView(source, R.id.tv_sendsms, "field 'tvSendsms' and method 'onViewClicked'");
    target.tvSendsms = Utils.castView(view, R.id.tv_sendsms, "field 'tvSendsms'", TextView.class);
    viewTvSendsms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.llSms = Utils.findRequiredViewAsType(source, R.id.ll_sms, "field 'llSms'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    viewTvSwitch = view;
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
    // bt_login, tv_forget and tv_register are click sources only. Their lookup message names just
    // the method, and the view is stored solely so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onViewClicked'");
    viewBtLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    viewTvForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind throw above, instead of calling
    // setOnClickListener on view fields that are already null.
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.etSms = null;
    target.tvSendsms = null;
    target.llPassword = null;
    target.llSms = null;
    target.tvSwitch = null;
    target.llNoRegister = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the finished activity.
    viewTvSendsms.setOnClickListener(null);
    viewTvSendsms = null;
    viewTvSwitch.setOnClickListener(null);
    viewTvSwitch = null;
    viewLlNoRegister.setOnClickListener(null);
    viewLlNoRegister = null;
    viewBtLogin.setOnClickListener(null);
    viewBtLogin = null;
    viewTvForget.setOnClickListener(null);
    viewTvForget = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
  }
}
