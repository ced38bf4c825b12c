/*
 * Butter Knife binder for KaijuchufangActivity. The constructor finds each annotated view by id
 * under a source view, stores it in the activity's fields, and routes bt_tj clicks to
 * onViewClicked. unbind clears those fields and the listener, and can succeed only once.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class KaijuchufangActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null makes a repeated unbind throw.
   */
  private KaijuchufangActivity target;

  /**
   * Kept only so unbind can detach the listener it installs.
   */
  private View btTjView;

  /**
   * Searches the whole decor view, so the activity's content view must be set first.
   */
  public KaijuchufangActivity_ViewBinding(KaijuchufangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KaijuchufangActivity_ViewBinding(KaijuchufangActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws immediately if the id is missing from the layout or the view has a
    // different class. The quoted text names the field for that message.
    target.tvDjs = Utils.findRequiredViewAsType(source, R.id.tv_djs, "field 'tvDjs'", TextView.class);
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
    target.etZdjg = Utils.findRequiredViewAsType(source, R.id.et_zdjg, "field 'etZdjg'", EditText.class);
    target.etZdyj = Utils.findRequiredViewAsType(source, R.id.et_zdyj, "field 'etZdyj'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_tj, "method 'onViewClicked'");
    btTjView = view;
    // The debouncing listener ignores a click that comes right after one already handled, which
    // keeps submit from firing twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KaijuchufangActivity target = this.target;
    // Fails fast when the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field, including the countdown view tvDjs, leaves the activity holding
    // no views.
    target.tvDjs = null;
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
    target.etZdjg = null;
    target.etZdyj = null;

    // Detaching the listener stops late clicks from calling into the cleared activity.
    btTjView.setOnClickListener(null);
    btTjView = null;
  }
}
