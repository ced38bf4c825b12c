/*
 * Butter Knife binding for StudioFragment. The constructor finds nine views by id in the inflated
 * layout, assigns them to the fragment's fields, and wires the verification prompt image to
 * onViewClicked. unbind clears every bound field, detaches the click listener, and throws
 * IllegalStateException if it is called a second time.
 */
package com.ixdarix.doctorend.ui.studio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class StudioFragment_ViewBinding implements Unbinder {
  private StudioFragment target;

  /**
   * The image view is kept apart from target.ivGoRenzheng so that unbind can still remove its
   * listener after the fragment's field has been cleared.
   */
  private View ivGoRenzhengView;

  public StudioFragment_ViewBinding(final StudioFragment target, View source) {
    this.target = target;

    target.rvStudio = Utils.findRequiredViewAsType(source, R.id.rv_studio, "field 'rvStudio'", RecyclerView.class);
    target.llNomessage = Utils.findRequiredViewAsType(source, R.id.ll_nomessage, "field 'llNomessage'", LinearLayout.class);
    target.tvRegNum = Utils.findRequiredViewAsType(source, R.id.tv_reg_num, "field 'tvRegNum'", TextView.class);
    target.llNorenzheng = Utils.findRequiredViewAsType(source, R.id.ll_norenzheng, "field 'llNorenzheng'", LinearLayout.class);
    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names both the
    // field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.iv_go_renzheng, "field 'ivGoRenzheng' and method 'onViewClicked'");
    target.ivGoRenzheng = Utils.castView(view, R.id.iv_go_renzheng, "field 'ivGoRenzheng'", ImageView.class);
    ivGoRenzhengView = view;
    // Clicks go through Butter Knife's debouncing listener to onViewClicked, which also applies
    // its own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRegisterNum = Utils.findRequiredViewAsType(source, R.id.tv_register_num, "field 'tvRegisterNum'", TextView.class);
    target.llShenheing = Utils.findRequiredViewAsType(source, R.id.ll_shenheing, "field 'llShenheing'", LinearLayout.class);
    target.tvPicaskNum = Utils.findRequiredViewAsType(source, R.id.tv_picask_num, "field 'tvPicaskNum'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StudioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStudio = null;
    target.llNomessage = null;
    target.tvRegNum = null;
    target.llNorenzheng = null;
    target.ivGoRenzheng = null;
    target.tvRegisterNum = null;
    target.llShenheing = null;
    target.tvPicaskNum = null;
    target.container = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener holds
    // through target.
    ivGoRenzhengView.setOnClickListener(null);
    ivGoRenzhengView = null;
  }
}
