/*
 * Binds the activity's stop-service row and start-service text to its fields and sends clicks on
 * both to onViewClicked. unbind detaches them exactly once.
 */
package com.ixdarix.doctorend.mvp.function.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class StartServiceActivity_ViewBinding implements Unbinder {
  private StartServiceActivity target;

  private View rlStopServiceView;
  private View tvStartServiceView;

  /**
   * This constructor uses the window's decor view as the root, so it only works after the content
   * view is set. Otherwise findRequiredView cannot find the ids and throws.
   */
  public StartServiceActivity_ViewBinding(StartServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view is found as a plain View, cast into its field, and kept here so unbind can remove
   * its listener.
   */
  public StartServiceActivity_ViewBinding(final StartServiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_stop_service, "field 'rl_stop_service' and method 'onViewClicked'");
    target.rl_stop_service = Utils.castView(view, R.id.rl_stop_service, "field 'rl_stop_service'", RelativeLayout.class);
    rlStopServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_service, "field 'tvStartService' and method 'onViewClicked'");
    target.tvStartService = Utils.castView(view, R.id.tv_start_service, "field 'tvStartService'", TextView.class);
    tvStartServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartServiceActivity target = this.target;
    // The target is nulled before anything else is cleared, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_stop_service = null;
    target.tvStartService = null;

    // The listeners capture the activity, so removing them stops the views from keeping a finished
    // activity reachable.
    rlStopServiceView.setOnClickListener(null);
    rlStopServiceView = null;
    tvStartServiceView.setOnClickListener(null);
    tvStartServiceView = null;
  }
}
