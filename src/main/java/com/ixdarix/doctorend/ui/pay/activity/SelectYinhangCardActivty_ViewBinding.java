/*
 * Connects SelectYinhangCardActivty's rlCard field to the RecyclerView with id rl_card, searching
 * the window's decor view when no source view is given, and nulls the field on unbind. A missing
 * view makes the lookup throw, and a second unbind throws IllegalStateException because the first
 * one clears target.
 */
package com.ixdarix.doctorend.ui.pay.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class SelectYinhangCardActivty_ViewBinding implements Unbinder {
  private SelectYinhangCardActivty target;

  @UiThread
  public SelectYinhangCardActivty_ViewBinding(SelectYinhangCardActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectYinhangCardActivty_ViewBinding(SelectYinhangCardActivty target, View source) {
    this.target = target;

    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectYinhangCardActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCard = null;
  }
}
