/*
 * Binds the record screen's tab layout and ViewPager fields by id, from the activity's decor view
 * or from a given root view, and clears both fields in unbind.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdarix.doctorend.R;

public class InquiryRecordActivity_ViewBinding implements Unbinder {
  private InquiryRecordActivity target;

  public InquiryRecordActivity_ViewBinding(InquiryRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InquiryRecordActivity_ViewBinding(InquiryRecordActivity target, View source) {
    this.target = target;

    target.xblyout = Utils.findRequiredViewAsType(source, R.id.xblyout, "field 'xblyout'", XTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InquiryRecordActivity target = this.target;
    // A null target marks the binding as released, so unbind may run only once; a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xblyout = null;
    target.vp = null;
  }
}
