/*
 * Wires a MineFragment to its inflated layout. The constructor looks up each view by resource ID
 * under the given root and stores most of them in the fragment's fields. It also hooks twenty
 * views to the fragment's single onViewClicked handler through debouncing click listeners. The
 * binding keeps its own reference to every clickable view so that unbind can later detach those
 * listeners. After unbind the fragment's view fields are null, and a second unbind throws.
 */
package com.ixdarix.doctorend.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which is also how a repeated unbind
   * is detected.
   */
  private MineFragment target;

  /**
   * Each View field here holds one clickable view so unbind can remove its listener; there is one
   * per click binding, twenty in all, assigned in the constructor and cleared in unbind in the
   * same order.
   */
  private View ivPictureView;

  private View ivShowCloseView;

  private View ivErweimaView;

  private View llGhjlView;

  private View llCfjlView;

  private View llWzjlView;

  private View llZzjlView;

  private View llXxwzView;

  private View llHzydView;

  private View llDzcfView;

  private View llTwwzView;

  private View llYpfwView;

  private View llSrysView;

  private View tvTaskCenterView;

  /**
   * From here down the clickable views have no matching field on the fragment, so these binding
   * fields are the only references kept to them.
   */
  private View ivSetView;

  private View llAdviceView;

  private View llTaskCenterView;

  private View llAccountView;

  private View tvSkipView;

  private View llCoinView;

  /**
   * The source must be the root that contains every ID below; any missing or mistyped view throws
   * during this constructor and no binding is returned.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the quoted field if R.id.srl is absent
    // or is not a SmartRefreshLayout, so a broken layout fails at bind time rather than as a later
    // null.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // Reused for every click-bound view: the raw view is needed both for the cast into the
    // fragment field and for storing in this binding.
    View view;
    // Looked up once as a plain View and then cast separately, so the same instance becomes both
    // the fragment's ivPicture and the listener holder; the description names both uses for the
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onViewClicked'");
    target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    ivPictureView = view;
    // Every listener forwards to the same onViewClicked, so the fragment must tell the sources
    // apart by the view it receives, such as its ID. DebouncingOnClickListener shares one enabled
    // flag across all its instances, so a second tap on any of these views before the posted
    // re-enable runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDname = Utils.findRequiredViewAsType(source, R.id.tv_dname, "field 'tvDname'", TextView.class);
    target.tvGnameDepname = Utils.findRequiredViewAsType(source, R.id.tv_gname_depname, "field 'tvGnameDepname'", TextView.class);
    target.tvHname = Utils.findRequiredViewAsType(source, R.id.tv_hname, "field 'tvHname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_show_close, "field 'ivShowClose' and method 'onViewClicked'");
    target.ivShowClose = Utils.castView(view, R.id.iv_show_close, "field 'ivShowClose'", ImageView.class);
    ivShowCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_erweima, "field 'ivErweima' and method 'onViewClicked'");
    target.ivErweima = Utils.castView(view, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
    ivErweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound only with findRequiredViewAsType, like tvPicState, get no listener, so unbind
    // only nulls their fragment field.
    target.tvPicState = Utils.findRequiredViewAsType(source, R.id.tv_pic_state, "field 'tvPicState'", TextView.class);
    // ll_ghjl is bound as a LinearLayout; if the layout declares that ID with another view type,
    // castView throws here.
    view = Utils.findRequiredView(source, R.id.ll_ghjl, "field 'll_ghjl' and method 'onViewClicked'");
    target.ll_ghjl = Utils.castView(view, R.id.ll_ghjl, "field 'll_ghjl'", LinearLayout.class);
    llGhjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNoallmoney = Utils.findRequiredViewAsType(source, R.id.tv_noallmoney, "field 'tvNoallmoney'", TextView.class);
    target.tvNoymoney = Utils.findRequiredViewAsType(source, R.id.tv_noymoney, "field 'tvNoymoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cfjl, "field 'll_cfjl' and method 'onViewClicked'");
    target.ll_cfjl = Utils.castView(view, R.id.ll_cfjl, "field 'll_cfjl'", LinearLayout.class);
    llCfjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wzjl, "field 'll_wzjl' and method 'onViewClicked'");
    target.ll_wzjl = Utils.castView(view, R.id.ll_wzjl, "field 'll_wzjl'", LinearLayout.class);
    llWzjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zzjl, "field 'll_zzjl' and method 'onViewClicked'");
    target.ll_zzjl = Utils.castView(view, R.id.ll_zzjl, "field 'll_zzjl'", LinearLayout.class);
    llZzjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xxwz, "field 'll_xxwz' and method 'onViewClicked'");
    target.ll_xxwz = Utils.castView(view, R.id.ll_xxwz, "field 'll_xxwz'", LinearLayout.class);
    llXxwzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Several rows pair a clickable LinearLayout with a TextView of the same suffix; only the
    // layout receives clicks, while the text view is just stored.
    target.tv_xxwz = Utils.findRequiredViewAsType(source, R.id.tv_xxwz, "field 'tv_xxwz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hzyd, "field 'll_hzyd' and method 'onViewClicked'");
    target.ll_hzyd = Utils.castView(view, R.id.ll_hzyd, "field 'll_hzyd'", LinearLayout.class);
    llHzydView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_hzyd = Utils.findRequiredViewAsType(source, R.id.tv_hzyd, "field 'tv_hzyd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dzcf, "field 'll_dzcf' and method 'onViewClicked'");
    target.ll_dzcf = Utils.castView(view, R.id.ll_dzcf, "field 'll_dzcf'", LinearLayout.class);
    llDzcfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_dzcf = Utils.findRequiredViewAsType(source, R.id.tv_dzcf, "field 'tv_dzcf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_twwz, "field 'll_twwz' and method 'onViewClicked'");
    target.ll_twwz = Utils.castView(view, R.id.ll_twwz, "field 'll_twwz'", LinearLayout.class);
    llTwwzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_twwz = Utils.findRequiredViewAsType(source, R.id.tv_twwz, "field 'tv_twwz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ypfw, "field 'll_ypfw' and method 'onViewClicked'");
    target.ll_ypfw = Utils.castView(view, R.id.ll_ypfw, "field 'll_ypfw'", LinearLayout.class);
    llYpfwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_ypfw = Utils.findRequiredViewAsType(source, R.id.tv_ypfw, "field 'tv_ypfw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_srys, "field 'll_srys' and method 'onViewClicked'");
    target.ll_srys = Utils.castView(view, R.id.ll_srys, "field 'll_srys'", LinearLayout.class);
    llSrysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_srys = Utils.findRequiredViewAsType(source, R.id.tv_srys, "field 'tv_srys'", TextView.class);
    target.tv_doctor_grade = Utils.findRequiredViewAsType(source, R.id.tv_doctor_grade, "field 'tv_doctor_grade'", TextView.class);
    target.tv_coin_num = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tv_coin_num'", TextView.class);
    target.tv_today_add = Utils.findRequiredViewAsType(source, R.id.tv_today_add, "field 'tv_today_add'", TextView.class);
    // LoadingLayout is cast like any platform view, so the element with this ID must be that class
    // or a subclass or the cast check throws.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    // Both cl_not_login and cl_doctor_info are required, so the layout must contain both
    // containers when the binding is made.
    target.cl_not_login = Utils.findRequiredViewAsType(source, R.id.cl_not_login, "field 'cl_not_login'", ConstraintLayout.class);
    target.cl_doctor_info = Utils.findRequiredViewAsType(source, R.id.cl_doctor_info, "field 'cl_doctor_info'", ConstraintLayout.class);
    // tv_task_center and ll_task_center below both forward to onViewClicked as different views, so
    // the handler must accept either ID.
    view = Utils.findRequiredView(source, R.id.tv_task_center, "field 'tv_task_center' and method 'onViewClicked'");
    target.tv_task_center = Utils.castView(view, R.id.tv_task_center, "field 'tv_task_center'", TextView.class);
    tvTaskCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // With only the method in the description, iv_set is never stored on the fragment; a missing
    // iv_set still throws, and the message names just onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_set, "method 'onViewClicked'");
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_advice, "method 'onViewClicked'");
    llAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_center, "method 'onViewClicked'");
    llTaskCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "method 'onViewClicked'");
    llAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last click binding. A view added to this sequence needs a binding field, a listener here and
    // a reset in unbind, or its listener keeps the fragment reachable after unbind.
    view = Utils.findRequiredView(source, R.id.ll_coin, "method 'onViewClicked'");
    llCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the fragment's view references and this binding's listeners; it may be called at most
   * once per binding.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above fires on any later call; the local copy
    // keeps the fragment usable for the remaining lines.
    this.target = null;

    // Only the 33 fragment fields that the constructor assigned are reset; views reachable solely
    // through this binding are handled after them.
    target.srl = null;
    target.ivPicture = null;
    target.tvDname = null;
    target.tvGnameDepname = null;
    target.tvHname = null;
    target.ivShowClose = null;
    target.ivErweima = null;
    target.tvPicState = null;
    target.ll_ghjl = null;
    target.tvNoallmoney = null;
    target.tvNoymoney = null;
    target.ll_cfjl = null;
    target.ll_wzjl = null;
    target.ll_zzjl = null;
    target.ll_xxwz = null;
    target.tv_xxwz = null;
    target.ll_hzyd = null;
    target.tv_hzyd = null;
    target.ll_dzcf = null;
    target.tv_dzcf = null;
    target.ll_twwz = null;
    target.tv_twwz = null;
    target.ll_ypfw = null;
    target.tv_ypfw = null;
    target.ll_srys = null;
    target.tv_srys = null;
    target.tv_doctor_grade = null;
    target.tv_coin_num = null;
    target.tv_today_add = null;
    target.loadingLayout = null;
    target.cl_not_login = null;
    target.cl_doctor_info = null;
    target.tv_task_center = null;

    // Each anonymous listener captured the fragment as target, so removing it drops the view's
    // hold on the fragment; nulling the field then drops this binding's hold on the view.
    ivPictureView.setOnClickListener(null);
    ivPictureView = null;
    ivShowCloseView.setOnClickListener(null);
    ivShowCloseView = null;
    ivErweimaView.setOnClickListener(null);
    ivErweimaView = null;
    llGhjlView.setOnClickListener(null);
    llGhjlView = null;
    llCfjlView.setOnClickListener(null);
    llCfjlView = null;
    llWzjlView.setOnClickListener(null);
    llWzjlView = null;
    llZzjlView.setOnClickListener(null);
    llZzjlView = null;
    llXxwzView.setOnClickListener(null);
    llXxwzView = null;
    llHzydView.setOnClickListener(null);
    llHzydView = null;
    llDzcfView.setOnClickListener(null);
    llDzcfView = null;
    llTwwzView.setOnClickListener(null);
    llTwwzView = null;
    llYpfwView.setOnClickListener(null);
    llYpfwView = null;
    llSrysView.setOnClickListener(null);
    llSrysView = null;
    tvTaskCenterView.setOnClickListener(null);
    tvTaskCenterView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    llAdviceView.setOnClickListener(null);
    llAdviceView = null;
    llTaskCenterView.setOnClickListener(null);
    llTaskCenterView = null;
    llAccountView.setOnClickListener(null);
    llAccountView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    // Last reset, matching the last binding in the constructor; keep the two sequences in step
    // when adding or removing a view.
    llCoinView.setOnClickListener(null);
    llCoinView = null;
  }
}
