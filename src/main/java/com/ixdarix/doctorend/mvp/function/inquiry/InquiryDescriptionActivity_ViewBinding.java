/*
 * Binds InquiryDescriptionActivity's single image field by id from the given root, which defaults
 * to the window's decor view, and clears it on unbind. A missing or mistyped view makes the lookup
 * fail, and a second unbind throws IllegalStateException.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

public class InquiryDescriptionActivity_ViewBinding implements Unbinder {
    private InquiryDescriptionActivity target;

    public InquiryDescriptionActivity_ViewBinding(InquiryDescriptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InquiryDescriptionActivity_ViewBinding(InquiryDescriptionActivity target, View source) {
        this.target = target;

        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        InquiryDescriptionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
    }
}
