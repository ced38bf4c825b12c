/*
 * Looks up the six required views of DoctorQualificationActivity in a root view, casts them, and
 * stores them into its fields. It registers no listeners. unbind() sets each field back to null
 * and can run only once.
 */
package com.ixdarix.doctorend.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.wighet.CustomGridView;

public class DoctorQualificationActivity_ViewBinding implements Unbinder {
  private DoctorQualificationActivity target;

  public DoctorQualificationActivity_ViewBinding(DoctorQualificationActivity target) {
    // With no explicit root, the activity window's decor view is the search root, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorQualificationActivity_ViewBinding(DoctorQualificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not of the given class. The quoted field name appears in that message.
    target.ivIdcardPositive = Utils.findRequiredViewAsType(source, R.id.iv_idcard_positive, "field 'ivIdcardPositive'", ImageView.class);
    target.ivIdcardReverse = Utils.findRequiredViewAsType(source, R.id.iv_idcard_reverse, "field 'ivIdcardReverse'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", CustomGridView.class);
    target.gridView2 = Utils.findRequiredViewAsType(source, R.id.gridView2, "field 'gridView2'", CustomGridView.class);
    target.gridView3 = Utils.findRequiredViewAsType(source, R.id.gridView3, "field 'gridView3'", CustomGridView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorQualificationActivity target = this.target;
    // The target is cleared before the fields are nulled, so a repeated unbind() fails here and
    // never touches the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIdcardPositive = null;
    target.ivIdcardReverse = null;
    target.gridView = null;
    target.gridView2 = null;
    target.gridView3 = null;
    target.tvIdNumber = null;


  }
}
