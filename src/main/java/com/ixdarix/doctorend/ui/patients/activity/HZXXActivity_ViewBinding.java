/*
 * Connects the HZXXActivity screen's views to that activity's fields and sends clicks on twelve of
 * the views to its onViewClicked method. The constructor looks up every view by id and assigns
 * each field. For each view that gets a click listener, it also keeps its own reference so the
 * listener can be detached later. Call the constructor only after the activity's content view is
 * in place. Call unbind exactly once: it clears the activity's fields and the listeners, and a
 * second call throws.
 */
package com.ixdarix.doctorend.ui.patients.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class HZXXActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which marks the binding as
   * already cleared.
   */
  private HZXXActivity target;

  /**
   * Each of these *View fields holds a view that has a click listener, so unbind can remove that
   * listener. For the save and pick-someone views these are the only references, because the
   * activity has no field for them.
   */
  private View tvGgnZcView;

  private View tvGgnQtView;

  private View tvSgnZcView;

  private View tvSgnQtView;

  private View tvByqkZcView;

  private View tvByqkQtView;

  private View tvGmsZcView;

  private View tvGmsQtView;

  private View tvJwbsZcView;

  private View tvJwbsQtView;

  private View tvSaveView;

  private View rlPickSomeoneView;

  /**
   * Looks views up from the window's decor view, so the layout must already be set on the activity
   * or the required lookups fail.
   */
  public HZXXActivity_ViewBinding(HZXXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required lookup throws when the id is missing from source. The quoted description is only
   * used to name the field or method in that error.
   */
  public HZXXActivity_ViewBinding(final HZXXActivity target, View source) {
    this.target = target;

    // Reused for every view that gets a listener, so each of those is looked up once and the same
    // object becomes both the field value and the listener owner.
    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ggn_zc, "field 'tvGgnZc' and method 'onViewClicked'");
    target.tvGgnZc = Utils.castView(view, R.id.tv_ggn_zc, "field 'tvGgnZc'", TextView.class);
    tvGgnZcView = view;
    // The debouncing listener drops rapid repeated clicks, so one fast double tap triggers the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, because that is the only way the single shared
        // handler can tell the twelve sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ggn_qt, "field 'tvGgnQt' and method 'onViewClicked'");
    target.tvGgnQt = Utils.castView(view, R.id.tv_ggn_qt, "field 'tvGgnQt'", TextView.class);
    tvGgnQtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit fields have no click handling, so they are only found and cast, and no extra
    // reference is kept.
    target.etGgn = Utils.findRequiredViewAsType(source, R.id.et_ggn, "field 'etGgn'", EditText.class);
    target.tvSgn = Utils.findRequiredViewAsType(source, R.id.tv_sgn, "field 'tvSgn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sgn_zc, "field 'tvSgnZc' and method 'onViewClicked'");
    target.tvSgnZc = Utils.castView(view, R.id.tv_sgn_zc, "field 'tvSgnZc'", TextView.class);
    tvSgnZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sgn_qt, "field 'tvSgnQt' and method 'onViewClicked'");
    target.tvSgnQt = Utils.castView(view, R.id.tv_sgn_qt, "field 'tvSgnQt'", TextView.class);
    tvSgnQtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSgn = Utils.findRequiredViewAsType(source, R.id.et_sgn, "field 'etSgn'", EditText.class);
    target.tvByqk = Utils.findRequiredViewAsType(source, R.id.tv_byqk, "field 'tvByqk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_byqk_zc, "field 'tvByqkZc' and method 'onViewClicked'");
    target.tvByqkZc = Utils.castView(view, R.id.tv_byqk_zc, "field 'tvByqkZc'", TextView.class);
    tvByqkZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_byqk_qt, "field 'tvByqkQt' and method 'onViewClicked'");
    target.tvByqkQt = Utils.castView(view, R.id.tv_byqk_qt, "field 'tvByqkQt'", TextView.class);
    tvByqkQtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etByqk = Utils.findRequiredViewAsType(source, R.id.et_byqk, "field 'etByqk'", EditText.class);
    target.tvGms = Utils.findRequiredViewAsType(source, R.id.tv_gms, "field 'tvGms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gms_zc, "field 'tvGmsZc' and method 'onViewClicked'");
    target.tvGmsZc = Utils.castView(view, R.id.tv_gms_zc, "field 'tvGmsZc'", TextView.class);
    tvGmsZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gms_qt, "field 'tvGmsQt' and method 'onViewClicked'");
    target.tvGmsQt = Utils.castView(view, R.id.tv_gms_qt, "field 'tvGmsQt'", TextView.class);
    tvGmsQtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGms = Utils.findRequiredViewAsType(source, R.id.et_gms, "field 'etGms'", EditText.class);
    target.tvJwbs = Utils.findRequiredViewAsType(source, R.id.tv_jwbs, "field 'tvJwbs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jwbs_zc, "field 'tvJwbsZc' and method 'onViewClicked'");
    target.tvJwbsZc = Utils.castView(view, R.id.tv_jwbs_zc, "field 'tvJwbsZc'", TextView.class);
    tvJwbsZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jwbs_qt, "field 'tvJwbsQt' and method 'onViewClicked'");
    target.tvJwbsQt = Utils.castView(view, R.id.tv_jwbs_qt, "field 'tvJwbsQt'", TextView.class);
    tvJwbsQtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etJwbs = Utils.findRequiredViewAsType(source, R.id.et_jwbs, "field 'etJwbs'", EditText.class);
    // The save button is bound only for its click, so it has no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pick-someone row is likewise bound only for its click.
    view = Utils.findRequiredView(source, R.id.rl_pick_someone, "method 'onViewClicked'");
    rlPickSomeoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HZXXActivity target = this.target;
    // Checked first, so a repeated unbind fails loudly instead of reaching the already-nulled view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the activity's view fields stops it from holding on to views after the screen is
    // gone.
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvGgnZc = null;
    target.tvGgnQt = null;
    target.etGgn = null;
    target.tvSgn = null;
    target.tvSgnZc = null;
    target.tvSgnQt = null;
    target.etSgn = null;
    target.tvByqk = null;
    target.tvByqkZc = null;
    target.tvByqkQt = null;
    target.etByqk = null;
    target.tvGms = null;
    target.tvGmsZc = null;
    target.tvGmsQt = null;
    target.etGms = null;
    target.tvJwbs = null;
    target.tvJwbsZc = null;
    target.tvJwbsQt = null;
    target.etJwbs = null;

    // Each listener is an anonymous class that captures the activity, so removing it ends the
    // view's reference back to the activity before the binding's own reference is dropped.
    tvGgnZcView.setOnClickListener(null);
    tvGgnZcView = null;
    tvGgnQtView.setOnClickListener(null);
    tvGgnQtView = null;
    tvSgnZcView.setOnClickListener(null);
    tvSgnZcView = null;
    tvSgnQtView.setOnClickListener(null);
    tvSgnQtView = null;
    tvByqkZcView.setOnClickListener(null);
    tvByqkZcView = null;
    tvByqkQtView.setOnClickListener(null);
    tvByqkQtView = null;
    tvGmsZcView.setOnClickListener(null);
    tvGmsZcView = null;
    tvGmsQtView.setOnClickListener(null);
    tvGmsQtView = null;
    tvJwbsZcView.setOnClickListener(null);
    tvJwbsZcView = null;
    tvJwbsQtView.setOnClickListener(null);
    tvJwbsQtView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlPickSomeoneView.setOnClickListener(null);
    rlPickSomeoneView = null;
  }
}
