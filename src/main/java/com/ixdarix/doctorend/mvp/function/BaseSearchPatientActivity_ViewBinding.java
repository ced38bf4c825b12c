/*
 * Connects BaseSearchPatientActivity's annotated fields to views in its layout and routes taps on
 * the cancel view to onViewClicked; unbind reverses this. The one-argument constructor looks the
 * views up in the activity window's decor view.
 */
package com.ixdarix.doctorend.mvp.function;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;

public class BaseSearchPatientActivity_ViewBinding implements Unbinder {
  private BaseSearchPatientActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's tv_cancel field has
   * been cleared.
   */
  private View cancelView;

  public BaseSearchPatientActivity_ViewBinding(BaseSearchPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseSearchPatientActivity_ViewBinding(final BaseSearchPatientActivity target, View source) {
    this.target = target;

    View view;
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Required lookups fail, quoting the given description, if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BaseSearchPatientActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.et = null;
    target.rv = null;
    target.tv_cancel = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
