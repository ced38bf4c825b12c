/*
 * Binds NewPaypassword2Activity's password input field to its view by id, using the window's decor
 * view when no root is given. unbind clears the field and throws if it is called a second time.
 */
package com.ixdarix.doctorend.ui.pay.minepay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.ui.pay.view.PasswordInputView;

public class NewPaypassword2Activity_ViewBinding implements Unbinder {
  private NewPaypassword2Activity target;

  public NewPaypassword2Activity_ViewBinding(NewPaypassword2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewPaypassword2Activity_ViewBinding(NewPaypassword2Activity target, View source) {
    this.target = target;

    target.pwdInputview = Utils.findRequiredViewAsType(source, R.id.pwd_inputview, "field 'pwdInputview'", PasswordInputView.class);
  }

  @Override
  public void unbind() {
    NewPaypassword2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdInputview = null;
  }
}
