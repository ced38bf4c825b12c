/*
 * Looks up HezuoIngYaodianFragment's RecyclerView, refresh layout and empty-state container by id
 * in the given root and assigns them to its fields, throwing if any is missing or has the wrong
 * type. unbind nulls the three fields and drops the target, so calling it twice throws
 * IllegalStateException.
 */
package com.ixdarix.doctorend.ui.home.activity.news.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixdarix.doctorend.R;

public class HezuoIngYaodianFragment_ViewBinding implements Unbinder {
  private HezuoIngYaodianFragment target;

  public HezuoIngYaodianFragment_ViewBinding(HezuoIngYaodianFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.ll_no = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'll_no'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HezuoIngYaodianFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srl = null;
    target.ll_no = null;
  }
}
