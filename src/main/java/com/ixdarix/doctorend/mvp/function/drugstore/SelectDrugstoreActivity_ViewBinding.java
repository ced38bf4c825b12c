/*
 * Connects a SelectDrugstoreActivity to its layout views and disconnects it again. The constructor
 * stores each required view in the activity's matching field and makes the shop row forward
 * debounced clicks to onViewClicked. unbind clears those fields and that listener, and may run
 * only once.
 */
package com.ixdarix.doctorend.mvp.function.drugstore;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.wighet.CircleImageView;

public class SelectDrugstoreActivity_ViewBinding implements Unbinder {
  private SelectDrugstoreActivity target;

  private View rlShopView;

  public SelectDrugstoreActivity_ViewBinding(SelectDrugstoreActivity target) {
    // Binds against the window decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectDrugstoreActivity_ViewBinding(final SelectDrugstoreActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field when the id is missing or the view
    // has a different type.
    target.civ = Utils.findRequiredViewAsType(source, R.id.civ, "field 'civ'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The shop row is both a field and a click target. onViewClicked takes no argument, so the
    // clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.rl_shop, "field 'rl_shop' and method 'onViewClicked'");
    target.rl_shop = Utils.castView(view, R.id.rl_shop, "field 'rl_shop'", RelativeLayout.class);
    rlShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rl_hint = Utils.findRequiredViewAsType(source, R.id.rl_hint, "field 'rl_hint'", RelativeLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    SelectDrugstoreActivity target = this.target;
    // A repeated call throws because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvType = null;
    target.rv = null;
    target.rl_shop = null;
    target.rl_hint = null;
    target.loadingLayout = null;

    // Detaching the listener stops the row from keeping the activity reachable through the
    // anonymous class.
    rlShopView.setOnClickListener(null);
    rlShopView = null;
  }
}
