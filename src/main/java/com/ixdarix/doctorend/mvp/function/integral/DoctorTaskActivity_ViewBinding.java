/*
 * ButterKnife binding for DoctorTaskActivity. The constructor finds each annotated view in the
 * source view and stores it in the activity's fields. Clicks on five views go to onViewClicked
 * through debouncing listeners: the two expand toggles, sign-in, growth value and coin count.
 * unbind undoes all of this and throws if called twice.
 */
package com.ixdarix.doctorend.mvp.function.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;

public class DoctorTaskActivity_ViewBinding implements Unbinder {
  private DoctorTaskActivity target;

  /**
   * Holds the clicked view so unbind can still remove its listener after the activity's field is
   * nulled; the other four view fields work the same way.
   */
  private View viewExpandNewTask;

  private View viewExpandDailyTask;

  private View viewTvSignIn;

  private View viewLlGrowthValue;

  private View viewLlCoinNum;

  public DoctorTaskActivity_ViewBinding(DoctorTaskActivity target) {
    // Binding from the decor view searches the whole activity window for every id.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorTaskActivity_ViewBinding(final DoctorTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so layout ids and field types must stay in step.
    target.iv_flag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'iv_flag'", ImageView.class);
    target.iv_portrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'iv_portrait'", ImageView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.rv_sign_in = Utils.findRequiredViewAsType(source, R.id.rv_sign_in, "field 'rv_sign_in'", RecyclerView.class);
    target.rvNew = Utils.findRequiredViewAsType(source, R.id.rv_new, "field 'rvNew'", RecyclerView.class);
    target.rvDaily = Utils.findRequiredViewAsType(source, R.id.rv_daily, "field 'rvDaily'", RecyclerView.class);
    // Found once as a plain View and then cast for the field; that same View gets the click
    // listener, so the field and the listener always refer to one widget.
    view = Utils.findRequiredView(source, R.id.expand_new_task, "field 'expandNewTask' and method 'onViewClicked'");
    target.expandNewTask = Utils.castView(view, R.id.expand_new_task, "field 'expandNewTask'", TextView.class);
    viewExpandNewTask = view;
    // Debouncing drops a second click that arrives before the first has been handled, guarding
    // each toggle against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expand_daily_task, "field 'expandDailyTask' and method 'onViewClicked'");
    target.expandDailyTask = Utils.castView(view, R.id.expand_daily_task, "field 'expandDailyTask'", TextView.class);
    viewExpandDailyTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvGrowthValue = Utils.findRequiredViewAsType(source, R.id.tv_growth_value, "field 'tvGrowthValue'", TextView.class);
    target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tvCoinNum'", TextView.class);
    target.csl = Utils.findRequiredViewAsType(source, R.id.csl, "field 'csl'", ConstraintLayout.class);
    target.tv_sign_in_hint = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_hint, "field 'tv_sign_in_hint'", TextView.class);
    // Sign-in, growth value and coin count are bound for clicks only. The activity has no fields
    // for them, so they are reachable only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "method 'onViewClicked'");
    viewTvSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_growth_value, "method 'onViewClicked'");
    viewLlGrowthValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coin_num, "method 'onViewClicked'");
    viewLlCoinNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorTaskActivity target = this.target;
    // Throws on a second call. this.target is nulled before the fields are cleared, so the check
    // holds for every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer references its views; using a field after
    // unbind gives a NullPointerException.
    target.iv_flag = null;
    target.iv_portrait = null;
    target.tv_grade = null;
    target.tv_num = null;
    target.loadingLayout = null;
    target.rv_sign_in = null;
    target.rvNew = null;
    target.rvDaily = null;
    target.expandNewTask = null;
    target.expandDailyTask = null;
    target.iv = null;
    target.iv1 = null;
    target.tvGrowthValue = null;
    target.tvCoinNum = null;
    target.csl = null;
    target.tv_sign_in_hint = null;

    // Listeners are removed before the references are dropped, since each listener captures the
    // activity.
    viewExpandNewTask.setOnClickListener(null);
    viewExpandNewTask = null;
    viewExpandDailyTask.setOnClickListener(null);
    viewExpandDailyTask = null;
    viewTvSignIn.setOnClickListener(null);
    viewTvSignIn = null;
    viewLlGrowthValue.setOnClickListener(null);
    viewLlGrowthValue = null;
    viewLlCoinNum.setOnClickListener(null);
    viewLlCoinNum = null;
  }
}
