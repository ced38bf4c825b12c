/*
 * Binds the two text views of InquirySettingActivity and routes clicks on the three rows and the
 * save button to its onViewClicked. The constructor looks each view up in the given root and fails
 * if a required view is missing. It keeps the clicked views so unbind can detach their listeners
 * later. unbind may run only once; a second call throws IllegalStateException.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class InquirySettingActivity_ViewBinding implements Unbinder {
  private InquirySettingActivity target;

  private View rl1View;

  private View rl2View;

  private View rl3View;

  private View saveView;

  /**
   * Uses the activity window's decor view as the root, so the layout must already be set or the
   * required-view lookups below fail.
   */
  public InquirySettingActivity_ViewBinding(InquirySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InquirySettingActivity_ViewBinding(final InquirySettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvInquiry = Utils.findRequiredViewAsType(source, R.id.tv_inquiry, "field 'tvInquiry'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl1, "method 'onViewClicked'");
    rl1View = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl2, "method 'onViewClicked'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl3, "method 'onViewClicked'");
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InquirySettingActivity target = this.target;
    // Clearing target first marks the binding as spent, which is what makes a second unbind throw
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInquiry = null;
    target.tvSelect = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // activity.
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
