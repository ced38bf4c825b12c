/*
 * Binds the group RecyclerView and sends clicks on both the add-group row and the save button to
 * one onViewClicked, which tells them apart by view id. Each clickable view is kept in a field
 * only so unbind can detach its listener. unbind throws if the bindings were already cleared.
 */
package com.ixdarix.doctorend.mvp.function.patient;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class SetPatientGroupActivity_ViewBinding implements Unbinder {
  private SetPatientGroupActivity target;

  private View clAddGroupView;

  private View tvSaveView;

  /**
   * The decor view is the search root, covering the whole activity window.
   */
  public SetPatientGroupActivity_ViewBinding(SetPatientGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPatientGroupActivity_ViewBinding(final SetPatientGroupActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Throws if the layout lacks cl_add_group and names the method in the message, so a layout
    // that drops this view fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.cl_add_group, "method 'onViewClicked'");
    clAddGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPatientGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    clAddGroupView.setOnClickListener(null);
    clAddGroupView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
