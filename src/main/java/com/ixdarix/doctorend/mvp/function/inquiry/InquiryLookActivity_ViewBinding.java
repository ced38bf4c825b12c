/*
 * Connects the fields of InquiryLookActivity to the views of its layout, one required lookup per
 * field, and later clears them again. The constructors look up each view and store it in the
 * matching field. unbind then empties every field and permits only one call per binding. A binding
 * therefore owns the link from construction until unbind, after which the activity holds no view
 * references through these fields.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;

public class InquiryLookActivity_ViewBinding implements Unbinder {
  private InquiryLookActivity target;

  /**
   * Uses the window's decor view as the root, so each lookup below searches the activity's whole
   * view hierarchy.
   */
  public InquiryLookActivity_ViewBinding(InquiryLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call fails with an exception naming the field if its id is missing
   * under source or the view has another type, so a layout without any of these ids cannot bind.
   */
  public InquiryLookActivity_ViewBinding(InquiryLookActivity target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
    target.tvIllness = Utils.findRequiredViewAsType(source, R.id.tv_illness, "field 'tvIllness'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.rlHospital = Utils.findRequiredViewAsType(source, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    target.rlOffice = Utils.findRequiredViewAsType(source, R.id.rl_office, "field 'rlOffice'", RelativeLayout.class);
    target.rlIllness = Utils.findRequiredViewAsType(source, R.id.rl_illness, "field 'rlIllness'", RelativeLayout.class);
    target.llIllness = Utils.findRequiredViewAsType(source, R.id.ll_illness, "field 'llIllness'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read and then the field is cleared before any field is nulled, so a second
    // unbind call finds null and throws instead of clearing twice.
    InquiryLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to these views after unbinding.
    target.loadingLayout = null;
    target.tvPerson = null;
    target.tvTime = null;
    target.tvHospital = null;
    target.tvOffice = null;
    target.tvIllness = null;
    target.tvDescription = null;
    target.rv = null;
    target.ll = null;
    target.rlTime = null;
    target.rlHospital = null;
    target.rlOffice = null;
    target.rlIllness = null;
    target.llIllness = null;
  }
}
