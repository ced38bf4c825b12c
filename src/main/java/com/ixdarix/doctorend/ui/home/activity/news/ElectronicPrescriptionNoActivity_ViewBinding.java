/*
 * Connects ElectronicPrescriptionNoActivity to its layout through Butter Knife. The constructor
 * looks up thirteen views by id under a root view and stores them in the activity's fields. It
 * attaches debounced click listeners to twelve of them, and each listener forwards to the
 * activity's single onViewClicked method. The clickable views are also kept in this object's own
 * fields so that unbind can later detach their listeners. Binding happens once, after the layout
 * is in place, and a second unbind call throws.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class ElectronicPrescriptionNoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private ElectronicPrescriptionNoActivity target;

  /**
   * These twelve fields repeat the clickable views so unbind can still reach them after it has
   * nulled the activity's own fields; tv_again has no entry here because it gets no listener.
   */
  private View btKtcffwView;
  private View ivPictureView;
  private View tvStartView;
  private View tvEndView;
  private View tvEverydayView;
  private View tvMondayView;
  private View tvTuesdayView;
  private View tvWednesdayView;
  private View tvThursdayView;
  private View tvFridayView;
  private View tvSaturdayView;
  private View tvSundayView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required-view lookups below fail with an exception.
   */
  public ElectronicPrescriptionNoActivity_ViewBinding(ElectronicPrescriptionNoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view goes through the same steps: look it up, cast it into the activity's field, remember
   * it here, then attach the listener. If any id is absent or a view has the wrong type, Butter
   * Knife throws and the views after it stay unbound.
   */
  public ElectronicPrescriptionNoActivity_ViewBinding(final ElectronicPrescriptionNoActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the id cannot be found,
    // naming both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.bt_ktcffw, "field 'btKtcffw' and method 'onViewClicked'");
    target.btKtcffw = Utils.castView(view, R.id.bt_ktcffw, "field 'btKtcffw'", Button.class);
    btKtcffwView = view;
    // The debouncing listener ignores a rapid repeat click, and target is final so the anonymous
    // listener can call back into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener routes to the same method, which receives the clicked View and must tell
        // the twelve sources apart itself.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onViewClicked'");
    target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    ivPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onViewClicked'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tv_end' and method 'onViewClicked'");
    target.tv_end = Utils.castView(view, R.id.tv_end, "field 'tv_end'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_again is only looked up and cast, with no listener, so a click on it never reaches
    // onViewClicked.
    target.tv_again = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tv_again'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_everyday, "field 'tvEveryday' and method 'onViewClicked'");
    target.tvEveryday = Utils.castView(view, R.id.tv_everyday, "field 'tvEveryday'", TextView.class);
    tvEverydayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Monday, "field 'tvMonday' and method 'onViewClicked'");
    target.tvMonday = Utils.castView(view, R.id.tv_Monday, "field 'tvMonday'", TextView.class);
    tvMondayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Tuesday, "field 'tvTuesday' and method 'onViewClicked'");
    target.tvTuesday = Utils.castView(view, R.id.tv_Tuesday, "field 'tvTuesday'", TextView.class);
    tvTuesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Wednesday, "field 'tvWednesday' and method 'onViewClicked'");
    target.tvWednesday = Utils.castView(view, R.id.tv_Wednesday, "field 'tvWednesday'", TextView.class);
    tvWednesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Thursday, "field 'tvThursday' and method 'onViewClicked'");
    target.tvThursday = Utils.castView(view, R.id.tv_Thursday, "field 'tvThursday'", TextView.class);
    tvThursdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Friday, "field 'tvFriday' and method 'onViewClicked'");
    target.tvFriday = Utils.castView(view, R.id.tv_Friday, "field 'tvFriday'", TextView.class);
    tvFridayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Saturday, "field 'tvSaturday' and method 'onViewClicked'");
    target.tvSaturday = Utils.castView(view, R.id.tv_Saturday, "field 'tvSaturday'", TextView.class);
    tvSaturdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Sunday, "field 'tvSunday' and method 'onViewClicked'");
    target.tvSunday = Utils.castView(view, R.id.tv_Sunday, "field 'tvSunday'", TextView.class);
    tvSundayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field so the rest of the method can still
    // null the activity's views.
    ElectronicPrescriptionNoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above instead of
    // touching released views.
    this.target = null;

    target.btKtcffw = null;
    target.ivPicture = null;
    target.tv_start = null;
    target.tv_end = null;
    target.tv_again = null;
    target.tvEveryday = null;
    target.tvMonday = null;
    target.tvTuesday = null;
    target.tvWednesday = null;
    target.tvThursday = null;
    target.tvFriday = null;
    target.tvSaturday = null;
    target.tvSunday = null;

    // Removing each listener drops that listener's reference to the activity, so views that
    // outlive the activity no longer keep it reachable.
    btKtcffwView.setOnClickListener(null);
    btKtcffwView = null;
    ivPictureView.setOnClickListener(null);
    ivPictureView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    tvEverydayView.setOnClickListener(null);
    tvEverydayView = null;
    tvMondayView.setOnClickListener(null);
    tvMondayView = null;
    tvTuesdayView.setOnClickListener(null);
    tvTuesdayView = null;
    tvWednesdayView.setOnClickListener(null);
    tvWednesdayView = null;
    tvThursdayView.setOnClickListener(null);
    tvThursdayView = null;
    tvFridayView.setOnClickListener(null);
    tvFridayView = null;
    tvSaturdayView.setOnClickListener(null);
    tvSaturdayView = null;
    tvSundayView.setOnClickListener(null);
    tvSundayView = null;
  }
}
