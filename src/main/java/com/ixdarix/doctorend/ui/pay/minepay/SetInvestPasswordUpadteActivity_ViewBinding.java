/*
 * ButterKnife binding that looks up the password input in the activity's view tree and assigns it
 * to pwdInputview, then clears that field again on unbind.
 */
package com.ixdarix.doctorend.ui.pay.minepay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.ui.pay.view.PasswordInputView;

public class SetInvestPasswordUpadteActivity_ViewBinding implements Unbinder {
  private SetInvestPasswordUpadteActivity target;

  public SetInvestPasswordUpadteActivity_ViewBinding(SetInvestPasswordUpadteActivity target) {
    // Without an explicit root, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SetInvestPasswordUpadteActivity_ViewBinding(SetInvestPasswordUpadteActivity target,
      View source) {
    this.target = target;

    target.pwdInputview = Utils.findRequiredViewAsType(source, R.id.pwd_inputview, "field 'pwdInputview'", PasswordInputView.class);
  }

  @Override
  public void unbind() {
    SetInvestPasswordUpadteActivity target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdInputview = null;
  }
}
