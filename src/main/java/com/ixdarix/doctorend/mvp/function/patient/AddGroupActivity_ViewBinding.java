/*
 * Connects AddGroupActivity's view fields and click handler to the inflated layout, and undoes
 * that wiring on unbind. The constructor looks up each required view by id and casts it to the
 * field's type. Both tv_cancel and tv_save route clicks to onViewClicked, so one switch there
 * handles both buttons. The two clicked views are kept in fields so unbind can detach their
 * listeners.
 */
package com.ixdarix.doctorend.mvp.function.patient;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class AddGroupActivity_ViewBinding implements Unbinder {
    private AddGroupActivity target;

    private View view7f0903f5;
    private View view7f090502;

    public AddGroupActivity_ViewBinding(AddGroupActivity activity) {
        // The one-argument form searches the whole window, starting from its decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    public AddGroupActivity_ViewBinding(final AddGroupActivity target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
        target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        view7f0903f5 = view;
        // The debouncing listener filters out rapid repeat taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.et_group_name = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'et_group_name'", EditText.class);
        target.tv_patient_num = Utils.findRequiredViewAsType(source, R.id.tv_patient_num, "field 'tv_patient_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        view7f090502 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AddGroupActivity target = this.target;
        // A second unbind call throws, since the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv = null;
        target.tv_cancel = null;
        target.et_group_name = null;
        target.tv_patient_num = null;

        // The listeners are removed so these views no longer call back into the released activity.
        view7f0903f5.setOnClickListener(null);
        view7f0903f5 = null;
        view7f090502.setOnClickListener(null);
        view7f090502 = null;
    }
}
