/*
 * Connects ElectronicPrescriptionFragment's annotated fields to views found in a layout root and
 * forwards the two button clicks to onViewClicked. The constructor looks up each view by id and
 * stops with an error if one is missing. unbind reverses this by nulling the fragment's fields and
 * removing the click listeners, and it may run only once.
 */
package com.ixdarix.doctorend.ui.home.activity.news.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixdarix.doctorend.R;

public class ElectronicPrescriptionFragment_ViewBinding implements Unbinder {
  private ElectronicPrescriptionFragment target;

  /**
   * Button views are kept here so unbind can detach their listeners after the fragment's own
   * fields have been cleared.
   */
  private View btAddyaodianView;

  private View btOpenView;

  public ElectronicPrescriptionFragment_ViewBinding(final ElectronicPrescriptionFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // another type, so a layout mismatch shows up at bind time instead of as a later null.
    target.rvYdcfxq = Utils.findRequiredViewAsType(source, R.id.rv_ydcfxq, "field 'rvYdcfxq'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_addyaodian, "field 'btAddyaodian' and method 'onViewClicked'");
    target.btAddyaodian = Utils.castView(view, R.id.bt_addyaodian, "field 'btAddyaodian'", Button.class);
    btAddyaodianView = view;
    // DebouncingOnClickListener ignores a click that follows too soon after another, so a quick
    // double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_open, "field 'btOpen' and method 'onViewClicked'");
    target.btOpen = Utils.castView(view, R.id.bt_open, "field 'btOpen'", Button.class);
    btOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ElectronicPrescriptionFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvYdcfxq = null;
    target.btAddyaodian = null;
    target.btOpen = null;
    target.srl = null;
    target.ll = null;
    target.ll1 = null;
    target.ll2 = null;

    btAddyaodianView.setOnClickListener(null);
    btAddyaodianView = null;
    btOpenView.setOnClickListener(null);
    btOpenView = null;
  }
}
