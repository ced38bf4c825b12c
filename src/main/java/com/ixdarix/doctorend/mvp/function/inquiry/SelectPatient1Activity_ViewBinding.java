/*
 * A ButterKnife view binding for the consultation patient picker. The base binding runs first,
 * then the `ll` LinearLayout is looked up in the source view. unbind clears that field before
 * unbinding the base.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.ixdarix.doctorend.BaseSelectPatientActivity_ViewBinding;
import com.ixdarix.doctorend.R;

public class SelectPatient1Activity_ViewBinding extends BaseSelectPatientActivity_ViewBinding {
    private SelectPatient1Activity target;

    public SelectPatient1Activity_ViewBinding(SelectPatient1Activity target) {
        // With no explicit source, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SelectPatient1Activity_ViewBinding(SelectPatient1Activity target, View source) {
        super(target, source);

        this.target = target;

        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectPatient1Activity target = this.target;
        // The target is nulled on the first unbind, so a second call fails here rather than
        // touching a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll = null;

        // The subclass field is cleared before the base binding releases its own fields.
        super.unbind();
    }
}
