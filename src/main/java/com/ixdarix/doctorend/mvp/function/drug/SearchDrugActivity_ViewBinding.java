/*
 * ButterKnife binding for SearchDrugActivity. The constructor finds each annotated view in the
 * source view and assigns it to the activity's fields. It routes clicks on three views to
 * onViewClicked through debouncing listeners. unbind reverses this by nulling the fields and click
 * listeners, and it may run only once.
 */
package com.ixdarix.doctorend.mvp.function.drug;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchDrugActivity_ViewBinding implements Unbinder {
  private SearchDrugActivity target;

  /**
   * Kept so unbind can clear this view's click listener; the other two view fields serve the same
   * purpose.
   */
  private View viewTvRecommend;

  private View viewTvCancel;

  private View viewRlBottom;

  public SearchDrugActivity_ViewBinding(SearchDrugActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchDrugActivity_ViewBinding(final SearchDrugActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // from the layout. A layout change without matching fields therefore fails at bind time, not
    // later.
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingLayout'", LoadingLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tv_recommend' and method 'onViewClicked'");
    // castView checks the type after a single lookup, so the field and the click listener refer to
    // the same widget.
    target.tv_recommend = Utils.castView(view, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    viewTvRecommend = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted,
    // dropping rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tv_not_yet_add = Utils.findRequiredViewAsType(source, R.id.tv_not_yet_add, "field 'tv_not_yet_add'", TextView.class);
    target.tv_total_price_hint = Utils.findRequiredViewAsType(source, R.id.tv_total_price_hint, "field 'tv_total_price_hint'", TextView.class);
    // Cancel and the bottom bar have no fields; only their clicks are bound. All three clicks
    // share onViewClicked, which must branch on the view id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom, "method 'onViewClicked'");
    viewRlBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchDrugActivity target = this.target;
    // A second unbind throws instead of doing nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.loadingLayout = null;
    target.srl = null;
    target.rv = null;
    target.tvNum = null;
    target.tv_recommend = null;
    target.tvTotalPrice = null;
    target.tv_not_yet_add = null;
    target.tv_total_price_hint = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewTvRecommend.setOnClickListener(null);
    viewTvRecommend = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewRlBottom.setOnClickListener(null);
    viewRlBottom = null;
  }
}
