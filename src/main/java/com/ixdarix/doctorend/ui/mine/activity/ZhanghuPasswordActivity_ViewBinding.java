/*
 * Binds ZhanghuPasswordActivity's phone label and its two settings rows, and routes clicks on both
 * rows to onViewClicked. Each row is looked up once and cast into the activity's field. It is also
 * kept here, so unbind can detach its listener after the field is cleared. unbind nulls the three
 * fields and the listeners, and refuses a second call.
 */
package com.ixdarix.doctorend.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class ZhanghuPasswordActivity_ViewBinding implements Unbinder {
  private ZhanghuPasswordActivity target;

  private View viewRlChangepassword;

  private View viewRlChangephoton;

  public ZhanghuPasswordActivity_ViewBinding(ZhanghuPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhanghuPasswordActivity_ViewBinding(final ZhanghuPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber, "field 'tvPhonenumber'", TextView.class);
    // The lookup and the cast are split so the same view serves both the field and the listener;
    // the cast throws if the row is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_changepassword, "field 'rlChangepassword' and method 'onViewClicked'");
    target.rlChangepassword = Utils.castView(view, R.id.rl_changepassword, "field 'rlChangepassword'", RelativeLayout.class);
    viewRlChangepassword = view;
    // A debounced listener; the activity's switch on the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_changephoton, "field 'rlChangephoton' and method 'onViewClicked'");
    target.rlChangephoton = Utils.castView(view, R.id.rl_changephoton, "field 'rlChangephoton'", RelativeLayout.class);
    viewRlChangephoton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ZhanghuPasswordActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhonenumber = null;
    target.rlChangepassword = null;
    target.rlChangephoton = null;

    viewRlChangepassword.setOnClickListener(null);
    viewRlChangepassword = null;
    viewRlChangephoton.setOnClickListener(null);
    viewRlChangephoton = null;
  }
}
