/*
 * Finds WZFragment's rv_list RecyclerView under the given root and stores it in the field. unbind
 * clears the field and the target, and a second call throws IllegalStateException.
 */
package com.ixdarix.doctorend.ui.my.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class WZFragment_ViewBinding implements Unbinder {
  private WZFragment target;

  public WZFragment_ViewBinding(WZFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WZFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
