/*
 * Binds DateQueryActivity's view fields by ID and routes clicks on ll_one, ll_two, ll_three and
 * iv_delete_laji to its single onViewClicked(View) method. Those four clickable views are also
 * kept in fields of this class, because unbind nulls the activity's fields before it removes the
 * listeners. Clicks go through DebouncingOnClickListener, which drops a click arriving before the
 * re-enable it posted after the previous click has run. unbind may run only once.
 */
package com.ixdarix.doctorend.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.ixdarix.doctorend.R;

public class DateQueryActivity_ViewBinding implements Unbinder {
  private DateQueryActivity target;

  /**
   * Private copies of the clickable views, kept only so unbind can reach them to remove their
   * listeners.
   */
  private View llOneView;
  private View llTwoView;
  private View llThreeView;
  private View ivDeleteLajiView;

  public DateQueryActivity_ViewBinding(DateQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public DateQueryActivity_ViewBinding(final DateQueryActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable lookup, then stored in its matching field.
    View view;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAlreadyNum = Utils.findRequiredViewAsType(source, R.id.tv_already_num, "field 'tvAlreadyNum'", TextView.class);
    target.rvYuyuenumber = Utils.findRequiredViewAsType(source, R.id.rv_yuyuenumber, "field 'rvYuyuenumber'", RecyclerView.class);
    target.llDange = Utils.findRequiredViewAsType(source, R.id.ll_dange, "field 'llDange'", LinearLayout.class);
    // These three are fetched without a type cast, so the fields receive a plain View with no
    // class check.
    target.ivOne = Utils.findRequiredView(source, R.id.iv_one, "field 'ivOne'");
    target.ivTwo = Utils.findRequiredView(source, R.id.iv_two, "field 'ivTwo'");
    target.ivThree = Utils.findRequiredView(source, R.id.iv_three, "field 'ivThree'");
    // The description names both the field and the click method, so a missing ID error points at
    // both.
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onViewClicked'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    llOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, so the activity has to
        // tell them apart by that view, for example by its ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'onViewClicked'");
    target.llTwo = Utils.castView(view, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    llTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three, "field 'llThree' and method 'onViewClicked'");
    target.llThree = Utils.castView(view, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    llThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewZhanweitu and llZhanweitu are fields only, with no click handling.
    target.viewZhanweitu = Utils.findRequiredViewAsType(source, R.id.view_zhanweitu, "field 'viewZhanweitu'", LinearLayout.class);
    target.llZhanweitu = Utils.findRequiredViewAsType(source, R.id.ll_zhanweitu, "field 'llZhanweitu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_laji, "field 'ivDeleteLaji' and method 'onViewClicked'");
    target.ivDeleteLaji = Utils.castView(view, R.id.iv_delete_laji, "field 'ivDeleteLaji'", ImageView.class);
    ivDeleteLajiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DateQueryActivity target = this.target;
    // A second unbind fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.calendarLayout = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvType = null;
    target.tvAddress = null;
    target.tvAlreadyNum = null;
    target.rvYuyuenumber = null;
    target.llDange = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.llOne = null;
    target.llTwo = null;
    target.llThree = null;
    target.viewZhanweitu = null;
    target.llZhanweitu = null;
    target.ivDeleteLaji = null;

    // Listeners are removed after the fields are cleared, through the copies kept here; each
    // listener holds the activity, so removing it drops that reference from the views.
    llOneView.setOnClickListener(null);
    llOneView = null;
    llTwoView.setOnClickListener(null);
    llTwoView = null;
    llThreeView.setOnClickListener(null);
    llThreeView = null;
    ivDeleteLajiView.setOnClickListener(null);
    ivDeleteLajiView = null;
  }
}
