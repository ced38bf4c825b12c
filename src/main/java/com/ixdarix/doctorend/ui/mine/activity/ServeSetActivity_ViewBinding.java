/*
 * Connects a ServeSetActivity to its layout. The constructor looks up the rl_one and rl_two views,
 * stores them into the activity's fields and sends their clicks through debounced listeners to
 * onViewClicked. unbind later detaches those listeners and clears the fields.
 */
package com.ixdarix.doctorend.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class ServeSetActivity_ViewBinding implements Unbinder {
  private ServeSetActivity target;

  private View rlOneView;
  private View rlTwoView;

  public ServeSetActivity_ViewBinding(ServeSetActivity target) {
    // Uses the window's decor view as the root, so both ids are searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ServeSetActivity_ViewBinding(final ServeSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its error message names the field and
    // method given in this description.
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onViewClicked'");
    target.rlOne = Utils.castView(view, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    rlOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'rlTwo' and method 'onViewClicked'");
    target.rlTwo = Utils.castView(view, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    rlTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServeSetActivity target = this.target;
    // A second unbind call fails here, because target is cleared before anything else is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlOne = null;
    target.rlTwo = null;

    rlOneView.setOnClickListener(null);
    rlOneView = null;
    rlTwoView.setOnClickListener(null);
    rlTwoView = null;
  }
}
