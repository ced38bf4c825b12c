/*
 * Binds HezuoPharmacy2Activity's RecyclerView and SmartRefreshLayout fields to views looked up by
 * id in a root view, which defaults to the window's decor view. Clicks on the bt_kjcf view go to
 * the activity's onViewClicked through a debouncing listener. unbind() undoes this once by nulling
 * the fields and the listener; a second call throws.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixdarix.doctorend.R;

public class HezuoPharmacy2Activity_ViewBinding implements Unbinder {
  private HezuoPharmacy2Activity target;

  /**
   * Only reference to the bt_kjcf view, kept so unbind can remove its listener.
   */
  private View view7f090074;

  public HezuoPharmacy2Activity_ViewBinding(HezuoPharmacy2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HezuoPharmacy2Activity_ViewBinding(final HezuoPharmacy2Activity target, View source) {
    this.target = target;

    View view;
    target.rvYaodianlist = Utils.findRequiredViewAsType(source, R.id.rv_yaodianlist, "field 'rvYaodianlist'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_kjcf, "method 'onViewClicked'");
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HezuoPharmacy2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvYaodianlist = null;
    target.srl = null;

    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
