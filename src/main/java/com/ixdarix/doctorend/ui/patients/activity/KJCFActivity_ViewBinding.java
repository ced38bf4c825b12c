/*
 * Binds KJCFActivity's views with ButterKnife: the constructor looks up seven views by id into the
 * activity's fields and attaches a click listener to four more, all forwarding to onViewClicked,
 * and unbind later clears both. The four clickable views are also kept in this object so unbind
 * can detach their listeners. One binding object serves one activity and can be unbound only once.
 */
package com.ixdarix.doctorend.ui.patients.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class KJCFActivity_ViewBinding implements Unbinder {
  private KJCFActivity target;

  private View viewTvSccf;

  private View viewTvDrugInfo;

  private View viewRlHzxx;

  private View viewRlDrugstore;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public KJCFActivity_ViewBinding(KJCFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KJCFActivity_ViewBinding(final KJCFActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_drug = Utils.findRequiredViewAsType(source, R.id.ll_drug, "field 'll_drug'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sccf, "method 'onViewClicked'");
    viewTvSccf = view;
    // DebouncingOnClickListener drops rapid repeat clicks; each of the four listeners passes the
    // clicked view to the same onViewClicked, so one handler serves all four.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drug_info, "method 'onViewClicked'");
    viewTvDrugInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hzxx, "method 'onViewClicked'");
    viewRlHzxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drugstore, "method 'onViewClicked'");
    viewRlDrugstore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    KJCFActivity target = this.target;
    // A second unbind call fails here, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.et1 = null;
    target.et2 = null;
    target.rv = null;
    target.ll_drug = null;

    // Removing the listeners drops the references to the activity that these views held through
    // the anonymous listener classes.
    viewTvSccf.setOnClickListener(null);
    viewTvSccf = null;
    viewTvDrugInfo.setOnClickListener(null);
    viewTvDrugInfo = null;
    viewRlHzxx.setOnClickListener(null);
    viewRlHzxx = null;
    viewRlDrugstore.setOnClickListener(null);
    viewRlDrugstore = null;
  }
}
