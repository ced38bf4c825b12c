/*
 * Binds WelcomeActivity's weclome field to the view with that id, throwing if the id is missing or
 * the view is not a RelativeLayout, and nulls the field on unbind, which throws
 * IllegalStateException on a second call.
 */
package com.ixdarix.doctorend.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.weclome = Utils.findRequiredViewAsType(source, R.id.weclome, "field 'weclome'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weclome = null;
  }
}
