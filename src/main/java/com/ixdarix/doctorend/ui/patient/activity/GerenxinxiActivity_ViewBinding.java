/*
 * Connects GerenxinxiActivity to its layout. The constructor looks up each required view, stores
 * the typed ones in the activity's fields, and gives eight views a debouncing click listener that
 * calls onViewClicked. Every clickable view is also kept in a private field so that unbind can
 * detach its listener. unbind clears the activity's view fields and these references, and can
 * succeed only once.
 */
package com.ixdarix.doctorend.ui.patient.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class GerenxinxiActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which also marks the bindings as cleared.
     */
    private GerenxinxiActivity target;

    /**
     * Holds the eight clickable views, including ones with no activity field, so unbind can remove
     * their listeners.
     */
    private View viewTvPrice;
    private View viewTvGroup;
    private View viewTvSendMessage;
    private View viewIvElectronicMedicalRecord;
    private View viewTvDrugAdvice;
    private View viewTvElectronicPrescribing;
    private View viewTvSchedule;
    private View viewClRemark;

    public GerenxinxiActivity_ViewBinding(GerenxinxiActivity target) {
        // Uses the window's decor view as the root, so the lookup covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public GerenxinxiActivity_ViewBinding(final GerenxinxiActivity target, View source) {
        this.target = target;

        View view;
        // A missing view, or one of the wrong type, fails here with the quoted field description
        // in the error.
        target.rvRemind = Utils.findRequiredViewAsType(source, R.id.rv_remind, "field 'rvRemind'", RecyclerView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tv_add_time = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tv_add_time'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        // tv_price is both a field and a click target, so it is found once, cast to TextView, and
        // then given its listener.
        view = Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price' and method 'onViewClicked'");
        target.tv_price = Utils.castView(view, R.id.tv_price, "field 'tv_price'", TextView.class);
        viewTvPrice = view;
        // The listener ignores clicks that come right after another one, on top of the isFastClick
        // check inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_group, "field 'tv_group' and method 'onViewClicked'");
        target.tv_group = Utils.castView(view, R.id.tv_group, "field 'tv_group'", TextView.class);
        viewTvGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
        // The send-message view is only a click target, so it is kept here but never written into
        // the activity.
        view = Utils.findRequiredView(source, R.id.tv_send_message, "method 'onViewClicked'");
        viewTvSendMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_electronic_medical_record, "method 'onViewClicked'");
        viewIvElectronicMedicalRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_drug_advice, "method 'onViewClicked'");
        viewTvDrugAdvice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_electronic_prescribing, "method 'onViewClicked'");
        viewTvElectronicPrescribing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_schedule, "method 'onViewClicked'");
        viewTvSchedule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_remark, "method 'onViewClicked'");
        viewClRemark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GerenxinxiActivity target = this.target;
        // A second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views of its layout.
        target.rvRemind = null;
        target.ivPic = null;
        target.tv_name = null;
        target.tvSex = null;
        target.tvAge = null;
        target.tv_add_time = null;
        target.tv_remark = null;
        target.tv_price = null;
        target.tv_group = null;
        target.tv_source = null;

        // Each listener is removed before its view reference is dropped, so the view no longer
        // calls back into the activity.
        viewTvPrice.setOnClickListener(null);
        viewTvPrice = null;
        viewTvGroup.setOnClickListener(null);
        viewTvGroup = null;
        viewTvSendMessage.setOnClickListener(null);
        viewTvSendMessage = null;
        viewIvElectronicMedicalRecord.setOnClickListener(null);
        viewIvElectronicMedicalRecord = null;
        viewTvDrugAdvice.setOnClickListener(null);
        viewTvDrugAdvice = null;
        viewTvElectronicPrescribing.setOnClickListener(null);
        viewTvElectronicPrescribing = null;
        viewTvSchedule.setOnClickListener(null);
        viewTvSchedule = null;
        viewClRemark.setOnClickListener(null);
        viewClRemark = null;
    }
}
