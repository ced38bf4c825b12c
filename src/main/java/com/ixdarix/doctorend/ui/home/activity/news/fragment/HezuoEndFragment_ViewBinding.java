/*
 * Binds HezuoEndFragment's hezuo_yaodian field to the RecyclerView with that id, throwing at bind
 * time if it is missing; unbind clears the field, and a second unbind throws
 * IllegalStateException.
 */
package com.ixdarix.doctorend.ui.home.activity.news.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class HezuoEndFragment_ViewBinding implements Unbinder {
  private HezuoEndFragment target;

  public HezuoEndFragment_ViewBinding(HezuoEndFragment target, View source) {
    this.target = target;

    target.hezuo_yaodian = Utils.findRequiredViewAsType(source, R.id.hezuo_yaodian, "field 'hezuo_yaodian'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HezuoEndFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hezuo_yaodian = null;
  }
}
