/*
 * Binds MainActivity's view fields to views found under a root view and sends clicks on five of
 * them (the four bottom items and imgProtruding) to the activity's onViewClicked. The constructor
 * fills each field on the target and attaches a debouncing click listener to each clickable view,
 * keeping those views in private fields. unbind undoes this by nulling the target's fields and
 * detaching the listeners. unbind can run only once per instance, because it clears the target
 * reference first and throws if that reference is already null.
 */
package com.ixdarix.doctorend.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Clickable views are kept here, apart from the target's typed fields, so unbind can still reach
   * them to remove their listeners after the target fields are nulled.
   */
  private View mMainRbView;

  private View mMainRb2View;

  private View mMainRb3View;

  private View mMainRb4View;

  private View mImgProtrudingView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // text names the field in that error.
    target.mMainRbIv = Utils.findRequiredViewAsType(source, R.id.mMain_rb_iv, "field 'mMainRbIv'", ImageView.class);
    target.mMainRbTv = Utils.findRequiredViewAsType(source, R.id.mMain_rb_tv, "field 'mMainRbTv'", TextView.class);
    // Lookup and cast are done in two steps so the plain View can be kept for listener removal;
    // the message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.mMain_rb, "field 'mMainRb' and method 'onViewClicked'");
    target.mMainRb = Utils.castView(view, R.id.mMain_rb, "field 'mMainRb'", LinearLayout.class);
    mMainRbView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share one handler, which has to tell them apart from the passed
        // view, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.mMainRbIv2 = Utils.findRequiredViewAsType(source, R.id.mMain_rb_iv2, "field 'mMainRbIv2'", ImageView.class);
    target.mMainRbTv2 = Utils.findRequiredViewAsType(source, R.id.mMain_rb_tv2, "field 'mMainRbTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMain_rb2, "field 'mMainRb2' and method 'onViewClicked'");
    target.mMainRb2 = Utils.castView(view, R.id.mMain_rb2, "field 'mMainRb2'", LinearLayout.class);
    mMainRb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMainRbIv3 = Utils.findRequiredViewAsType(source, R.id.mMain_rb_iv3, "field 'mMainRbIv3'", ImageView.class);
    target.mMainRbTv3 = Utils.findRequiredViewAsType(source, R.id.mMain_rb_tv3, "field 'mMainRbTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMain_rb3, "field 'mMainRb3' and method 'onViewClicked'");
    target.mMainRb3 = Utils.castView(view, R.id.mMain_rb3, "field 'mMainRb3'", LinearLayout.class);
    mMainRb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMainRbIv4 = Utils.findRequiredViewAsType(source, R.id.mMain_rb_iv4, "field 'mMainRbIv4'", ImageView.class);
    target.mMainRbTv4 = Utils.findRequiredViewAsType(source, R.id.mMain_rb_tv4, "field 'mMainRbTv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMain_rb4, "field 'mMainRb4' and method 'onViewClicked'");
    target.mMainRb4 = Utils.castView(view, R.id.mMain_rb4, "field 'mMainRb4'", LinearLayout.class);
    mMainRb4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mainBottom, mainFrame, main and unreadLabel are bound as fields only and get no listener.
    target.mainBottom = Utils.findRequiredViewAsType(source, R.id.main_bottom, "field 'mainBottom'", LinearLayout.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_protruding, "field 'imgProtruding' and method 'onViewClicked'");
    target.imgProtruding = Utils.castView(view, R.id.img_protruding, "field 'imgProtruding'", ImageView.class);
    mImgProtrudingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
    target.unreadLabel = Utils.findRequiredViewAsType(source, R.id.unread_msg_number, "field 'unreadLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call fails here because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.mMainRbIv = null;
    target.mMainRbTv = null;
    target.mMainRb = null;
    target.mMainRbIv2 = null;
    target.mMainRbTv2 = null;
    target.mMainRb2 = null;
    target.mMainRbIv3 = null;
    target.mMainRbTv3 = null;
    target.mMainRb3 = null;
    target.mMainRbIv4 = null;
    target.mMainRbTv4 = null;
    target.mMainRb4 = null;
    target.mainBottom = null;
    target.mainFrame = null;
    target.imgProtruding = null;
    target.main = null;
    target.unreadLabel = null;

    // The listeners are anonymous classes that capture the target, so they are detached here as
    // well as nulled.
    mMainRbView.setOnClickListener(null);
    mMainRbView = null;
    mMainRb2View.setOnClickListener(null);
    mMainRb2View = null;
    mMainRb3View.setOnClickListener(null);
    mMainRb3View = null;
    mMainRb4View.setOnClickListener(null);
    mMainRb4View = null;
    mImgProtrudingView.setOnClickListener(null);
    mImgProtrudingView = null;
  }
}
