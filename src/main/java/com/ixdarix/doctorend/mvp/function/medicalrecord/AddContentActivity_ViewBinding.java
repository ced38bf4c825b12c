/*
 * Connects an AddContentActivity to the views of its layout. The constructor looks up each
 * required view by id and stores it in the matching field of the activity, and it sends clicks on
 * three views to the activity's single onViewClicked handler. unbind reverses this by clearing
 * every field and removing the listeners. It may run only once, and a second call throws.
 */
package com.ixdarix.doctorend.mvp.function.medicalrecord;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;

public class AddContentActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields. It is set to null once unbind runs, which
   * marks the bindings as cleared.
   */
  private AddContentActivity target;

  /**
   * Held only so unbind can detach the click listener from these views. rl_pick has no field on
   * the activity, so rlPickView is its only reference.
   */
  private View tvExecuteView;
  private View tvAddView;
  private View rlPickView;

  public AddContentActivity_ViewBinding(AddContentActivity target) {
    // The search starts at the window's decor view, so the layout must already be set on the
    // activity; otherwise each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AddContentActivity_ViewBinding(final AddContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is not found under source. The
    // description string names the field and the method so that error can say which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.tv_execute, "field 'tv_execute' and method 'onViewClicked'");
    // castView also throws if the view found is not a TextView, so a type change in the layout
    // fails here rather than later.
    target.tv_execute = Utils.castView(view, R.id.tv_execute, "field 'tv_execute'", TextView.class);
    tvExecuteView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // been posted back, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler and pass the clicked view, so onViewClicked
        // must tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound by id and type only, with no listener. findRequiredViewAsType
    // does the lookup and the cast together, and either step fails with the given description.
    target.rl_patient_complain = Utils.findRequiredViewAsType(source, R.id.rl_patient_complain, "field 'rl_patient_complain'", RelativeLayout.class);
    target.tv_medical_history = Utils.findRequiredViewAsType(source, R.id.tv_medical_history, "field 'tv_medical_history'", TextView.class);
    target.ll_health_indicator = Utils.findRequiredViewAsType(source, R.id.ll_health_indicator, "field 'll_health_indicator'", LinearLayout.class);
    target.tv_height_and_weight = Utils.findRequiredViewAsType(source, R.id.tv_height_and_weight, "field 'tv_height_and_weight'", TextView.class);
    target.tv_illness_description = Utils.findRequiredViewAsType(source, R.id.tv_illness_description, "field 'tv_illness_description'", TextView.class);
    target.tv_drug_allergy_history = Utils.findRequiredViewAsType(source, R.id.tv_drug_allergy_history, "field 'tv_drug_allergy_history'", TextView.class);
    target.tv_prepare_pregnant_situation = Utils.findRequiredViewAsType(source, R.id.tv_prepare_pregnant_situation, "field 'tv_prepare_pregnant_situation'", TextView.class);
    target.tv_smoking_status = Utils.findRequiredViewAsType(source, R.id.tv_smoking_status, "field 'tv_smoking_status'", TextView.class);
    target.tv_drinking_status = Utils.findRequiredViewAsType(source, R.id.tv_drinking_status, "field 'tv_drinking_status'", TextView.class);
    target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", LoadingLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.rL_patient_write = Utils.findRequiredViewAsType(source, R.id.rL_patient_write, "field 'rL_patient_write'", RelativeLayout.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.rl_visit = Utils.findRequiredViewAsType(source, R.id.rl_visit, "field 'rl_visit'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.rl_drug_allergy_history = Utils.findRequiredViewAsType(source, R.id.rl_drug_allergy_history, "field 'rl_drug_allergy_history'", RelativeLayout.class);
    target.rl_prepare_pregnant_situation = Utils.findRequiredViewAsType(source, R.id.rl_prepare_pregnant_situation, "field 'rl_prepare_pregnant_situation'", RelativeLayout.class);
    target.rl_smoking_status = Utils.findRequiredViewAsType(source, R.id.rl_smoking_status, "field 'rl_smoking_status'", RelativeLayout.class);
    target.rl_drinking_status = Utils.findRequiredViewAsType(source, R.id.rl_drinking_status, "field 'rl_drinking_status'", RelativeLayout.class);
    // rl_pick gets a click listener but no field, so the activity can react to it but cannot refer
    // to it.
    view = Utils.findRequiredView(source, R.id.rl_pick, "method 'onViewClicked'");
    rlPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddContentActivity target = this.target;
    // A second unbind, or an unbind after a failed clear, ends up here because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind takes the throw above.
    this.target = null;

    // After this the activity's view fields are null, so any code in the activity that still uses
    // them will get a NullPointerException.
    target.tv_execute = null;
    target.tv_add = null;
    target.rl_patient_complain = null;
    target.tv_medical_history = null;
    target.ll_health_indicator = null;
    target.tv_height_and_weight = null;
    target.tv_illness_description = null;
    target.tv_drug_allergy_history = null;
    target.tv_prepare_pregnant_situation = null;
    target.tv_smoking_status = null;
    target.tv_drinking_status = null;
    target.loading_layout = null;
    target.sv = null;
    target.rL_patient_write = null;
    target.et1 = null;
    target.et2 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl_visit = null;
    target.tv = null;
    target.rl_drug_allergy_history = null;
    target.rl_prepare_pregnant_situation = null;
    target.rl_smoking_status = null;
    target.rl_drinking_status = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // activity after unbind.
    tvExecuteView.setOnClickListener(null);
    tvExecuteView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    rlPickView.setOnClickListener(null);
    rlPickView = null;
  }
}
