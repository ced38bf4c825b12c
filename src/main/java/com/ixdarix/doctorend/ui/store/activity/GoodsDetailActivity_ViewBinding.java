/*
 * Collects a goods record's details from the user and hands them back to the calling screen as
 * Intent extras. The details are two tag groups, a dosage-form picker, seven text fields and up to
 * five images. initView loads the picker's choices from the server. initData builds the tag groups
 * and the image grid, and pre-fills them from a passed GoodsBean when goods_type is "1". The list
 * of image paths is shared by the grid adapter, the delete handler and the take-photo callbacks.
 * isSelect and pos, set when an image cell is tapped, tell takeSuccess whether to replace an image
 * or append one. Saving checks the fields in a fixed order and ends the activity with setResult.
 */
package com.ixdarix.doctorend.ui.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

/**
 * Holds one reference per click source so that unbind can detach exactly the listeners this
 * constructor attached.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  private View tjView;

  private View spxjView;

  private View bjspView;

  private View bjView;

  private View scView;

  private View sjspView;

  private View fhView;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // The lookup runs against the window's decor view, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // iv_tj is both a bound field and a click source, so it is found once as a plain View and then
    // cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_tj, "field 'iv_tj' and method 'onViewClicked'");
    target.iv_tj = Utils.castView(view, R.id.iv_tj, "field 'iv_tj'", ImageView.class);
    tjView = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier click has finished
    // being posted, so a quick double tap, even across two of these views, reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All seven click sources share the one onViewClicked handler, which has to tell them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_spxj, "method 'onViewClicked'");
    spxjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bjsp, "method 'onViewClicked'");
    bjspView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bj, "method 'onViewClicked'");
    bjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sc, "method 'onViewClicked'");
    scView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sjsp, "method 'onViewClicked'");
    sjspView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fh, "method 'onViewClicked'");
    fhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll1 = null;
    target.ll2 = null;
    target.container = null;
    target.iv_tj = null;

    // Removing the listeners stops the anonymous classes, which capture the activity, from keeping
    // it alive through the views.
    tjView.setOnClickListener(null);
    tjView = null;
    spxjView.setOnClickListener(null);
    spxjView = null;
    bjspView.setOnClickListener(null);
    bjspView = null;
    bjView.setOnClickListener(null);
    bjView = null;
    scView.setOnClickListener(null);
    scView = null;
    sjspView.setOnClickListener(null);
    sjspView = null;
    fhView.setOnClickListener(null);
    fhView = null;
  }
}
