/*
 * Binds the views of an AddGoodsActivity to its fields and routes three clicks to its
 * onViewClicked method. The constructor looks up each required view under the given root and fails
 * if one is missing. It keeps the clickable views so unbind can detach their listeners. unbind
 * clears every bound field and listener and may run only once.
 */
package com.ixdarix.doctorend.ui.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddGoodsActivity_ViewBinding implements Unbinder {
  private AddGoodsActivity target;

  private View viewIvPicture;

  private View viewRlGoodsInfo;

  private View viewTvSubmit;

  public AddGoodsActivity_ViewBinding(AddGoodsActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddGoodsActivity_ViewBinding(final AddGoodsActivity target, View source) {
    this.target = target;

    View view;
    // iv_picture is both a field and a click target, so its view is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'iv_picture' and method 'onViewClicked'");
    target.iv_picture = Utils.castView(view, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
    viewIvPicture = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks and forwards the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.flowLayout1 = Utils.findRequiredViewAsType(source, R.id.flowLayout1, "field 'flowLayout1'", TagFlowLayout.class);
    target.gv_figure = Utils.findRequiredViewAsType(source, R.id.gv_figure, "field 'gv_figure'", GridView.class);
    // rl_goods_info and tv_submit get listeners but no fields, so only their views are kept.
    view = Utils.findRequiredView(source, R.id.rl_goods_info, "method 'onViewClicked'");
    viewRlGoodsInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddGoodsActivity target = this.target;
    // A second unbind throws IllegalStateException because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_picture = null;
    target.et_name = null;
    target.et_price = null;
    target.flowLayout = null;
    target.flowLayout1 = null;
    target.gv_figure = null;

    viewIvPicture.setOnClickListener(null);
    viewIvPicture = null;
    viewRlGoodsInfo.setOnClickListener(null);
    viewRlGoodsInfo = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
