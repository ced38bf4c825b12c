/*
 * Binds PatientBlockActivity's views by resource id from a root view and wires both add-group
 * buttons to the same onViewClicked handler, then releases them all in unbind. The constructor
 * must run after the layout is set, because findRequiredView throws when an id is missing. unbind
 * may run only once, since the cleared target is what guards against a second call.
 */
package com.ixdarix.doctorend.mvp.function.patient;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;

public class PatientBlockActivity_ViewBinding implements Unbinder {
  private PatientBlockActivity target;

  private View tvAddGroupView;

  private View tvAddGroupBottomView;

  /**
   * Uses the window's decor view as the search root, so every id resolves anywhere in the
   * activity's content.
   */
  public PatientBlockActivity_ViewBinding(PatientBlockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatientBlockActivity_ViewBinding(final PatientBlockActivity target, View source) {
    this.target = target;

    View view;
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_group, "field 'tv_add_group' and method 'onViewClicked'");
    target.tv_add_group = Utils.castView(view, R.id.tv_add_group, "field 'tv_add_group'", TextView.class);
    tvAddGroupView = view;
    // ButterKnife's debouncing listener ignores a second click arriving in the same frame, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cl_bottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'cl_bottom'", ConstraintLayout.class);
    // The bottom button has no field on the activity; its view is kept here only so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_add_group_bottom, "method 'onViewClicked'");
    tvAddGroupBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatientBlockActivity target = this.target;
    // Reading and nulling target first makes a second unbind fail fast instead of clearing views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.rv = null;
    target.tv_add_group = null;
    target.cl_bottom = null;

    tvAddGroupView.setOnClickListener(null);
    tvAddGroupView = null;
    tvAddGroupBottomView.setOnClickListener(null);
    tvAddGroupBottomView = null;
  }
}
