/*
 * Connects the activity's fields to the views of its layout by id and sends taps on the next
 * button to onViewClicked through a debouncing listener. Each required lookup throws if the id is
 * missing or the view has the wrong type, and unbind reverses every assignment.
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

public class AddBankcardActivity_ViewBinding implements Unbinder {
  private AddBankcardActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's field has been cleared.
   */
  private View btNextView;

  public AddBankcardActivity_ViewBinding(AddBankcardActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AddBankcardActivity_ViewBinding(final AddBankcardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The button is found once and used both for the field and for the listener, so the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextInputEditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", TextInputEditText.class);
    target.ivCardimg = Utils.findRequiredViewAsType(source, R.id.iv_cardimg, "field 'ivCardimg'", ImageView.class);
    target.tvCardname = Utils.findRequiredViewAsType(source, R.id.tv_cardname, "field 'tvCardname'", TextView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddBankcardActivity target = this.target;
    // target is nulled first, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btNext = null;
    target.etName = null;
    target.etCard = null;
    target.ivCardimg = null;
    target.tvCardname = null;
    target.llCard = null;

    // Detaching the listener drops its reference to the activity.
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
