/*
 * Binds the six view fields of AddDiseaseLabelActivity to views found under a root view and nulls
 * them again on unbind. Each lookup throws if its id is absent or the view is not of the stated
 * class, and names the field in the message. No click listeners are attached here, so unbind only
 * has to clear fields. Its first step drops the target, so a second call throws.
 */
package com.ixdarix.doctorend.ui.authentication.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddDiseaseLabelActivity_ViewBinding implements Unbinder {
  private AddDiseaseLabelActivity target;

  public AddDiseaseLabelActivity_ViewBinding(AddDiseaseLabelActivity target) {
    // The root is the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddDiseaseLabelActivity_ViewBinding(AddDiseaseLabelActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvAddjbbq = Utils.findRequiredViewAsType(source, R.id.rv_addjbbq, "field 'rvAddjbbq'", RecyclerView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.tagflowlayout = Utils.findRequiredViewAsType(source, R.id.tagflowlayout, "field 'tagflowlayout'", TagFlowLayout.class);
    target.llNullBg = Utils.findRequiredViewAsType(source, R.id.ll_null_bg, "field 'llNullBg'", LinearLayout.class);
    target.llPleaseSs = Utils.findRequiredViewAsType(source, R.id.ll_please_ss, "field 'llPleaseSs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddDiseaseLabelActivity target = this.target;
    // This guard makes a repeated unbind fail loudly instead of clearing fields on a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvAddjbbq = null;
    target.rvItem = null;
    target.tagflowlayout = null;
    target.llNullBg = null;
    target.llPleaseSs = null;
  }
}
