/*
 * Wires EditGoodsInfoActivity's views with ButterKnife. The constructor looks up each id under the
 * source view, stores the typed views into the activity's fields, and attaches debouncing click
 * listeners that all call target.onViewClicked with the tapped view. unbind reverses this once,
 * clearing those fields and removing the listeners. Six views get click handling, and two of them,
 * tv_submit and rl_goods_info, have no field on the activity.
 */
package com.ixdarix.doctorend.ui.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class EditGoodsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to detect a second unbind.
   */
  private EditGoodsInfoActivity target;

  /**
   * Clickable views are kept here as well as in target's fields, because two of them have no field
   * and unbind must remove every listener.
   */
  private View viewIvPicture;

  private View viewTv1;

  private View viewTv2;

  private View viewTv3;

  private View viewTvSubmit;

  private View viewRlGoodsInfo;

  public EditGoodsInfoActivity_ViewBinding(EditGoodsInfoActivity target) {
    // Without a given root, lookups start at the window's decor view, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditGoodsInfoActivity_ViewBinding(final EditGoodsInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'iv_picture' and method 'onViewClicked'");
    target.iv_picture = Utils.castView(view, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
    viewIvPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single step.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    viewTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    viewTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    viewTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gv_figure = Utils.findRequiredViewAsType(source, R.id.gv_figure, "field 'gv_figure'", GridView.class);
    // These last two views are bound only for clicks; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods_info, "method 'onViewClicked'");
    viewRlGoodsInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditGoodsInfoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_picture = null;
    target.et_name = null;
    target.et_price = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.gv_figure = null;

    // Each listener captures target, so removing it drops the views' path back to the activity.
    viewIvPicture.setOnClickListener(null);
    viewIvPicture = null;
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
    viewTv3.setOnClickListener(null);
    viewTv3 = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewRlGoodsInfo.setOnClickListener(null);
    viewRlGoodsInfo = null;
  }
}
