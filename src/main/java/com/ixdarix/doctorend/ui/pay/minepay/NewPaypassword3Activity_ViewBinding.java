/*
 * Binds NewPaypassword3Activity's password input field to its view by id, using the window's decor
 * view when no root is given. unbind clears the field and throws if it is called a second time.
 */
package com.ixdarix.doctorend.ui.pay.minepay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.ui.pay.view.PasswordInputView;

public class NewPaypassword3Activity_ViewBinding implements Unbinder {
  private NewPaypassword3Activity target;

  public NewPaypassword3Activity_ViewBinding(NewPaypassword3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewPaypassword3Activity_ViewBinding(NewPaypassword3Activity target, View source) {
    this.target = target;

    target.pwdInputview = Utils.findRequiredViewAsType(source, R.id.pwd_inputview, "field 'pwdInputview'", PasswordInputView.class);
  }

  @Override
  public void unbind() {
    NewPaypassword3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdInputview = null;
  }
}
