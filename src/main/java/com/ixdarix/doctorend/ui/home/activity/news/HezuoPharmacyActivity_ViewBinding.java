/*
 * Binds HezuoPharmacyActivity's btOpen and rl_stop_service fields to views found in a root view,
 * the decor view by default. Clicks on both go to the single onViewClicked, which tells them apart
 * by id. unbind() may run once; it nulls the fields and detaches both listeners.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class HezuoPharmacyActivity_ViewBinding implements Unbinder {
  private HezuoPharmacyActivity target;

  private View view7f09007a;

  private View view7f090314;

  public HezuoPharmacyActivity_ViewBinding(HezuoPharmacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HezuoPharmacyActivity_ViewBinding(final HezuoPharmacyActivity target, View source) {
    this.target = target;

    View view;
    // Each view here is both a field and a click source, so it is looked up once as a plain View
    // and then cast, reusing the same lookup for the listener.
    view = Utils.findRequiredView(source, R.id.bt_open, "field 'btOpen' and method 'onViewClicked'");
    target.btOpen = Utils.castView(view, R.id.bt_open, "field 'btOpen'", TextView.class);
    view7f09007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stop_service, "field 'rl_stop_service' and method 'onViewClicked'");
    target.rl_stop_service = Utils.castView(view, R.id.rl_stop_service, "field 'rl_stop_service'", RelativeLayout.class);
    view7f090314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HezuoPharmacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btOpen = null;
    target.rl_stop_service = null;

    // Listeners are removed through the saved references because the target's fields are already
    // null at this point.
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
    view7f090314.setOnClickListener(null);
    view7f090314 = null;
  }
}
