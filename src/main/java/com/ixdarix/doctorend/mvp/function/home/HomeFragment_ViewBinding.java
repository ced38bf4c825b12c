/*
 * Binds the home fragment's views to a layout root. The constructor looks up each view by resource
 * id and casts it into the matching fragment field. For ten of the views it also installs a click
 * listener that forwards to the fragment's single onViewClicked handler, and keeps the view so the
 * listener can be removed later. unbind undoes all of this exactly once: it nulls the fragment's
 * fields, clears the listeners and drops the kept views. A second call to unbind throws.
 */
package com.ixdarix.doctorend.mvp.function.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;
import com.ixdarix.doctorend.wighet.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so the fragment keeps this instance and calls unbind when its
 * views are no longer valid.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * This is set back to null in unbind, and that null is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * These views are kept only so unbind can detach their click listeners; nothing else reads them.
   */
  private View bannerView;
  private View tvLoginView;
  private View llLaterView;
  private View llXswzBeforeView;
  private View llXxmzBeforeView;
  private View tvHintView;
  private View llViewAllView;
  private View llSdkyysdView;
  private View ivMpView;
  private View tvMorexxmzView;

  /**
   * The source view must contain every id looked up here. findRequiredView throws if one is
   * missing, and the descriptive string goes into that error message. The constructor therefore
   * either binds everything or fails.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The banner is both a field and a click target, so it is first found as a plain View, then
    // cast for the field, and the same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.banner, "field 'banner' and method 'onViewClicked'");
    target.banner = Utils.castView(view, R.id.banner, "field 'banner'", Banner.class);
    bannerView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself on
    // the main thread, so a rapid double tap produces one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click in this class reaches the same handler, which must tell the views apart by
        // their id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step and keeps no extra reference.
    target.gvTopIcon = Utils.findRequiredViewAsType(source, R.id.gv_top_icon, "field 'gvTopIcon'", RecyclerView.class);
    target.rvHomeMyms = Utils.findRequiredViewAsType(source, R.id.rv_home_myms, "field 'rvHomeMyms'", RecyclerView.class);
    target.rvHomeXswz = Utils.findRequiredViewAsType(source, R.id.rv_home_xswz, "field 'rvHomeXswz'", RecyclerView.class);
    target.rvHomeXxmz = Utils.findRequiredViewAsType(source, R.id.rv_home_xxmz, "field 'rvHomeXxmz'", RecyclerView.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_later, "field 'll_later' and method 'onViewClicked'");
    target.ll_later = Utils.castView(view, R.id.ll_later, "field 'll_later'", LinearLayout.class);
    llLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_before = Utils.findRequiredViewAsType(source, R.id.ll_before, "field 'll_before'", LinearLayout.class);
    target.tv_patient_num = Utils.findRequiredViewAsType(source, R.id.tv_patient_num, "field 'tv_patient_num'", TextView.class);
    target.tv_drugstore_num = Utils.findRequiredViewAsType(source, R.id.tv_drugstore_num, "field 'tv_drugstore_num'", TextView.class);
    target.tv_shop_num = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tv_shop_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xswz_before, "field 'll_xswz_before' and method 'onViewClicked'");
    target.ll_xswz_before = Utils.castView(view, R.id.ll_xswz_before, "field 'll_xswz_before'", LinearLayout.class);
    llXswzBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_xswz_after = Utils.findRequiredViewAsType(source, R.id.ll_xswz_after, "field 'll_xswz_after'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_xxmz_before, "field 'll_xxmz_before' and method 'onViewClicked'");
    target.ll_xxmz_before = Utils.castView(view, R.id.ll_xxmz_before, "field 'll_xxmz_before'", LinearLayout.class);
    llXxmzBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_xxmz_after = Utils.findRequiredViewAsType(source, R.id.ll_xxmz_after, "field 'll_xxmz_after'", LinearLayout.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    target.rl_db = Utils.findRequiredViewAsType(source, R.id.rl_db, "field 'rl_db'", RelativeLayout.class);
    target.iv_before = Utils.findRequiredViewAsType(source, R.id.iv_before, "field 'iv_before'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tv_hint' and method 'onViewClicked'");
    target.tv_hint = Utils.castView(view, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    tvHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_pay_inquiry = Utils.findRequiredViewAsType(source, R.id.iv_pay_inquiry, "field 'iv_pay_inquiry'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_view_all, "field 'll_view_all' and method 'onViewClicked'");
    target.ll_view_all = Utils.castView(view, R.id.ll_view_all, "field 'll_view_all'", LinearLayout.class);
    llViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_doctor_grade = Utils.findRequiredViewAsType(source, R.id.tv_doctor_grade, "field 'tv_doctor_grade'", TextView.class);
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    // Only a listener is bound here, not a fragment field, so the kept View is the sole reference
    // unbind has for clearing it. The same holds for the two bindings that follow.
    view = Utils.findRequiredView(source, R.id.ll_sdkyysd, "method 'onViewClicked'");
    llSdkyysdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mp, "method 'onViewClicked'");
    ivMpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_morexxmz, "method 'onViewClicked'");
    tvMorexxmzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second unbind sees null
    // and throws instead of nulling fields twice.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so fragment code that runs after
    // unbind must not use them.
    target.banner = null;
    target.gvTopIcon = null;
    target.rvHomeMyms = null;
    target.rvHomeXswz = null;
    target.rvHomeXxmz = null;
    target.smart_refresh_layout = null;
    target.iv_status = null;
    target.tv_login = null;
    target.ll_later = null;
    target.ll_before = null;
    target.tv_patient_num = null;
    target.tv_drugstore_num = null;
    target.tv_shop_num = null;
    target.ll_xswz_before = null;
    target.ll_xswz_after = null;
    target.ll_xxmz_before = null;
    target.ll_xxmz_after = null;
    target.tv_label = null;
    target.iv = null;
    target.tv_hospital = null;
    target.iv_head = null;
    target.tv_doctor_name = null;
    target.rl_db = null;
    target.iv_before = null;
    target.tv_hint = null;
    target.iv_pay_inquiry = null;
    target.ll_view_all = null;
    target.tv_doctor_grade = null;
    target.rv_type = null;
    target.loadingLayout = null;

    // Each anonymous listener captures the fragment, so clearing the listeners stops the views
    // from keeping the fragment reachable. These references are never null here, because the
    // constructor either assigned all of them or threw.
    bannerView.setOnClickListener(null);
    bannerView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    llLaterView.setOnClickListener(null);
    llLaterView = null;
    llXswzBeforeView.setOnClickListener(null);
    llXswzBeforeView = null;
    llXxmzBeforeView.setOnClickListener(null);
    llXxmzBeforeView = null;
    tvHintView.setOnClickListener(null);
    tvHintView = null;
    llViewAllView.setOnClickListener(null);
    llViewAllView = null;
    llSdkyysdView.setOnClickListener(null);
    llSdkyysdView = null;
    ivMpView.setOnClickListener(null);
    ivMpView = null;
    tvMorexxmzView.setOnClickListener(null);
    tvMorexxmzView = null;
  }
}
