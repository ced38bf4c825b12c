/*
 * Binds YPTJRecordFragment's loadingLayout and rv fields to views looked up by id in the given
 * root view, and nulls them on unbind.
 */
package com.ixdarix.doctorend.ui.home.activity.news.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;

public class YPTJRecordFragment_ViewBinding implements Unbinder {
  private YPTJRecordFragment target;

  public YPTJRecordFragment_ViewBinding(YPTJRecordFragment target, View source) {
    this.target = target;

    // Either lookup fails at construction if the id is missing or belongs to a view of another
    // class.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YPTJRecordFragment target = this.target;
    // A second unbind throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.rv = null;
  }
}
