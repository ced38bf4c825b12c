/*
 * ButterKnife view binding for AddBankcard2Activity. It finds each view by id, assigns it to the
 * activity's field, and routes next-button clicks to onViewClicked. unbind reverses all of this.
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

public class AddBankcard2Activity_ViewBinding implements Unbinder {
  private AddBankcard2Activity target;

  private View btNextView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public AddBankcard2Activity_ViewBinding(AddBankcard2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBankcard2Activity_ViewBinding(final AddBankcard2Activity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etCardname = Utils.findRequiredViewAsType(source, R.id.et_cardname, "field 'etCardname'", TextInputEditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", TextInputEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextInputEditText.class);
    // findRequiredView throws when the id is absent from the layout. The message names both the
    // field and the click method that depend on the id.
    View view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    // The raw view is kept here so that unbind can remove its listener after the activity field
    // has been cleared.
    btNextView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddBankcard2Activity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etCardname = null;
    target.etCard = null;
    target.etPhone = null;
    target.btNext = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
