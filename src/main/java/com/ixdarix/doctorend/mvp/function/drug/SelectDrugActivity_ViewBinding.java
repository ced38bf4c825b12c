/*
 * Connects a SelectDrugActivity to the views in its layout and later disconnects it. The
 * constructor looks up each required view by resource id, casts it and stores it in the activity's
 * matching field. It also installs debouncing click listeners on four views, and each of them
 * forwards to the activity's onViewClicked with the clicked view. Those four views are also kept
 * in this object's own fields so that unbind can detach their listeners. unbind may run only once,
 * and afterwards every view field it set in the activity is null again.
 */
package com.ixdarix.doctorend.mvp.function.drug;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;

public class SelectDrugActivity_ViewBinding implements Unbinder {
  private SelectDrugActivity target;

  private View tvRecommendView;

  private View ivBackView;

  private View rlSearchView;

  private View rlBottomView;

  /**
   * Binds against the activity's window decor view, so the activity's content view must already be
   * set or the required lookups fail.
   */
  public SelectDrugActivity_ViewBinding(SelectDrugActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectDrugActivity_ViewBinding(final SelectDrugActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is missing from
    // the layout or the view has another type, so layout ids and activity fields must change
    // together.
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    tvRecommendView = view;
    // The recommend text is both a bound field and a click target. All four listeners call the
    // same onViewClicked with the view, so the activity has to tell the targets apart from the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.tv_lint = Utils.findRequiredViewAsType(source, R.id.tv_lint, "field 'tv_lint'", TextView.class);
    target.tv_not_yet_add = Utils.findRequiredViewAsType(source, R.id.tv_not_yet_add, "field 'tv_not_yet_add'", TextView.class);
    target.tv_total_price_hint = Utils.findRequiredViewAsType(source, R.id.tv_total_price_hint, "field 'tv_total_price_hint'", TextView.class);
    // The back, search and bottom views are only click targets. They are kept here so unbind can
    // reach them, but they are not stored in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom, "method 'onViewClicked'");
    rlBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDrugActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvType = null;
    target.rvList = null;
    target.tvRecommend = null;
    target.tvTotalPrice = null;
    target.iv = null;
    target.iv1 = null;
    target.tvNum = null;
    target.loadingLayout = null;
    target.tv_lint = null;
    target.tv_not_yet_add = null;
    target.tv_total_price_hint = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // anonymous listeners that capture the activity.
    tvRecommendView.setOnClickListener(null);
    tvRecommendView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    rlBottomView.setOnClickListener(null);
    rlBottomView = null;
  }
}
