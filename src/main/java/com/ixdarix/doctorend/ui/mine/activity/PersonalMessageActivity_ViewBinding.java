/*
 * Connects PersonalMessageActivity to its layout: each annotated field gets the view with its id,
 * cast to the field's type, and the six clickable views get a DebouncingOnClickListener that
 * forwards to onViewClicked. Lookups go through Utils.findRequiredView, so a missing id or a wrong
 * view type fails at binding time with the quoted field name. unbind reverses everything and may
 * run only once.
 */
package com.ixdarix.doctorend.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class PersonalMessageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private PersonalMessageActivity target;

  /**
   * Clickable views are kept here as well so unbind can remove their listeners after the
   * activity's fields have been cleared.
   */
  private View viewIvPicture;

  private View viewRlSeeZzrz;

  private View viewLlSeeScjb;

  private View viewLlSeeGrjs;

  private View viewRlName;

  private View viewRlSeeEwmmp;

  public PersonalMessageActivity_ViewBinding(PersonalMessageActivity target) {
    // Uses the window's decor view as root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalMessageActivity_ViewBinding(final PersonalMessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvPicState = Utils.findRequiredViewAsType(source, R.id.tv_pic_state, "field 'tvPicState'", TextView.class);
    // One lookup serves both the field and the click binding; the description names both so an
    // error message says which use failed.
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onViewClicked'");
    target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    viewIvPicture = view;
    // Repeated taps are filtered here before onViewClicked applies its own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTruename = Utils.findRequiredViewAsType(source, R.id.tv_truename, "field 'tvTruename'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvHtype = Utils.findRequiredViewAsType(source, R.id.tv_htype, "field 'tvHtype'", TextView.class);
    target.tvHname = Utils.findRequiredViewAsType(source, R.id.tv_hname, "field 'tvHname'", TextView.class);
    target.tvDepname = Utils.findRequiredViewAsType(source, R.id.tv_depname, "field 'tvDepname'", TextView.class);
    target.tvGname = Utils.findRequiredViewAsType(source, R.id.tv_gname, "field 'tvGname'", TextView.class);
    target.tvIntroductionState = Utils.findRequiredViewAsType(source, R.id.tv_introduction_state, "field 'tvIntroductionState'", TextView.class);
    target.tvTitleState = Utils.findRequiredViewAsType(source, R.id.tv_title_state, "field 'tvTitleState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_see_zzrz, "field 'rlSeeZzrz' and method 'onViewClicked'");
    target.rlSeeZzrz = Utils.castView(view, R.id.rl_see_zzrz, "field 'rlSeeZzrz'", RelativeLayout.class);
    viewRlSeeZzrz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_see_ewmmp, "field 'rlSeeEwmmp' and method 'onViewClicked'");
    target.rlSeeEwmmp = Utils.castView(view, R.id.rl_see_ewmmp, "field 'rlSeeEwmmp'", RelativeLayout.class);
    viewRlSeeEwmmp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_see_grjs, "field 'llSeeGrjs' and method 'onViewClicked'");
    target.llSeeGrjs = Utils.castView(view, R.id.ll_see_grjs, "field 'llSeeGrjs'", LinearLayout.class);
    viewLlSeeGrjs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_see_scjb, "field 'llSeeScjb' and method 'onViewClicked'");
    target.llSeeScjb = Utils.castView(view, R.id.ll_see_scjb, "field 'llSeeScjb'", LinearLayout.class);
    viewLlSeeScjb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    // rl_name has no field in the activity, so it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'");
    viewRlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalMessageActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views; code in the activity that
    // reads them afterwards sees null.
    target.tvPicState = null;
    target.ivPicture = null;
    target.tvTruename = null;
    target.tvStatus = null;
    target.tvHtype = null;
    target.tvHname = null;
    target.tvDepname = null;
    target.tvGname = null;
    target.tvIntroductionState = null;
    target.tvTitleState = null;
    target.rlSeeZzrz = null;
    target.rlSeeEwmmp = null;
    target.llSeeGrjs = null;
    target.llSeeScjb = null;
    target.tv_grade = null;

    // Removing the listeners drops the views' references back to the target.
    viewIvPicture.setOnClickListener(null);
    viewIvPicture = null;
    viewRlSeeZzrz.setOnClickListener(null);
    viewRlSeeZzrz = null;
    viewLlSeeGrjs.setOnClickListener(null);
    viewLlSeeGrjs = null;
    viewLlSeeScjb.setOnClickListener(null);
    viewLlSeeScjb = null;
    viewRlName.setOnClickListener(null);
    viewRlName = null;
    viewRlSeeEwmmp.setOnClickListener(null);
    viewRlSeeEwmmp = null;
  }
}
