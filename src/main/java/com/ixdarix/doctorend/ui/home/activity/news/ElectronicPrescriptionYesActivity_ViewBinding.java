/*
 * Binds the tab layout and the ViewPager of ElectronicPrescriptionYesActivity to its fields by id,
 * with no click handling; unbind clears both fields once and throws on a second call.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdarix.doctorend.R;

public class ElectronicPrescriptionYesActivity_ViewBinding implements Unbinder {
  private ElectronicPrescriptionYesActivity target;

  public ElectronicPrescriptionYesActivity_ViewBinding(ElectronicPrescriptionYesActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ElectronicPrescriptionYesActivity_ViewBinding(ElectronicPrescriptionYesActivity target,
      View source) {
    this.target = target;

    target.tablyout = Utils.findRequiredViewAsType(source, R.id.tablyout, "field 'tablyout'", XTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ElectronicPrescriptionYesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablyout = null;
    target.vp = null;
  }
}
