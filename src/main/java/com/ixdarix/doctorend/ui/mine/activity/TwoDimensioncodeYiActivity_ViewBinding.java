/*
 * Binds the views of TwoDimensioncodeYiActivity's layout into the activity's fields and wires four
 * clickable views to its onViewClicked method. The constructor looks up each id under a root view
 * and writes the text and image views into the target. It keeps its own references to the four
 * clickable views, because the activity holds no field for them. unbind reverses this: it clears
 * the target's fields and detaches every listener, and it may run only once per binding.
 */
package com.ixdarix.doctorend.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class TwoDimensioncodeYiActivity_ViewBinding implements Unbinder {
  private TwoDimensioncodeYiActivity target;

  /**
   * Held only here so unbind can detach the click listener; the activity has no field for this
   * view.
   */
  private View viewLlBcmp;

  private View viewIv;

  private View viewLlWechat;

  private View viewLlCircleOfFriends;

  public TwoDimensioncodeYiActivity_ViewBinding(TwoDimensioncodeYiActivity target) {
    // Searches from the window's decor view, so it must be called after the content view is set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TwoDimensioncodeYiActivity_ViewBinding(final TwoDimensioncodeYiActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not the stated type; the
    // quoted text names the field in that error.
    target.tvDname = Utils.findRequiredViewAsType(source, R.id.tv_dname, "field 'tvDname'", TextView.class);
    target.tvGnameDepname = Utils.findRequiredViewAsType(source, R.id.tv_gname_depname, "field 'tvGnameDepname'", TextView.class);
    target.tvHname = Utils.findRequiredViewAsType(source, R.id.tv_hname, "field 'tvHname'", TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
    target.ll_card = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'll_card'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_bcmp, "method 'onViewClicked'");
    viewLlBcmp = view;
    // All four listeners forward to the same onViewClicked, so that method must tell the sources
    // apart by the view's id; the debouncing base class drops repeat clicks that arrive before the
    // first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv, "method 'onViewClicked'");
    viewIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    viewLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_circle_of_friends, "method 'onViewClicked'");
    viewLlCircleOfFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TwoDimensioncodeYiActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDname = null;
    target.tvGnameDepname = null;
    target.tvHname = null;
    target.ivPicture = null;
    target.ivErweima = null;
    target.ll_card = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    viewLlBcmp.setOnClickListener(null);
    viewLlBcmp = null;
    viewIv.setOnClickListener(null);
    viewIv = null;
    viewLlWechat.setOnClickListener(null);
    viewLlWechat = null;
    viewLlCircleOfFriends.setOnClickListener(null);
    viewLlCircleOfFriends = null;
  }
}
