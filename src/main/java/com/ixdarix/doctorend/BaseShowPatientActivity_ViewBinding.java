/*
 * Binds BaseShowPatientActivity's loading layout and list, attaches a search-bar click handler
 * that calls onViewClicked, and clears all of it in unbind.
 */
package com.ixdarix.doctorend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.mvp.utils.LoadingLayout;

public class BaseShowPatientActivity_ViewBinding implements Unbinder {
  private BaseShowPatientActivity target;

  private View viewLlSearch;

  public BaseShowPatientActivity_ViewBinding(BaseShowPatientActivity target) {
    // Lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BaseShowPatientActivity_ViewBinding(final BaseShowPatientActivity target, View source) {
    this.target = target;

    View view;
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The search bar is looked up only for its click; no field holds it.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    viewLlSearch = view;
    // DebouncingOnClickListener suppresses a repeat tap that arrives before the current one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseShowPatientActivity target = this.target;
    // Unbinding twice throws because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.rv = null;

    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
