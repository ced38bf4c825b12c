/*
 * Connects each @BindView field of AppointmentRegistrationActivity to its view by ID and clears
 * those fields again on unbind. The one-argument constructor searches the activity's window decor
 * view, the two-argument one a given root. unbind may run only once.
 */
package com.ixdarix.doctorend.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.ixdarix.doctorend.R;

public class AppointmentRegistrationActivity_ViewBinding implements Unbinder {
  private AppointmentRegistrationActivity target;

  public AppointmentRegistrationActivity_ViewBinding(AppointmentRegistrationActivity target) {
    // The decor view holds the whole window hierarchy, so this works only once the activity's
    // content layout is set; before that every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentRegistrationActivity_ViewBinding(AppointmentRegistrationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when the ID is missing or the view is not of the given class, using the
    // quoted field description in the message.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.tvDepname = Utils.findRequiredViewAsType(source, R.id.tv_depname, "field 'tvDepname'", TextView.class);
    target.tvDname = Utils.findRequiredViewAsType(source, R.id.tv_dname, "field 'tvDname'", TextView.class);
    target.tvRegistrationTime = Utils.findRequiredViewAsType(source, R.id.tv_registration_time, "field 'tvRegistrationTime'", TextView.class);
    target.tvRegistrationAmount = Utils.findRequiredViewAsType(source, R.id.tv_registration_amount, "field 'tvRegistrationAmount'", TextView.class);
    target.tvRegistrationStat = Utils.findRequiredViewAsType(source, R.id.tv_registration_stat, "field 'tvRegistrationStat'", TextView.class);
    target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_mz_type = Utils.findRequiredViewAsType(source, R.id.tv_mz_type, "field 'tv_mz_type'", TextView.class);
    target.ll_evaluate_info = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_info, "field 'll_evaluate_info'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tv_evaluate_content = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_content, "field 'tv_evaluate_content'", TextView.class);
  }

  @Override
  public void unbind() {
    AppointmentRegistrationActivity target = this.target;
    // target doubles as the bound flag: it is nulled before the fields are cleared, so a second
    // unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the activity holding no references to these views, so later
    // access to them in the activity sees null.
    target.tvType = null;
    target.tvRealName = null;
    target.labels = null;
    target.tvDepname = null;
    target.tvDname = null;
    target.tvRegistrationTime = null;
    target.tvRegistrationAmount = null;
    target.tvRegistrationStat = null;
    target.tvDisease = null;
    target.tv_address = null;
    target.tv_mz_type = null;
    target.ll_evaluate_info = null;
    target.ratingBar = null;
    target.tv_evaluate_content = null;
  }
}
