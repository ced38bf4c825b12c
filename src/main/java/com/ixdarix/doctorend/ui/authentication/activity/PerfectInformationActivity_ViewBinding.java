/*
 * Finds PerfectInformationActivity's etRealname, etJglx, etJgmc, etKs, etZc and btNext views under
 * a root view and stores them in the activity's fields. Every one of these except etRealname also
 * gets a debounced click listener that calls the activity's single onViewClicked handler. The
 * clickable views are also kept here, so unbind can detach their listeners after it clears the
 * activity's fields. unbind may run only once per binding.
 */
package com.ixdarix.doctorend.ui.authentication.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class PerfectInformationActivity_ViewBinding implements Unbinder {
  private PerfectInformationActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners set on them. The
   * activity's own EditText and Button fields are cleared separately.
   */
  private View viewEtJglx;

  private View viewEtJgmc;

  private View viewEtKs;

  private View viewEtZc;

  private View viewBtNext;

  /**
   * Searches from the window's decor view, so the content view must already be set. Otherwise the
   * required lookups below throw.
   */
  public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerfectInformationActivity_ViewBinding(final PerfectInformationActivity target, View source) {
    this.target = target;

    View view;
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
    // Each clickable view is looked up once. findRequiredView throws with this description if the
    // id is absent, and castView throws if the view is not an EditText. The same view is then
    // stored in the field, remembered for unbind, and given its listener.
    view = Utils.findRequiredView(source, R.id.et_jglx, "field 'etJglx' and method 'onViewClicked'");
    target.etJglx = Utils.castView(view, R.id.et_jglx, "field 'etJglx'", EditText.class);
    viewEtJglx = view;
    // All five listeners forward to the same onViewClicked, which has to tell the sources apart by
    // the view it receives. DebouncingOnClickListener collapses rapid repeat taps before they
    // reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_jgmc, "field 'etJgmc' and method 'onViewClicked'");
    target.etJgmc = Utils.castView(view, R.id.et_jgmc, "field 'etJgmc'", EditText.class);
    viewEtJgmc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_ks, "field 'etKs' and method 'onViewClicked'");
    target.etKs = Utils.castView(view, R.id.et_ks, "field 'etKs'", EditText.class);
    viewEtKs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_zc, "field 'etZc' and method 'onViewClicked'");
    target.etZc = Utils.castView(view, R.id.et_zc, "field 'etZc'", EditText.class);
    viewEtZc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectInformationActivity target = this.target;
    // Clearing target first makes a second unbind throw here, instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRealname = null;
    target.etJglx = null;
    target.etJgmc = null;
    target.etKs = null;
    target.etZc = null;
    target.btNext = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    viewEtJglx.setOnClickListener(null);
    viewEtJglx = null;
    viewEtJgmc.setOnClickListener(null);
    viewEtJgmc = null;
    viewEtKs.setOnClickListener(null);
    viewEtKs = null;
    viewEtZc.setOnClickListener(null);
    viewEtZc = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
  }
}
