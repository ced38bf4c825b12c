/*
 * Finds HZCFFragment's list and refresh layout under the given root and stores them in its fields.
 * unbind clears both fields and the target, and it can run only once before throwing
 * IllegalStateException.
 */
package com.ixdarix.doctorend.ui.my.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixdarix.doctorend.R;

public class HZCFFragment_ViewBinding implements Unbinder {
  private HZCFFragment target;

  public HZCFFragment_ViewBinding(HZCFFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HZCFFragment target = this.target;
    // Fails on a second call instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.srl = null;
  }
}
