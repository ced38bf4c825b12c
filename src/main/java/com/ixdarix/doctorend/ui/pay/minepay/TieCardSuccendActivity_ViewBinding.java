/*
 * ButterKnife binding for the card-bound screen. It finds bt_next, stores it as btNext and
 * forwards its clicks to onViewClicked, which takes no view argument. unbind clears the field,
 * removes the listener and then forbids a second call.
 */
package com.ixdarix.doctorend.ui.pay.minepay;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class TieCardSuccendActivity_ViewBinding implements Unbinder {
  private TieCardSuccendActivity target;

  /**
   * Kept separately so the listener can still be removed after target.btNext is nulled.
   */
  private View btNextView;

  public TieCardSuccendActivity_ViewBinding(TieCardSuccendActivity activity) {
    // Searches from the window's decor view when no root view is given.
    this(activity, activity.getWindow().getDecorView());
  }

  public TieCardSuccendActivity_ViewBinding(final TieCardSuccendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TieCardSuccendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNext = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
