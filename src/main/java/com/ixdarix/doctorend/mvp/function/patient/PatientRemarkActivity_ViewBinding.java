/*
 * Binds the remark EditText and routes clicks on the save button to onViewClicked, which takes no
 * view argument because only one button is bound. unbind clears the field, detaches the listener
 * and throws if it is called a second time.
 */
package com.ixdarix.doctorend.mvp.function.patient;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class PatientRemarkActivity_ViewBinding implements Unbinder {
  private PatientRemarkActivity target;

  private View tvSaveView;

  public PatientRemarkActivity_ViewBinding(PatientRemarkActivity target) {
    // Searching from the decor view reaches every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public PatientRemarkActivity_ViewBinding(final PatientRemarkActivity target, View source) {
    this.target = target;

    View view;
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    // The view is stored only so unbind can remove its click listener.
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PatientRemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
