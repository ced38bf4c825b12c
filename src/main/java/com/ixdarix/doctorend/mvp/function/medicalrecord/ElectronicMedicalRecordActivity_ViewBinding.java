/*
 * Binds the electronic-medical-record screen's views into the activity's fields and routes taps on
 * two of those views to onViewClicked. The views are looked up by id in the given root at
 * construction. The two clickable views are also kept here so that unbind can remove their
 * listeners and clear every field exactly once.
 */
package com.ixdarix.doctorend.mvp.function.medicalrecord;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;

public class ElectronicMedicalRecordActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a later unbind finds it null and throws.
   */
  private ElectronicMedicalRecordActivity target;

  private View rlScreenView;

  private View tvExecuteView;

  public ElectronicMedicalRecordActivity_ViewBinding(ElectronicMedicalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view type throws during the lookup here, naming the field, so the
   * activity never runs with a null bound field.
   */
  public ElectronicMedicalRecordActivity_ViewBinding(final ElectronicMedicalRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvPatientUpload = Utils.findRequiredViewAsType(source, R.id.rv_patient_upload, "field 'rvPatientUpload'", RecyclerView.class);
    target.rvDoctorUpload = Utils.findRequiredViewAsType(source, R.id.rv_doctor_upload, "field 'rvDoctorUpload'", RecyclerView.class);
    target.rl_default = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'rl_default'", RelativeLayout.class);
    target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", LoadingLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    // rl_screen is both a field and a click source, so the view is looked up once, cast for the
    // field, and stored for unbinding. Its debouncing listener drops a second tap that arrives
    // before the first one is handled.
    view = Utils.findRequiredView(source, R.id.rl_screen, "field 'rl_screen' and method 'onViewClicked'");
    target.rl_screen = Utils.castView(view, R.id.rl_screen, "field 'rl_screen'", RelativeLayout.class);
    rlScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_execute, "field 'tv_execute' and method 'onViewClicked'");
    target.tv_execute = Utils.castView(view, R.id.tv_execute, "field 'tv_execute'", TextView.class);
    tvExecuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last and without a listener; getSelected writes the chosen patient's name into it.
    target.tv_relation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tv_relation'", TextView.class);
  }

  /**
   * Must run at most once; clearing the fields stops the activity from holding on to its destroyed
   * views.
   */
  @Override
  public void unbind() {
    ElectronicMedicalRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPatientUpload = null;
    target.rvDoctorUpload = null;
    target.rl_default = null;
    target.loading_layout = null;
    target.nsv = null;
    target.rl_screen = null;
    target.tv_execute = null;
    target.tv_relation = null;

    // Detaching the listeners matters because each one captures target, which would keep the
    // activity reachable from its views.
    rlScreenView.setOnClickListener(null);
    rlScreenView = null;
    tvExecuteView.setOnClickListener(null);
    tvExecuteView = null;
  }
}
