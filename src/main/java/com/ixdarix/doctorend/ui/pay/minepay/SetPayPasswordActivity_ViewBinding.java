/*
 * ButterKnife binding that finds the three menu rows and stores them in the activity's fields. It
 * routes a click on each row to onViewClicked with the clicked view, whose id selects the action.
 * It also keeps its own reference to each row, so unbind can still detach the listeners after the
 * activity's fields are cleared.
 */
package com.ixdarix.doctorend.ui.pay.minepay;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class SetPayPasswordActivity_ViewBinding implements Unbinder {
  private SetPayPasswordActivity target;

  /**
   * Private copies of the rows, needed in unbind because the activity's fields are nulled before
   * the listeners are removed.
   */
  private View changepaypwdView;
  private View forgetpaypwdView;
  private View setpaypwdView;

  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public SetPayPasswordActivity_ViewBinding(final SetPayPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; castView then checks that the view is a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_changepaypwd, "field 'rlChangepaypwd' and method 'onViewClicked'");
    target.rlChangepaypwd = Utils.castView(view, R.id.rl_changepaypwd, "field 'rlChangepaypwd'", RelativeLayout.class);
    changepaypwdView = view;
    // DebouncingOnClickListener passes on only the clicks that ButterKnife does not treat as
    // duplicates, before the activity's own fast-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_forgetpaypwd, "field 'rlForgetpaypwd' and method 'onViewClicked'");
    target.rlForgetpaypwd = Utils.castView(view, R.id.rl_forgetpaypwd, "field 'rlForgetpaypwd'", RelativeLayout.class);
    forgetpaypwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setpaypwd, "field 'rlSetpaypwd' and method 'onViewClicked'");
    target.rlSetpaypwd = Utils.castView(view, R.id.rl_setpaypwd, "field 'rlSetpaypwd'", RelativeLayout.class);
    setpaypwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SetPayPasswordActivity target = this.target;
    // unbind may run only once; a second call throws instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlChangepaypwd = null;
    target.rlForgetpaypwd = null;
    target.rlSetpaypwd = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    changepaypwdView.setOnClickListener(null);
    changepaypwdView = null;
    forgetpaypwdView.setOnClickListener(null);
    forgetpaypwdView = null;
    setpaypwdView.setOnClickListener(null);
    setpaypwdView = null;
  }
}
