/*
 * Connects AdviceActivity's annotated fields and its submit click handler to views found under a
 * root view, and undoes that connection in unbind. The constructor looks up the two EditTexts and
 * the submit view, and keeps the submit view so unbind can remove its listener; after one unbind
 * the fields are null.
 */
package com.ixdarix.doctorend.ui.my.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class AdviceActivity_ViewBinding implements Unbinder {
  private AdviceActivity target;

  private View view7f090530;

  public AdviceActivity_ViewBinding(AdviceActivity target) {
    // Uses the activity window's decor view as the search root, so the layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AdviceActivity_ViewBinding(final AdviceActivity target, View source) {
    this.target = target;

    View view;
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f090530 = view;
    // A debounced listener drops taps that arrive right after one already handled, so a quick
    // double tap sends one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdviceActivity target = this.target;
    // A second unbind call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;
    target.etPhone = null;

    view7f090530.setOnClickListener(null);
    view7f090530 = null;
  }
}
