/*
 * Butter Knife binding for DiscontinuedActivity: the constructor finds each view by id in the
 * source view, stores it in the activity's fields, and wires the three clickable views to
 * onViewClicked through debouncing listeners. unbind clears those fields and listeners. A second
 * unbind throws.
 */
package com.ixdarix.doctorend.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class DiscontinuedActivity_ViewBinding implements Unbinder {
  private DiscontinuedActivity target;

  /**
   * Kept so that unbind can remove the listeners set on them.
   */
  private View tvStartClickView;
  private View tvStopClickView;
  private View btFabuClickView;

  public DiscontinuedActivity_ViewBinding(DiscontinuedActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DiscontinuedActivity_ViewBinding(final DiscontinuedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is not in the layout, so a missing view shows up at
    // bind time, not later on use.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start_date, "field 'tvStart'", TextView.class);
    tvStartClickView = view;
    // Each click listener forwards the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop_date, "field 'tvStop' and method 'onViewClicked'");
    target.tvStop = Utils.castView(view, R.id.tv_stop_date, "field 'tvStop'", TextView.class);
    tvStopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fabu, "field 'btFabu' and method 'onViewClicked'");
    target.btFabu = Utils.castView(view, R.id.bt_fabu, "field 'btFabu'", Button.class);
    btFabuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscontinuedActivity target = this.target;
    // A null target means unbind already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.tvStop = null;
    target.btFabu = null;
    target.etRemark = null;
    target.tv_hint = null;
    target.rv = null;

    // Listeners are removed so the views no longer hold references to the activity.
    tvStartClickView.setOnClickListener(null);
    tvStartClickView = null;
    tvStopClickView.setOnClickListener(null);
    tvStopClickView = null;
    btFabuClickView.setOnClickListener(null);
    btFabuClickView = null;
  }
}
