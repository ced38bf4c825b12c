/*
 * Butter Knife binder for JujuejiedanActivity. The constructor finds each annotated view by id
 * under a source view and writes it into the activity's fields, then connects the bt_jjjd button
 * to onViewClicked. unbind reverses this: it clears the fields, detaches the click listener, and
 * drops the activity reference. The binding can be cleared only once.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class JujuejiedanActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, and a second unbind then fails.
   */
  private JujuejiedanActivity target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View btJjjdView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  public JujuejiedanActivity_ViewBinding(JujuejiedanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JujuejiedanActivity_ViewBinding(JujuejiedanActivity target, View source) {
    this.target = target;

    View view;
    // Throws at once if the id is absent or the view has another type. The quoted text names the
    // field in that error.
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
    target.etJjyy = Utils.findRequiredViewAsType(source, R.id.et_jjyy, "field 'etJjyy'", EditText.class);
    // The button is looked up without a cast because it is only used to attach the click handler.
    view = Utils.findRequiredView(source, R.id.bt_jjjd, "method 'onViewClicked'");
    btJjjdView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one already handled, which
    // stops a double tap from posting the rejection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JujuejiedanActivity target = this.target;
    // A second unbind throws here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.etJjyy = null;

    // Removing the listener stops a later click from reaching an activity whose fields are now
    // null.
    btJjjdView.setOnClickListener(null);
    btJjjdView = null;
  }
}
