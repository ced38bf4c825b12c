/*
 * Binds GoodsInfoActivity's views and click handlers from a view tree and clears them again. The
 * constructor looks up each required view by id and casts it into the matching activity field. It
 * then routes taps on tv_save and rl_goods_info to onViewClicked through
 * DebouncingOnClickListener, keeping those two views so unbind can detach their listeners. unbind
 * nulls every field and listener reference and throws IllegalStateException if called a second
 * time.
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

public class GoodsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private GoodsInfoActivity target;

  /**
   * The tv_save view, held only so unbind can remove its listener.
   */
  private View view7f090502;

  /**
   * The rl_goods_info view, held for the same reason.
   */
  private View view7f0902ef;

  public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is missing or the
    // view has another type.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
    target.et_sccj = Utils.findRequiredViewAsType(source, R.id.et_sccj, "field 'et_sccj'", EditText.class);
    target.et_yxq = Utils.findRequiredViewAsType(source, R.id.et_yxq, "field 'et_yxq'", EditText.class);
    target.et_pzwh = Utils.findRequiredViewAsType(source, R.id.et_pzwh, "field 'et_pzwh'", EditText.class);
    target.et_syrq = Utils.findRequiredViewAsType(source, R.id.et_syrq, "field 'et_syrq'", EditText.class);
    target.et_bjgn = Utils.findRequiredViewAsType(source, R.id.et_bjgn, "field 'et_bjgn'", EditText.class);
    target.et_gg = Utils.findRequiredViewAsType(source, R.id.et_gg, "field 'et_gg'", EditText.class);
    target.et_yfyl = Utils.findRequiredViewAsType(source, R.id.et_yfyl, "field 'et_yfyl'", EditText.class);
    target.et_zysx = Utils.findRequiredViewAsType(source, R.id.et_zysx, "field 'et_zysx'", EditText.class);
    target.gv_figure = Utils.findRequiredViewAsType(source, R.id.gv_figure, "field 'gv_figure'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view7f090502 = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods_info, "method 'onViewClicked'");
    view7f0902ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.tv_select = null;
    target.et_sccj = null;
    target.et_yxq = null;
    target.et_pzwh = null;
    target.et_syrq = null;
    target.et_bjgn = null;
    target.et_gg = null;
    target.et_yfyl = null;
    target.et_zysx = null;
    target.gv_figure = null;

    // Detaches both listeners so the views no longer reach the activity through them.
    view7f090502.setOnClickListener(null);
    view7f090502 = null;
    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
  }
}
