/*
 * Binds the list, the set button and the placeholder layout from a root view, and forwards
 * debounced clicks on the button to onViewClicked. unbind clears these fields and may run only
 * once.
 */
package com.ixdarix.doctorend.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class RegistrationManagementActivity_ViewBinding implements Unbinder {
  private RegistrationManagementActivity target;

  private View btSetView;

  @UiThread
  public RegistrationManagementActivity_ViewBinding(RegistrationManagementActivity target) {
    // Uses the window's decor view as the search root for all bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationManagementActivity_ViewBinding(final RegistrationManagementActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvQuanbu = Utils.findRequiredViewAsType(source, R.id.rv_quanbu, "field 'rvQuanbu'", RecyclerView.class);
    // Throws if the layout has no view with this id, naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.bt_set, "field 'btSet' and method 'onViewClicked'");
    target.btSet = Utils.castView(view, R.id.bt_set, "field 'btSet'", Button.class);
    // Kept so unbind can remove the click listener later.
    btSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewZhanweitu = Utils.findRequiredViewAsType(source, R.id.view_zhanweitu, "field 'viewZhanweitu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationManagementActivity target = this.target;
    // Guards against a second unbind call by throwing once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuanbu = null;
    target.btSet = null;
    target.viewZhanweitu = null;

    btSetView.setOnClickListener(null);
    btSetView = null;
  }
}
