/*
 * Binds the inquiry settings activity's fields and wires both tv_modify and rl1 to the activity's
 * onViewClicked through debouncing listeners. Both clickable views are kept in this binder so
 * unbind can remove their listeners after the activity's fields are nulled. unbind may run once; a
 * second call throws.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;

public class InquirySetActivity_ViewBinding implements Unbinder {
    private InquirySetActivity target;

    /**
     * The two click views are kept apart from the activity's fields because unbind clears those
     * fields before it detaches the listeners.
     */
    private View tvModifyClickView;
    private View rl1ClickView;

    public InquirySetActivity_ViewBinding(InquirySetActivity target) {
        // The decor view is the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public InquirySetActivity_ViewBinding(final InquirySetActivity target, View source) {
        this.target = target;

        View view;
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        target.tvInquiryHint = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_hint, "field 'tvInquiryHint'", TextView.class);
        target.tvIsFree = Utils.findRequiredViewAsType(source, R.id.tv_is_free, "field 'tvIsFree'", TextView.class);
        target.tvInquiryPrice = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_price, "field 'tvInquiryPrice'", TextView.class);
        // Fetched as a plain view first so that the same object gets both the field cast and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onViewClicked'");
        target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
        tvModifyClickView = view;
        // Debouncing drops a repeat click that arrives before the previous one has been handled,
        // which prevents the modify screen from opening twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rl1 row is wired the same way, and its clicks reach the same onViewClicked, which
        // separates them by id.
        view = Utils.findRequiredView(source, R.id.rl1, "field 'rl1' and method 'onViewClicked'");
        target.rl1 = Utils.castView(view, R.id.rl1, "field 'rl1'", RelativeLayout.class);
        rl1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InquirySetActivity target = this.target;
        // The null target set by an earlier unbind makes a second call fail here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.loadingLayout = null;
        target.tvInquiryHint = null;
        target.tvIsFree = null;
        target.tvInquiryPrice = null;
        target.tvModify = null;
        target.rl1 = null;
        target.ll = null;

        // Both listeners are removed so the views no longer keep the activity reachable through
        // their anonymous listeners.
        tvModifyClickView.setOnClickListener(null);
        tvModifyClickView = null;
        rl1ClickView.setOnClickListener(null);
        rl1ClickView = null;
    }
}
