/*
 * Connects a DiseaseActivity's labels view and change button to the views in its layout, and sends
 * clicks on the button to target.onViewClicked() through a debouncing listener. The one-argument
 * constructor searches the window's decor view. unbind() clears both fields and the listener, and
 * can only run once.
 */
package com.ixdarix.doctorend.ui.mine.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.ixdarix.doctorend.R;

public class DiseaseActivity_ViewBinding implements Unbinder {
  private DiseaseActivity target;

  private View btChangeView;

  public DiseaseActivity_ViewBinding(DiseaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiseaseActivity_ViewBinding(final DiseaseActivity target, View source) {
    this.target = target;

    View view;
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.bt_change, "field 'btChange' and method 'onViewClicked'");
    target.btChange = Utils.castView(view, R.id.bt_change, "field 'btChange'", Button.class);
    // Keeps the button view so that unbind() can still remove its click listener after
    // target.btChange has been set to null.
    btChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DiseaseActivity target = this.target;
    // A second unbind() lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labels = null;
    target.btChange = null;

    btChangeView.setOnClickListener(null);
    btChangeView = null;


  }
}
