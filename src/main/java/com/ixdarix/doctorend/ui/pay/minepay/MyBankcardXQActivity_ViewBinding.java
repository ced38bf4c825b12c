/*
 * Wires MyBankcardXQActivity's annotated fields to views found by id under a root view, and routes
 * clicks on the bottom button to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that root. unbind reverses the wiring once by clearing the fields and the
 * click listener; a second call throws IllegalStateException.
 */
package com.ixdarix.doctorend.ui.pay.minepay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class MyBankcardXQActivity_ViewBinding implements Unbinder {
  private MyBankcardXQActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewBtNext;

  public MyBankcardXQActivity_ViewBinding(MyBankcardXQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBankcardXQActivity_ViewBinding(final MyBankcardXQActivity target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvCardtypeName = Utils.findRequiredViewAsType(source, R.id.tv_cardtype_name, "field 'tvCardtypeName'", TextView.class);
    target.tvNumberu = Utils.findRequiredViewAsType(source, R.id.tv_numberu, "field 'tvNumberu'", TextView.class);
    // Looked up once and used both for the btNext field and as the click target.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewBtNext = view;
    // DebouncingOnClickListener filters rapid repeated taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyBankcardXQActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvCardtypeName = null;
    target.tvNumberu = null;
    target.btNext = null;

    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
  }
}
