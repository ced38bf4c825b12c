/*
 * Binds MyRegistrationFragment's refresh layout and list into its fields from the given root view,
 * throwing if an id is missing or of the wrong type. unbind nulls both fields and fails on a
 * second call.
 */
package com.ixdarix.doctorend.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixdarix.doctorend.R;

public class MyRegistrationFragment_ViewBinding implements Unbinder {
  private MyRegistrationFragment target;

  /**
   * Takes the fragment's inflated root as its source, so the lookups must come after inflation.
   */
  public MyRegistrationFragment_ViewBinding(MyRegistrationFragment target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyRegistrationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
  }
}
