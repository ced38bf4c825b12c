/*
 * Binds the reason EditText of EndTheCooperationActivity and routes clicks on the submit view to
 * its onViewClicked method through a debounced listener. unbind clears the field and the listener,
 * and throws if called twice.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class EndTheCooperationActivity_ViewBinding implements Unbinder {
  private EndTheCooperationActivity target;

  private View tvSubmitView;

  public EndTheCooperationActivity_ViewBinding(EndTheCooperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EndTheCooperationActivity_ViewBinding(final EndTheCooperationActivity target,
      View source) {
    this.target = target;

    View view;
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    // The submit view is not stored on the activity, so this object keeps it only to remove its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EndTheCooperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
