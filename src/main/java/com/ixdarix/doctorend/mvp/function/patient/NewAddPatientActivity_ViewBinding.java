/*
 * Assigns NewAddPatientActivity's loadingLayout and rv fields from the inflated layout by id, and
 * clears them again on unbind. Each lookup is required and cast to the field's type.
 */
package com.ixdarix.doctorend.mvp.function.patient;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;

public class NewAddPatientActivity_ViewBinding implements Unbinder {
    private NewAddPatientActivity target;

    public NewAddPatientActivity_ViewBinding(NewAddPatientActivity activity) {
        // Uses the window's decor view as the root to search.
        this(activity, activity.getWindow().getDecorView());
    }

    public NewAddPatientActivity_ViewBinding(NewAddPatientActivity target, View source) {
        this.target = target;

        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewAddPatientActivity target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.loadingLayout = null;
        target.rv = null;
    }
}
