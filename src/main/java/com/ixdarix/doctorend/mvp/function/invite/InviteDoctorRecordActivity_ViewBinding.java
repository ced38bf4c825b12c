/*
 * Binds InviteDoctorRecordActivity's view fields and its two invite click targets to views found
 * under a given root, and undoes that on unbind. The one-argument constructor uses the window's
 * decor view as that root. Each lookup is required, so a missing id or a view of the wrong type
 * fails during construction, with the field or method name in the message.
 */
package com.ixdarix.doctorend.mvp.function.invite;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;

public class InviteDoctorRecordActivity_ViewBinding implements Unbinder {
  private InviteDoctorRecordActivity target;

  private View inviteWechatView;

  private View inviteContactsView;

  public InviteDoctorRecordActivity_ViewBinding(InviteDoctorRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteDoctorRecordActivity_ViewBinding(final InviteDoctorRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.cl_not_invite = Utils.findRequiredViewAsType(source, R.id.cl_not_invite, "field 'cl_not_invite'", ConstraintLayout.class);
    target.tv_not_invite = Utils.findRequiredViewAsType(source, R.id.tv_not_invite, "field 'tv_not_invite'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_invite_wechat, "method 'onViewClicked'");
    inviteWechatView = view;
    // Both click targets use debouncing listeners that route to onViewClicked, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_invite_contacts, "method 'onViewClicked'");
    inviteContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteDoctorRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind hits the check above and throws instead of
    // clearing again.
    this.target = null;

    target.loadingLayout = null;
    target.rv = null;
    target.cl_not_invite = null;
    target.tv_not_invite = null;
    target.srl = null;
    target.tv_hint = null;

    // The two click views are kept in fields only so their listeners can be removed here.
    inviteWechatView.setOnClickListener(null);
    inviteWechatView = null;
    inviteContactsView.setOnClickListener(null);
    inviteContactsView = null;
  }
}
