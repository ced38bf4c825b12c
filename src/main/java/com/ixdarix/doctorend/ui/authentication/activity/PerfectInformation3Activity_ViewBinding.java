/*
 * Wires PerfectInformation3Activity's view fields to the views in its layout and routes clicks on
 * seven of them to the activity's single onViewClicked(View) method. The constructor looks up each
 * view by id under a root view and casts it into the activity field. For each clickable view it
 * also keeps its own reference, so the listener can be removed later. unbind() undoes all of this:
 * it clears every activity field and every listener it set, and a second call fails.
 */
package com.ixdarix.doctorend.ui.authentication.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.ixdarix.doctorend.R;

public class PerfectInformation3Activity_ViewBinding implements Unbinder {
  private PerfectInformation3Activity target;

  /**
   * Each viewXxx field holds the same view as the matching activity field, kept here so unbind()
   * can detach its click listener after the activity's field has been nulled.
   */
  private View viewIvUpateIdentity;

  private View viewIvUpateIdentityf;

  private View viewBtNext;

  private View viewIvDelete;

  private View viewIvDeletef;

  private View viewTvDoctrorSl;

  private View viewTvDoctrorSl2;

  /**
   * Uses the window's decor view as the search root, so each id may sit anywhere in the activity's
   * whole view tree.
   */
  public PerfectInformation3Activity_ViewBinding(PerfectInformation3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerfectInformation3Activity_ViewBinding(final PerfectInformation3Activity target,
      View source) {
    this.target = target;

    View view;
    // These lookups throw when the id is absent from the layout, and the quoted text names the
    // field in that error; the cast calls throw the same way if the view has a different type.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_upate_identity, "field 'ivUpateIdentity' and method 'onViewClicked'");
    target.ivUpateIdentity = Utils.castView(view, R.id.iv_upate_identity, "field 'ivUpateIdentity'", ImageView.class);
    viewIvUpateIdentity = view;
    // The debouncing listener ignores a click that follows another too quickly. All seven
    // listeners call the same onViewClicked, which must tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upate_identityf, "field 'ivUpateIdentityf' and method 'onViewClicked'");
    target.ivUpateIdentityf = Utils.castView(view, R.id.iv_upate_identityf, "field 'ivUpateIdentityf'", ImageView.class);
    viewIvUpateIdentityf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_deletef, "field 'ivDeletef' and method 'onViewClicked'");
    target.ivDeletef = Utils.castView(view, R.id.iv_deletef, "field 'ivDeletef'", ImageView.class);
    viewIvDeletef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three grid views and etNumber get no listener, so they have no matching viewXxx field.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.gridView2 = Utils.findRequiredViewAsType(source, R.id.gridView2, "field 'gridView2'", GridView.class);
    target.gridView3 = Utils.findRequiredViewAsType(source, R.id.gridView3, "field 'gridView3'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_doctror_sl, "field 'tvDoctrorSl' and method 'onViewClicked'");
    target.tvDoctrorSl = Utils.castView(view, R.id.tv_doctror_sl, "field 'tvDoctrorSl'", TextView.class);
    viewTvDoctrorSl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctror_sl2, "field 'tvDoctrorSl2' and method 'onViewClicked'");
    target.tvDoctrorSl2 = Utils.castView(view, R.id.tv_doctror_sl2, "field 'tvDoctrorSl2'", TextView.class);
    viewTvDoctrorSl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectInformation3Activity target = this.target;
    // A null target means unbind() already ran; clearing target right after this check makes any
    // repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.ivUpateIdentity = null;
    target.ivUpateIdentityf = null;
    target.btNext = null;
    target.ivDelete = null;
    target.ivDeletef = null;
    target.gridView = null;
    target.gridView2 = null;
    target.gridView3 = null;
    target.tvDoctrorSl = null;
    target.tvDoctrorSl2 = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // the activity through target.
    viewIvUpateIdentity.setOnClickListener(null);
    viewIvUpateIdentity = null;
    viewIvUpateIdentityf.setOnClickListener(null);
    viewIvUpateIdentityf = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewIvDeletef.setOnClickListener(null);
    viewIvDeletef = null;
    viewTvDoctrorSl.setOnClickListener(null);
    viewTvDoctrorSl = null;
    viewTvDoctrorSl2.setOnClickListener(null);
    viewTvDoctrorSl2 = null;
  }
}
