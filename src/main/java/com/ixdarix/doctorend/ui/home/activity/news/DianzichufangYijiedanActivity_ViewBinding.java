/*
 * Connects the views of DianzichufangYijiedanActivity's layout to the activity's fields, and sends
 * clicks on rl and bt_kjcf to the activity's onViewClicked. The two-argument constructor looks up
 * each id under source and fails at once if a required view is missing or has the wrong type. It
 * also remembers the two clickable views. unbind may run only once: it nulls the activity's fields
 * and detaches both listeners.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class DianzichufangYijiedanActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It becomes null after unbind, and that null is how a
     * second unbind is detected.
     */
    private DianzichufangYijiedanActivity target;

    /**
     * Kept only so unbind can remove the click listener it set on rl.
     */
    private View viewRl;

    private View viewBtKjcf;

    public DianzichufangYijiedanActivity_ViewBinding(DianzichufangYijiedanActivity target) {
        // Uses the window's decor view as the search root, so every id in the window can be found;
        // the content view must already be set or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public DianzichufangYijiedanActivity_ViewBinding(final DianzichufangYijiedanActivity target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // rl is both a field and a click source, so it is found once as a plain View, then cast
        // for the field, and the same reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'onViewClicked'");
        target.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
        viewRl = view;
        // The debouncing listener ignores further clicks on bound views until the current click
        // has been handled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDrugstoreName = Utils.findRequiredViewAsType(source, R.id.tv_drugstore_name, "field 'tvDrugstoreName'", TextView.class);
        target.tv_djs = Utils.findRequiredViewAsType(source, R.id.tv_djs, "field 'tv_djs'", TextView.class);
        target.tvYdly = Utils.findRequiredViewAsType(source, R.id.tv_ydly, "field 'tvYdly'", TextView.class);
        target.tvCfsqsj = Utils.findRequiredViewAsType(source, R.id.tv_cfsqsj, "field 'tvCfsqsj'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvGgn = Utils.findRequiredViewAsType(source, R.id.tv_ggn, "field 'tvGgn'", TextView.class);
        // The field gms is bound to the id tv_gms; the field name and the id differ.
        target.gms = Utils.findRequiredViewAsType(source, R.id.tv_gms, "field 'gms'", TextView.class);
        target.tvByqk = Utils.findRequiredViewAsType(source, R.id.tv_byqk, "field 'tvByqk'", TextView.class);
        target.tvSgn = Utils.findRequiredViewAsType(source, R.id.tv_sgn, "field 'tvSgn'", TextView.class);
        target.tvGwbs = Utils.findRequiredViewAsType(source, R.id.tv_gwbs, "field 'tvGwbs'", TextView.class);
        target.tvHzzs = Utils.findRequiredViewAsType(source, R.id.tv_hzzs, "field 'tvHzzs'", TextView.class);
        target.etZdjg = Utils.findRequiredViewAsType(source, R.id.et_zdjg, "field 'etZdjg'", EditText.class);
        target.etZdyj = Utils.findRequiredViewAsType(source, R.id.et_zdyj, "field 'etZdyj'", EditText.class);
        // bt_kjcf has no field on the activity; only its listener is set, and the view is kept in
        // viewBtKjcf so the listener can be removed.
        view = Utils.findRequiredView(source, R.id.bt_kjcf, "method 'onViewClicked'");
        viewBtKjcf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DianzichufangYijiedanActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.rl = null;
        target.tvDrugstoreName = null;
        target.tv_djs = null;
        target.tvYdly = null;
        target.tvCfsqsj = null;
        target.tvName = null;
        target.tvSex = null;
        target.tvAge = null;
        target.tvGgn = null;
        target.gms = null;
        target.tvByqk = null;
        target.tvSgn = null;
        target.tvGwbs = null;
        target.tvHzzs = null;
        target.etZdjg = null;
        target.etZdyj = null;

        // The anonymous listeners capture target, so removing them stops the views from holding
        // the activity after unbind.
        viewRl.setOnClickListener(null);
        viewRl = null;
        viewBtKjcf.setOnClickListener(null);
        viewBtKjcf = null;
    }
}
