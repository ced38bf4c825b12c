/*
 * Binds the activity's view fields and sends clicks on the recommend button, the bottom bar and
 * the back icon to onViewClicked; unbind clears those fields and listeners again.
 */
package com.ixdarix.doctorend.mvp.function.drug;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class DrugDetailActivity_ViewBinding implements Unbinder {
    private DrugDetailActivity target;

    private View viewTvRecommend;
    private View viewRlBottom;
    private View viewIvFh;

    /**
     * Uses the window's decor view as the root for the view lookups.
     */
    public DrugDetailActivity_ViewBinding(DrugDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DrugDetailActivity_ViewBinding(final DrugDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the layout lacks the id or the view has another type,
        // so a layout change that drops a view fails at bind time.
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tv_recommend' and method 'onViewClicked'");
        target.tv_recommend = Utils.castView(view, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
        viewTvRecommend = view;
        // The debouncing listener ignores a second click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_not_yet_add = Utils.findRequiredViewAsType(source, R.id.tv_not_yet_add, "field 'tv_not_yet_add'", TextView.class);
        target.tv_total_price_hint = Utils.findRequiredViewAsType(source, R.id.tv_total_price_hint, "field 'tv_total_price_hint'", TextView.class);
        // The bottom bar has no field; the view is kept only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.rl_bottom, "method 'onViewClicked'");
        viewRlBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fh, "method 'onViewClicked'");
        viewIvFh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DrugDetailActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotalPrice = null;
        target.tvNum = null;
        target.container = null;
        target.tv_recommend = null;
        target.tv_not_yet_add = null;
        target.tv_total_price_hint = null;

        // Removing the listeners stops the views from keeping the activity reachable after unbind.
        viewTvRecommend.setOnClickListener(null);
        viewTvRecommend = null;
        viewRlBottom.setOnClickListener(null);
        viewRlBottom = null;
        viewIvFh.setOnClickListener(null);
        viewIvFh = null;
    }
}
