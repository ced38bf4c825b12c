/*
 * Binds six views from SendAMessageActivity's layout onto the activity's fields, and sends clicks
 * on the end, apply and cancel views to the activity's one onViewClicked(View) handler. Every
 * lookup is required, so it fails if an id is missing from the layout. unbind reverses all of this
 * once: it nulls the activity's fields and detaches the three click listeners.
 */
package com.ixdarix.doctorend.ui.studio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class SendAMessageActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, so it also serves as the flag that rejects a second unbind.
   */
  private SendAMessageActivity target;

  /**
   * Kept only so that unbind can still detach the listener after the activity's own field has been
   * nulled.
   */
  private View tvEndView;
  private View tvApplyView;
  private View ivCancelView;

  public SendAMessageActivity_ViewBinding(SendAMessageActivity target) {
    // Searches from the window's decor view, so each id is looked up across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SendAMessageActivity_ViewBinding(final SendAMessageActivity target, View source) {
    this.target = target;

    View view;
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", RelativeLayout.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tv_end' and method 'onViewClicked'");
    target.tv_end = Utils.castView(view, R.id.tv_end, "field 'tv_end'", TextView.class);
    tvEndView = view;
    // Each of the three listeners passes the clicked view through, so onViewClicked tells them
    // apart by id. The debouncing base class filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'onViewClicked'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_look = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv_look'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onViewClicked'");
    target.iv_cancel = Utils.castView(view, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SendAMessageActivity target = this.target;
    // A second call finds target null and throws, rather than clearing fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_hint = null;
    target.tv_hint = null;
    target.tv_end = null;
    target.tv_apply = null;
    target.tv_look = null;
    target.iv_cancel = null;

    // Uses the views kept above to drop the anonymous listeners, each of which holds a reference
    // to the activity.
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
