/*
 * Binds the add-medical-record screen's views into the activity's fields and routes taps on seven
 * of those views to the activity's single onViewClicked handler. The constructor looks up each
 * view by id in the given root and assigns it to its field. Each clickable view is also kept in a
 * private field so that unbind can detach its listener. The activity's fields are usable only
 * between construction and unbind, and unbind may run once.
 */
package com.ixdarix.doctorend.mvp.function.medicalrecord;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.wighet.MyGridView;

/**
 * Holds the activity and the clickable views between binding and unbinding; unbind later clears
 * all of them.
 */
public class AddMedicalRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private AddMedicalRecordActivity target;

  private View tvExecuteView;

  private View rlPatientComplainView;

  private View rlMedicalHistoryView;

  private View rlHealthIndicatorView;

  private View rlDiagnosisView;

  private View rlDoctorAdviceSummaryView;

  private View rlPickSomeoneView;

  public AddMedicalRecordActivity_ViewBinding(AddMedicalRecordActivity target) {
    // Uses the window's decor view as the search root, so every id must be present somewhere in
    // the activity's whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an IllegalStateException naming the field or method when the id is
   * missing, and each cast fails when the view has the wrong type, so a layout change shows up as
   * a crash at bind time rather than as a null later.
   */
  public AddMedicalRecordActivity_ViewBinding(final AddMedicalRecordActivity target, View source) {
    this.target = target;

    View view;
    // tv_execute is both a field and a click source, so the view is looked up once, cast for the
    // field, and kept in tvExecuteView for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_execute, "field 'tv_execute' and method 'onViewClicked'");
    target.tv_execute = Utils.castView(view, R.id.tv_execute, "field 'tv_execute'", TextView.class);
    tvExecuteView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled, so
    // a double tap on "execute" reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are looked up and cast in one step and get no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
    target.tv_patient_complain = Utils.findRequiredViewAsType(source, R.id.tv_patient_complain, "field 'tv_patient_complain'", TextView.class);
    target.tv_now_medical_history = Utils.findRequiredViewAsType(source, R.id.tv_now_medical_history, "field 'tv_now_medical_history'", TextView.class);
    target.tv_medical_history = Utils.findRequiredViewAsType(source, R.id.tv_medical_history, "field 'tv_medical_history'", TextView.class);
    target.tv_health_indicators = Utils.findRequiredViewAsType(source, R.id.tv_health_indicators, "field 'tv_health_indicators'", TextView.class);
    target.tv_diagnosis = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis, "field 'tv_diagnosis'", TextView.class);
    target.tv_visit = Utils.findRequiredViewAsType(source, R.id.tv_visit, "field 'tv_visit'", TextView.class);
    target.tv_doctor_advice_summary = Utils.findRequiredViewAsType(source, R.id.tv_doctor_advice_summary, "field 'tv_doctor_advice_summary'", TextView.class);
    target.rl_info = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rl_info'", RelativeLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", LoadingLayout.class);
    // The field tv_line is bound to the view with id tv_line2, so renaming either one must keep
    // this pairing.
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tv_line'", TextView.class);
    // The row views are bound only for their click handling: they are stored in private fields,
    // not in the activity, and all of them call the same onViewClicked, which must tell them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.rl_patient_complain, "method 'onViewClicked'");
    rlPatientComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_medical_history, "method 'onViewClicked'");
    rlMedicalHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_health_indicator, "method 'onViewClicked'");
    rlHealthIndicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_diagnosis, "method 'onViewClicked'");
    rlDiagnosisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_doctor_advice_summary, "method 'onViewClicked'");
    rlDoctorAdviceSummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pick_someone, "method 'onViewClicked'");
    rlPickSomeoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Copies target into a local first, because the field is nulled before the activity's fields are
   * cleared.
   */
  @Override
  public void unbind() {
    AddMedicalRecordActivity target = this.target;
    // Calling unbind twice throws here, after the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference in the activity so the activity no longer holds the destroyed
    // view tree.
    target.tv_execute = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.gv = null;
    target.tv_patient_complain = null;
    target.tv_now_medical_history = null;
    target.tv_medical_history = null;
    target.tv_health_indicators = null;
    target.tv_diagnosis = null;
    target.tv_visit = null;
    target.tv_doctor_advice_summary = null;
    target.rl_info = null;
    target.sv = null;
    target.loading_layout = null;
    target.tv_line = null;

    // Listeners are removed as well, because each listener captures target and would otherwise
    // keep the activity reachable from its view.
    tvExecuteView.setOnClickListener(null);
    tvExecuteView = null;
    rlPatientComplainView.setOnClickListener(null);
    rlPatientComplainView = null;
    rlMedicalHistoryView.setOnClickListener(null);
    rlMedicalHistoryView = null;
    rlHealthIndicatorView.setOnClickListener(null);
    rlHealthIndicatorView = null;
    rlDiagnosisView.setOnClickListener(null);
    rlDiagnosisView = null;
    rlDoctorAdviceSummaryView.setOnClickListener(null);
    rlDoctorAdviceSummaryView = null;
    rlPickSomeoneView.setOnClickListener(null);
    rlPickSomeoneView = null;
  }
}
