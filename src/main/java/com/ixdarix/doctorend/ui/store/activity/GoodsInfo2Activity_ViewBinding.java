/*
 * Connects GoodsInfo2Activity's annotated fields to the views in its layout and routes clicks on
 * the save button to onViewClicked. Each lookup fails if the view is missing or has the wrong
 * type. unbind clears those fields and the click listener, and it can run only once.
 */
package com.ixdarix.doctorend.ui.store.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.wighet.MyGridView;

public class GoodsInfo2Activity_ViewBinding implements Unbinder {
  private GoodsInfo2Activity target;

  private View saveView;

  public GoodsInfo2Activity_ViewBinding(GoodsInfo2Activity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * The source view is searched for every id; the first constructor passes the window's decor
   * view.
   */
  public GoodsInfo2Activity_ViewBinding(final GoodsInfo2Activity activity, View source) {
    this.target = activity;

    activity.et_xh = Utils.findRequiredViewAsType(source, R.id.et_xh, "field 'et_xh'", EditText.class);
    activity.et_sccj = Utils.findRequiredViewAsType(source, R.id.et_sccj, "field 'et_sccj'", EditText.class);
    activity.et_syrq = Utils.findRequiredViewAsType(source, R.id.et_syrq, "field 'et_syrq'", EditText.class);
    activity.et_syff = Utils.findRequiredViewAsType(source, R.id.et_syff, "field 'et_syff'", EditText.class);
    activity.et_zysx = Utils.findRequiredViewAsType(source, R.id.et_zysx, "field 'et_zysx'", EditText.class);
    activity.gv_figure = Utils.findRequiredViewAsType(source, R.id.gv_figure, "field 'gv_figure'", MyGridView.class);
    saveView = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat taps, so a double tap does not send the result
    // twice.
    saveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsInfo2Activity activity = this.target;
    // A second unbind call throws, because target is already null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    activity.et_xh = null;
    activity.et_sccj = null;
    activity.et_syrq = null;
    activity.et_syff = null;
    activity.et_zysx = null;
    activity.gv_figure = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
