/*
 * Connects the nineteen view fields of DrugStoreInfoActivity to their layout views, and sends
 * clicks on iv_back, tv_end_the_cooperation and iv_call to the activity's onViewClicked. The
 * two-argument constructor looks up each id under source and fails at once if a required view is
 * missing or has the wrong type. The three clickable views have no fields on the activity; they
 * are kept here only so unbind can detach their listeners. unbind may run only once, and it nulls
 * every bound field.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class DrugStoreInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is set to null by unbind, and a second unbind detects that null and
     * throws.
     */
    private DrugStoreInfoActivity target;

    /**
     * Kept only so unbind can remove the listener set on iv_back; the activity has no field for
     * this view.
     */
    private View viewIvBack;

    private View viewTvEndTheCooperation;

    private View viewIvCall;

    public DrugStoreInfoActivity_ViewBinding(DrugStoreInfoActivity target) {
        // Searches the window's decor view, so the layout must already be set on the activity when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public DrugStoreInfoActivity_ViewBinding(final DrugStoreInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup names its field in the message, so a missing or mistyped view in the layout
        // shows up as an exception at bind time rather than as a later null.
        target.iv_drugstore = Utils.findRequiredViewAsType(source, R.id.iv_drugstore, "field 'iv_drugstore'", ImageView.class);
        target.tv_drugstore_name = Utils.findRequiredViewAsType(source, R.id.tv_drugstore_name, "field 'tv_drugstore_name'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_doctor_num = Utils.findRequiredViewAsType(source, R.id.tv_doctor_num, "field 'tv_doctor_num'", TextView.class);
        target.tv_apply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tv_apply'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_termination = Utils.findRequiredViewAsType(source, R.id.tv_termination, "field 'tv_termination'", TextView.class);
        target.tv_termination_time = Utils.findRequiredViewAsType(source, R.id.tv_termination_time, "field 'tv_termination_time'", TextView.class);
        target.tv_termination_reason = Utils.findRequiredViewAsType(source, R.id.tv_termination_reason, "field 'tv_termination_reason'", TextView.class);
        target.ll_termination = Utils.findRequiredViewAsType(source, R.id.ll_termination, "field 'll_termination'", LinearLayout.class);
        target.rl_end_the_cooperation = Utils.findRequiredViewAsType(source, R.id.rl_end_the_cooperation, "field 'rl_end_the_cooperation'", RelativeLayout.class);
        target.tv_prescription_cost = Utils.findRequiredViewAsType(source, R.id.tv_prescription_cost, "field 'tv_prescription_cost'", TextView.class);
        target.tv_commission_type = Utils.findRequiredViewAsType(source, R.id.tv_commission_type, "field 'tv_commission_type'", TextView.class);
        target.rl_min_amount = Utils.findRequiredViewAsType(source, R.id.rl_min_amount, "field 'rl_min_amount'", RelativeLayout.class);
        target.tv_min_amount = Utils.findRequiredViewAsType(source, R.id.tv_min_amount, "field 'tv_min_amount'", TextView.class);
        target.rl_radio = Utils.findRequiredViewAsType(source, R.id.rl_radio, "field 'rl_radio'", RelativeLayout.class);
        target.tv_ratio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'tv_ratio'", TextView.class);
        // The three clickable views are found as plain Views because they are never cast or stored
        // on the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // All three listeners forward to the same onViewClicked, which tells them apart by view
        // id. The debouncing listener ignores further clicks on bound views until the current one
        // has been handled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_the_cooperation, "method 'onViewClicked'");
        viewTvEndTheCooperation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_call, "method 'onViewClicked'");
        viewIvCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DrugStoreInfoActivity target = this.target;
        // Throws on a second call instead of running the clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the view tree once the
        // bindings are released.
        target.iv_drugstore = null;
        target.tv_drugstore_name = null;
        target.tv_status = null;
        target.tv_phone = null;
        target.tv_address = null;
        target.tv_doctor_num = null;
        target.tv_apply = null;
        target.tv_time = null;
        target.tv_termination = null;
        target.tv_termination_time = null;
        target.tv_termination_reason = null;
        target.ll_termination = null;
        target.rl_end_the_cooperation = null;
        target.tv_prescription_cost = null;
        target.tv_commission_type = null;
        target.rl_min_amount = null;
        target.tv_min_amount = null;
        target.rl_radio = null;
        target.tv_ratio = null;

        // Removing the listeners matters because each one captures target; leaving them in place
        // would keep the activity reachable from its views.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvEndTheCooperation.setOnClickListener(null);
        viewTvEndTheCooperation = null;
        viewIvCall.setOnClickListener(null);
        viewIvCall = null;
    }
}
