/*
 * Butter Knife binder for YDCFActivity. It finds the container LinearLayout under the source view
 * and stores it in the activity, and unbind clears the reference once.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class YDCFActivity_ViewBinding implements Unbinder {
  private YDCFActivity target;

  public YDCFActivity_ViewBinding(YDCFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YDCFActivity_ViewBinding(YDCFActivity target, View source) {
    this.target = target;

    // Throws if the layout has no container view or it is not a LinearLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YDCFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind call throws at the check above.
    this.target = null;

    target.container = null;
  }
}
