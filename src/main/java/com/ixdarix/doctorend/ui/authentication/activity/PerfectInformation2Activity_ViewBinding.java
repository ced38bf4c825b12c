/*
 * Binds the activity's views from a root view and connects the five clickable views to
 * onViewClicked through debouncing listeners. The constructor fills the activity's fields and
 * keeps each clickable view, so unbind can clear the fields and detach the listeners; unbind may
 * run only once.
 */
package com.ixdarix.doctorend.ui.authentication.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.google.android.material.textfield.TextInputEditText;
import com.ixdarix.doctorend.R;

public class PerfectInformation2Activity_ViewBinding implements Unbinder {
  private PerfectInformation2Activity target;

  private View doctrorSlView;

  private View scjbView;

  private View nextView;

  private View upateTxView;

  private View deleteView;

  public PerfectInformation2Activity_ViewBinding(PerfectInformation2Activity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectInformation2Activity_ViewBinding(final PerfectInformation2Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method in this text when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_doctror_sl, "field 'tvDoctrorSl' and method 'onViewClicked'");
    target.tvDoctrorSl = Utils.castView(view, R.id.tv_doctror_sl, "field 'tvDoctrorSl'", TextView.class);
    // The clicked view is kept so unbind can remove its listener later.
    doctrorSlView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, on top of
    // the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only need a field reference are looked up and cast in one step, with no listener
    // attached.
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_scjb, "field 'llScjb' and method 'onViewClicked'");
    target.llScjb = Utils.castView(view, R.id.ll_scjb, "field 'llScjb'", LinearLayout.class);
    scjbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upate_tx, "field 'ivUpateTx' and method 'onViewClicked'");
    target.ivUpateTx = Utils.castView(view, R.id.iv_upate_tx, "field 'ivUpateTx'", ImageView.class);
    upateTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTx = Utils.findRequiredViewAsType(source, R.id.rl_tx, "field 'rlTx'", RelativeLayout.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
  }

  @Override
  public void unbind() {
    PerfectInformation2Activity target = this.target;
    // target is nulled as soon as it is read, so a second unbind call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDoctrorSl = null;
    target.tvIntroduction = null;
    target.llScjb = null;
    target.btNext = null;
    target.ivUpateTx = null;
    target.ivDelete = null;
    target.rlTx = null;
    target.labels = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    doctrorSlView.setOnClickListener(null);
    doctrorSlView = null;
    scjbView.setOnClickListener(null);
    scjbView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    upateTxView.setOnClickListener(null);
    upateTxView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
