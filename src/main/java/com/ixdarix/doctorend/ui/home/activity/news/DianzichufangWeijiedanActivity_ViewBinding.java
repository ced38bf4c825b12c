/*
 * Connects DianzichufangWeijiedanActivity to its layout. It looks up each view by id, stores it in
 * the matching field of the activity, and routes clicks on the two buttons to onViewClicked.
 * unbind reverses this by clearing the fields and the button listeners, and it may run only once
 * per binding.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class DianzichufangWeijiedanActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private DianzichufangWeijiedanActivity target;

  /**
   * jjjdView and kjcfView keep the two button views so that unbind can detach the listeners set on
   * them.
   */
  private View jjjdView;

  private View kjcfView;

  public DianzichufangWeijiedanActivity_ViewBinding(DianzichufangWeijiedanActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DianzichufangWeijiedanActivity_ViewBinding(final DianzichufangWeijiedanActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that message.
    target.rvCfzdyp = Utils.findRequiredViewAsType(source, R.id.rv_cfzdyp, "field 'rvCfzdyp'", RecyclerView.class);
    target.tvDrugstoreName = Utils.findRequiredViewAsType(source, R.id.tv_drugstore_name, "field 'tvDrugstoreName'", TextView.class);
    target.tvYdly = Utils.findRequiredViewAsType(source, R.id.tv_ydly, "field 'tvYdly'", TextView.class);
    target.tvCfsqsj = Utils.findRequiredViewAsType(source, R.id.tv_cfsqsj, "field 'tvCfsqsj'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvGgn = Utils.findRequiredViewAsType(source, R.id.tv_ggn, "field 'tvGgn'", TextView.class);
    target.tvGms = Utils.findRequiredViewAsType(source, R.id.tv_gms, "field 'tvGms'", TextView.class);
    target.tvByqk = Utils.findRequiredViewAsType(source, R.id.tv_byqk, "field 'tvByqk'", TextView.class);
    target.tvSgn = Utils.findRequiredViewAsType(source, R.id.tv_sgn, "field 'tvSgn'", TextView.class);
    target.tvGwbs = Utils.findRequiredViewAsType(source, R.id.tv_gwbs, "field 'tvGwbs'", TextView.class);
    target.tvHzzs = Utils.findRequiredViewAsType(source, R.id.tv_hzzs, "field 'tvHzzs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_jjjd, "method 'onViewClicked'");
    jjjdView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Both buttons forward to the same
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_kjcf, "method 'onViewClicked'");
    kjcfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DianzichufangWeijiedanActivity target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCfzdyp = null;
    target.tvDrugstoreName = null;
    target.tvYdly = null;
    target.tvCfsqsj = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvGgn = null;
    target.tvGms = null;
    target.tvByqk = null;
    target.tvSgn = null;
    target.tvGwbs = null;
    target.tvHzzs = null;

    // Detaching the listeners drops their captured reference to the target activity.
    jjjdView.setOnClickListener(null);
    jjjdView = null;
    kjcfView.setOnClickListener(null);
    kjcfView = null;
  }
}
