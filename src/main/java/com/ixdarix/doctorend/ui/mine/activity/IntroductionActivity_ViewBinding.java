/*
 * Binds the introduction EditText and the save ImageView of IntroductionActivity, and sends clicks
 * on the save view to target.onViewClicked() through a debouncing listener. unbind() clears both
 * fields, removes the listener, and throws if it is called again.
 */
package com.ixdarix.doctorend.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class IntroductionActivity_ViewBinding implements Unbinder {
  private IntroductionActivity target;

  private View ivSaveView;

  public IntroductionActivity_ViewBinding(IntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroductionActivity_ViewBinding(final IntroductionActivity target, View source) {
    this.target = target;

    View view;
    target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'etIntroduction'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'ivSave' and method 'onViewClicked'");
    target.ivSave = Utils.castView(view, R.id.iv_save, "field 'ivSave'", ImageView.class);
    // Holds the save view so that unbind() can detach its click listener even after target.ivSave
    // has been set to null.
    ivSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IntroductionActivity target = this.target;
    // The first unbind() sets target to null, so any later call stops here before touching the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIntroduction = null;
    target.ivSave = null;

    ivSaveView.setOnClickListener(null);
    ivSaveView = null;


  }
}
