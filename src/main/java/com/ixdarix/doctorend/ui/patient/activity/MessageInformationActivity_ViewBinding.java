/*
 * Connects MessageInformationActivity's @BindView fields and its @OnClick handler to views under a
 * root view. The single-argument constructor uses the window's decor view as that root. Each id is
 * looked up, cast to the field's type and stored, and tv_send clicks are routed to onViewClicked.
 * unbind clears every field and the click listener, and it works only once.
 */
package com.ixdarix.doctorend.ui.patient.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.ixdarix.doctorend.R;

public class MessageInformationActivity_ViewBinding implements Unbinder {
  private MessageInformationActivity target;

  /**
   * Kept so unbind can detach the click listener from the send view.
   */
  private View view7f09050a;

  public MessageInformationActivity_ViewBinding(MessageInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageInformationActivity_ViewBinding(final MessageInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvRemind = Utils.findRequiredViewAsType(source, R.id.rv_remind, "field 'rvRemind'", RecyclerView.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view7f09050a = view;
    // A debouncing listener drops clicks that arrive in quick succession, so onViewClicked runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.leftMsg = Utils.findRequiredViewAsType(source, R.id.left_msg, "field 'leftMsg'", TextView.class);
    target.rightMsg = Utils.findRequiredViewAsType(source, R.id.right_msg, "field 'rightMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageInformationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRemind = null;
    target.rvMessage = null;
    target.etContent = null;
    target.tvSend = null;
    target.leftMsg = null;
    target.rightMsg = null;

    view7f09050a.setOnClickListener(null);
    view7f09050a = null;
  }
}
