/*
 * Extends the base picker binding with tv_hint. super binds the inherited views first, and unbind
 * clears tv_hint before handing the rest to super.unbind.
 */
package com.ixdarix.doctorend.ui.patients.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixdarix.doctorend.BaseSelectPatientActivity_ViewBinding;
import com.ixdarix.doctorend.R;

public class SelectPatientActivity_ViewBinding extends BaseSelectPatientActivity_ViewBinding {
  private SelectPatientActivity target;

  public SelectPatientActivity_ViewBinding(SelectPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPatientActivity_ViewBinding(SelectPatientActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectPatientActivity target = this.target;
    // This subclass keeps its own target, so a repeat unbind is caught here before the base class
    // is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hint = null;

    super.unbind();
  }
}
