/*
 * Connects SystemNotificationFragment2 to its inflated layout. The constructor finds four views by
 * id, stores them in the fragment's fields and routes debounced clicks on iv_go_login to
 * onViewClicked. unbind undoes this and may run only once per binding.
 */
package com.ixdarix.doctorend.ui.patients.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class SystemNotificationFragment2_ViewBinding implements Unbinder {
  private SystemNotificationFragment2 target;

  private View goLoginView;

  public SystemNotificationFragment2_ViewBinding(final SystemNotificationFragment2 target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or of another type, so the layout must hold all five
    // ids.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.ll_not_login = Utils.findRequiredViewAsType(source, R.id.ll_not_login, "field 'll_not_login'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_go_login, "method 'onViewClicked'");
    // Kept so unbind can detach the listener.
    goLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SystemNotificationFragment2 target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ll_no_data = null;
    target.tv_hint = null;
    target.ll_not_login = null;

    goLoginView.setOnClickListener(null);
    goLoginView = null;
  }
}
