/*
 * Connects the inquiry record detail activity's view fields to the views under a given root, and
 * sends clicks on the execute text view to the activity's onViewClicked. The constructor looks up
 * every view by id and casts it to the field's declared type, so the layout must already be
 * inflated when it runs. The same binder keeps the execute view so that unbind can detach its
 * listener after the activity's fields are cleared. unbind may run once; the null target is what
 * marks it as done.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;

public class InquiryRecordDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; unbind sets it to null, and a second unbind call checks
     * that null.
     */
    private InquiryRecordDetailActivity target;

    /**
     * The execute view is kept separately because unbind nulls target.tvExecute before removing
     * the listener, and the listener must still be reachable at that point.
     */
    private View tvExecuteClickView;

    public InquiryRecordDetailActivity_ViewBinding(InquiryRecordDetailActivity target) {
        // Uses the window's decor view as the search root, so this form works only after the
        // activity has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    public InquiryRecordDetailActivity_ViewBinding(final InquiryRecordDetailActivity target, View source) {
        this.target = target;

        View view;
        // The quoted string names the field for Butter Knife's error message when a required view
        // with that id is absent or of another type.
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
        target.tvNumbers = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'tvNumbers'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tv_accept_time, "field 'tvAcceptTime'", TextView.class);
        target.rlAcceptTime = Utils.findRequiredViewAsType(source, R.id.rl_accept_time, "field 'rlAcceptTime'", RelativeLayout.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tv_end_time_lint = Utils.findRequiredViewAsType(source, R.id.tv_end_time_lint, "field 'tv_end_time_lint'", TextView.class);
        target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.rlDuration = Utils.findRequiredViewAsType(source, R.id.rl_duration, "field 'rlDuration'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTreatment = Utils.findRequiredViewAsType(source, R.id.tv_treatment, "field 'tvTreatment'", TextView.class);
        target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
        target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
        // The raw view is fetched first and cast afterwards because the same object needs both the
        // field assignment and the click listener.
        view = Utils.findRequiredView(source, R.id.tv_execute, "field 'tvExecute' and method 'onViewClicked'");
        target.tvExecute = Utils.castView(view, R.id.tv_execute, "field 'tvExecute'", TextView.class);
        tvExecuteClickView = view;
        // The debouncing listener ignores repeat clicks that arrive before the previous one has
        // been handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so the activity can tell which view was
                // pressed.
                target.onViewClicked(p0);
            }
        });
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.tv_evaluate_content = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_content, "field 'tv_evaluate_content'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the fields reachable after the instance field is cleared on the
        // next line.
        InquiryRecordDetailActivity target = this.target;
        // A second unbind reaches this point with a null target and fails, rather than clearing
        // the fields a second time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so the binder no longer refers to the activity even while
        // the remaining fields are being reset.
        this.target = null;

        target.loadingLayout = null;
        target.ll1 = null;
        target.ll2 = null;
        target.ll3 = null;
        target.tvNumbers = null;
        target.tvTime = null;
        target.tvState = null;
        target.tvAcceptTime = null;
        target.rlAcceptTime = null;
        target.tvEndTime = null;
        target.tv_end_time_lint = null;
        target.rlEndTime = null;
        target.tvDuration = null;
        target.rlDuration = null;
        target.tvName = null;
        target.tvTreatment = null;
        target.tvRelation = null;
        target.tvPaymentAmount = null;
        target.tvExecute = null;
        target.rl = null;
        target.ratingBar = null;
        target.tv_evaluate_content = null;

        // The listener is removed so that the execute view no longer holds the anonymous listener,
        // which captures the activity.
        tvExecuteClickView.setOnClickListener(null);
        tvExecuteClickView = null;
    }
}
