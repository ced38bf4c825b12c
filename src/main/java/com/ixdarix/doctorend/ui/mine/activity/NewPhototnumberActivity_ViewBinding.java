/*
 * ButterKnife binder that looks up the activity's four views by id and writes them into its
 * fields. It sends clicks on the send link and the next button to onViewClicked through debouncing
 * listeners. unbind undoes all of this in reverse.
 */
package com.ixdarix.doctorend.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.ixdarix.doctorend.R;

public class NewPhototnumberActivity_ViewBinding implements Unbinder{
  private NewPhototnumberActivity target;
  private View tvSendsmsView;
  private View btNextView;

  public NewPhototnumberActivity_ViewBinding(NewPhototnumberActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public NewPhototnumberActivity_ViewBinding(final NewPhototnumberActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is missing from the layout or has the wrong type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextInputEditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sendsms, "field 'tvSendsms' and method 'onViewClicked'");
    target.tvSendsms = Utils.castView(view, R.id.tv_sendsms, "field 'tvSendsms'", TextView.class);
    // The view reference is kept so unbind can detach its listener later.
    tvSendsmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewPhototnumberActivity target = this.target;
    // A second call to unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSms = null;
    target.tvSendsms = null;
    target.btNext = null;

    tvSendsmsView.setOnClickListener(null);
    tvSendsmsView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
