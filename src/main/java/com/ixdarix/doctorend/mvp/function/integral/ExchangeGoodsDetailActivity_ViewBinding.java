/*
 * Binds ExchangeGoodsDetailActivity's annotated fields and click handler to views found under the
 * activity's decor view. The constructor looks up container and tv_exchange and sends clicks on
 * tv_exchange and iv_fh to onViewClicked through debouncing listeners. unbind clears the fields
 * and listeners and can run only once.
 */
package com.ixdarix.doctorend.mvp.function.integral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class ExchangeGoodsDetailActivity_ViewBinding implements Unbinder {
  private ExchangeGoodsDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View viewTvExchange;

  private View viewIvFh;

  public ExchangeGoodsDetailActivity_ViewBinding(ExchangeGoodsDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeGoodsDetailActivity_ViewBinding(final ExchangeGoodsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // Throws if the id is absent, and the message names both the field and the handler that need
    // it.
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    viewTvExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_fh has no field and is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_fh, "method 'onViewClicked'");
    viewIvFh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeGoodsDetailActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tvExchange = null;

    viewTvExchange.setOnClickListener(null);
    viewTvExchange = null;
    viewIvFh.setOnClickListener(null);
    viewIvFh = null;
  }
}
