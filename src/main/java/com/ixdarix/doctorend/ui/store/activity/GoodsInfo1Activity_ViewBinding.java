/*
 * Binds GoodsDetailActivity's views and click handlers with Butter Knife, and later undoes that
 * binding. The constructor looks up each required view in the given root, assigns four of them to
 * the activity's fields and sends clicks on seven views to the one target.onViewClicked. It keeps
 * a private reference to every clickable view. unbind may run once, after binding; it nulls the
 * activity's fields and detaches each listener.
 */
package com.ixdarix.doctorend.ui.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.wighet.MyGridView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsInfo1Activity_ViewBinding implements Unbinder {
  private GoodsInfo1Activity target;

  private View saveView;

  private View rlGoodsInfoView;

  /**
   * Binding against the decor view requires the activity's content view to be set first, because
   * every lookup here is required and fails when an id is missing.
   */
  public GoodsInfo1Activity_ViewBinding(GoodsInfo1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsInfo1Activity_ViewBinding(final GoodsInfo1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, so a layout whose view at this id has a
    // different class fails here, at bind time.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.flowLayout1 = Utils.findRequiredViewAsType(source, R.id.flowLayout1, "field 'flowLayout1'", TagFlowLayout.class);
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
    target.et_sccj = Utils.findRequiredViewAsType(source, R.id.et_sccj, "field 'et_sccj'", EditText.class);
    target.et_yxq = Utils.findRequiredViewAsType(source, R.id.et_yxq, "field 'et_yxq'", EditText.class);
    target.et_pzwh = Utils.findRequiredViewAsType(source, R.id.et_pzwh, "field 'et_pzwh'", EditText.class);
    target.et_gnzz = Utils.findRequiredViewAsType(source, R.id.et_gnzz, "field 'et_gnzz'", EditText.class);
    target.et_gg = Utils.findRequiredViewAsType(source, R.id.et_gg, "field 'et_gg'", EditText.class);
    target.et_yfyl = Utils.findRequiredViewAsType(source, R.id.et_yfyl, "field 'et_yfyl'", EditText.class);
    target.et_zysx = Utils.findRequiredViewAsType(source, R.id.et_zysx, "field 'et_zysx'", EditText.class);
    target.gv_figure = Utils.findRequiredViewAsType(source, R.id.gv_figure, "field 'gv_figure'", MyGridView.class);
    // tv_save and rl_goods_info share onViewClicked, which tells them apart by view id; debouncing
    // turns a quick double tap on save into a single call.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods_info, "method 'onViewClicked'");
    rlGoodsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsInfo1Activity target = this.target;
    // Because target is nulled on the first call, calling unbind twice throws rather than passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.flowLayout1 = null;
    target.tv_select = null;
    target.et_sccj = null;
    target.et_yxq = null;
    target.et_pzwh = null;
    target.et_gnzz = null;
    target.et_gg = null;
    target.et_yfyl = null;
    target.et_zysx = null;
    target.gv_figure = null;

    // Detaching the listeners drops the anonymous classes' captured reference to the activity, so
    // the views cannot keep it alive.
    saveView.setOnClickListener(null);
    saveView = null;
    rlGoodsInfoView.setOnClickListener(null);
    rlGoodsInfoView = null;
  }
}
