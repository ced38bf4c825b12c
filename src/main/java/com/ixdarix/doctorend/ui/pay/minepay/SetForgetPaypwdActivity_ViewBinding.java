/*
 * Binds the views of a SetForgetPaypwdActivity by id, looking them up under a root view and
 * storing them in the activity's fields: the next button, the phone label, the code field and the
 * send-SMS text. Clicks on the button and on the send text go to the activity's onViewClicked.
 * unbind works once: it clears those fields and removes the two click listeners held here.
 */
package com.ixdarix.doctorend.ui.pay.minepay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.ixdarix.doctorend.R;

public class SetForgetPaypwdActivity_ViewBinding implements Unbinder {
  private SetForgetPaypwdActivity target;

  private View btNextView;

  private View tvSendsmsView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be inflated.
   */
  public SetForgetPaypwdActivity_ViewBinding(SetForgetPaypwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetForgetPaypwdActivity_ViewBinding(final SetForgetPaypwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    // Holds a reference to the clicked view so unbind can remove its listener after the activity's
    // field has been cleared.
    btNextView = view;
    // The debouncing listener drops rapid repeat clicks. onViewClicked then tells the next button
    // and the send text apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sendsms, "field 'tvSendsms' and method 'onViewClicked'");
    target.tvSendsms = Utils.castView(view, R.id.tv_sendsms, "field 'tvSendsms'", TextView.class);
    tvSendsmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetForgetPaypwdActivity target = this.target;
    // The first call sets target to null, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNext = null;
    target.tvPhone = null;
    target.etSms = null;
    target.tvSendsms = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
    tvSendsmsView.setOnClickListener(null);
    tvSendsmsView = null;
  }
}
