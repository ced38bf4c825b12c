/*
 * Connects StoreFragment to its layout: the constructor looks up each annotated view in source,
 * assigns it to the fragment's fields and wires eight clickable views to onViewClicked, and unbind
 * undoes all of it. Each clicked view is kept in its own field only so unbind can remove its
 * listener later. unbind may run once per instance; a second call throws.
 */
package com.ixdarix.doctorend.ui.store.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixdarix.doctorend.R;

public class StoreFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private StoreFragment target;

  /**
   * Holds the view found for R.id.rl_shz; the view fields below hold the remaining click targets,
   * each assigned right after its own lookup.
   */
  private View view7f09030f;

  private View view7f0902df;

  private View view7f0902e6;

  private View view7f090318;

  private View view7f090313;

  private View view7f0902dc;

  private View view7f090198;

  private View view7f090197;

  public StoreFragment_ViewBinding(final StoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the layout has no view with that id or it
    // has another type; the string only names the field in that message.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvShz = Utils.findRequiredViewAsType(source, R.id.tv_shz, "field 'tvShz'", TextView.class);
    target.tvDfh = Utils.findRequiredViewAsType(source, R.id.tv_dfh, "field 'tvDfh'", TextView.class);
    target.tvDsh = Utils.findRequiredViewAsType(source, R.id.tv_dsh, "field 'tvDsh'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.ll_no = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'll_no'", LinearLayout.class);
    target.ll_shenheing = Utils.findRequiredViewAsType(source, R.id.ll_shenheing, "field 'll_shenheing'", LinearLayout.class);
    target.ll_norenzheng = Utils.findRequiredViewAsType(source, R.id.ll_norenzheng, "field 'll_norenzheng'", LinearLayout.class);
    target.ll_not_login = Utils.findRequiredViewAsType(source, R.id.ll_not_login, "field 'll_not_login'", LinearLayout.class);
    // The same local is reused for every click target, so its value is copied into the matching
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.rl_shz, "method 'onViewClicked'");
    view7f09030f = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dfh, "method 'onViewClicked'");
    view7f0902df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dsh, "method 'onViewClicked'");
    view7f0902e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tjsp, "method 'onViewClicked'");
    view7f090318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_spgl, "method 'onViewClicked'");
    view7f090313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ddgl, "method 'onViewClicked'");
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go_renzheng, "method 'onViewClicked'");
    view7f090198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go_login, "method 'onViewClicked'");
    view7f090197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    StoreFragment target = this.target;
    // Checked before anything is cleared, so a second unbind fails with this message instead of
    // dereferencing fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    // Dropping the view references lets the views be collected once the fragment's view is gone,
    // even while the fragment object lives on.
    target.tvAmount = null;
    target.tvShz = null;
    target.tvDfh = null;
    target.tvDsh = null;
    target.rv = null;
    target.srl = null;
    target.ll_no = null;
    target.ll_shenheing = null;
    target.ll_norenzheng = null;
    target.ll_not_login = null;

    // Each listener is removed before its field is cleared; the listener refers to the fragment,
    // so leaving it set would keep the fragment reachable from the view.
    view7f09030f.setOnClickListener(null);
    view7f09030f = null;
    view7f0902df.setOnClickListener(null);
    view7f0902df = null;
    view7f0902e6.setOnClickListener(null);
    view7f0902e6 = null;
    view7f090318.setOnClickListener(null);
    view7f090318 = null;
    view7f090313.setOnClickListener(null);
    view7f090313 = null;
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
  }
}
