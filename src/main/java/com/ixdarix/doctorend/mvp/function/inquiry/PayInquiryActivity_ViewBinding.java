/*
 * Looks up the loading layout, list and refresh layout of PayInquiryActivity in the given root and
 * assigns them to its fields. unbind clears those fields and may run only once; a repeat call
 * throws IllegalStateException. No click listeners are bound here.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;

public class PayInquiryActivity_ViewBinding implements Unbinder {
  private PayInquiryActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public PayInquiryActivity_ViewBinding(PayInquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayInquiryActivity_ViewBinding(PayInquiryActivity target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PayInquiryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.rv = null;
    target.srl = null;
  }
}
