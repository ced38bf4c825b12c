/*
 * Binds the recommend detail activity's fields to views by id and wires the prescription row's
 * clicks to onViewClicked; unbind reverses both. The row is also kept in rlViewClickView, so its
 * listener can be removed after the target fields are cleared. Lookups are required, so a missing
 * id or a mismatched type fails during construction.
 */
package com.ixdarix.doctorend.mvp.function.yp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class RecommendDetailActivity_ViewBinding implements Unbinder {
  private RecommendDetailActivity target;

  private View rlViewClickView;

  public RecommendDetailActivity_ViewBinding(RecommendDetailActivity target) {
    // This constructor searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendDetailActivity_ViewBinding(final RecommendDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvSpddh = Utils.findRequiredViewAsType(source, R.id.tv_spddh, "field 'tvSpddh'", TextView.class);
    target.tvXdsj = Utils.findRequiredViewAsType(source, R.id.tv_xdsj, "field 'tvXdsj'", TextView.class);
    target.tvXdyh = Utils.findRequiredViewAsType(source, R.id.tv_xdyh, "field 'tvXdyh'", TextView.class);
    target.tvDdje = Utils.findRequiredViewAsType(source, R.id.tv_ddje, "field 'tvDdje'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_tjcj = Utils.findRequiredViewAsType(source, R.id.tv_tjcj, "field 'tv_tjcj'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // The row is found once as a plain View, then cast for the field and reused as the click
    // source, so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.rl_view, "field 'rl_view' and method 'onViewClicked'");
    target.rl_view = Utils.castView(view, R.id.rl_view, "field 'rl_view'", RelativeLayout.class);
    rlViewClickView = view;
    // DebouncingOnClickListener ignores repeated clicks until it resets on the main thread, which
    // keeps a quick double tap from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendDetailActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpddh = null;
    target.tvXdsj = null;
    target.tvXdyh = null;
    target.tvDdje = null;
    target.tvOrderStatus = null;
    target.rv = null;
    target.tv_tjcj = null;
    target.tv = null;
    target.rl_view = null;

    // Detaching the listener drops the anonymous class's reference to the activity. It has to use
    // the saved view, because target.rl_view is already null at this point.
    rlViewClickView.setOnClickListener(null);
    rlViewClickView = null;
  }
}
