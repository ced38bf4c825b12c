/*
 * Binds the password field and the wrong-password label of a SetInvestPasswordActivity by id,
 * looking them up under a root view. No click listeners are attached, and unbind clears both
 * fields once.
 */
package com.ixdarix.doctorend.ui.pay.minepay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.ui.pay.view.PasswordInputView;

public class SetInvestPasswordActivity_ViewBinding implements Unbinder {
  private SetInvestPasswordActivity target;

  public SetInvestPasswordActivity_ViewBinding(SetInvestPasswordActivity target) {
    // Uses the decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SetInvestPasswordActivity_ViewBinding(SetInvestPasswordActivity target, View source) {
    this.target = target;

    target.pwdInputview = Utils.findRequiredViewAsType(source, R.id.pwd_inputview, "field 'pwdInputview'", PasswordInputView.class);
    target.tvCuowupwd = Utils.findRequiredViewAsType(source, R.id.tv_cuowupwd, "field 'tvCuowupwd'", TextView.class);
  }

  @Override
  public void unbind() {
    SetInvestPasswordActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdInputview = null;
    target.tvCuowupwd = null;
  }
}
