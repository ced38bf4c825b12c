/*
 * Binds PacDetailActivity's annotated views found under the activity's decor view and sends
 * tv_exchange clicks to onViewClicked through a debouncing listener. Every lookup is required and
 * throws on a missing id or a wrong view type. unbind nulls each field, detaches the listener and
 * fails if called a second time.
 */
package com.ixdarix.doctorend.mvp.function.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class PacDetailActivity_ViewBinding implements Unbinder {
  private PacDetailActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View viewTvExchange;

  public PacDetailActivity_ViewBinding(PacDetailActivity target) {
    // The decor view is the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PacDetailActivity_ViewBinding(final PacDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the tvExchange field and the click listener attached below.
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    viewTvExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType finds and casts in one step, throwing with the quoted field name on
    // failure.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tv_remain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tv_remain'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    PacDetailActivity target = this.target;
    // target is nulled by the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExchange = null;
    target.iv = null;
    target.tvName = null;
    target.tvCount = null;
    target.tv_remain = null;
    target.tvLimit = null;
    target.tvPrice = null;

    viewTvExchange.setOnClickListener(null);
    viewTvExchange = null;
  }
}
