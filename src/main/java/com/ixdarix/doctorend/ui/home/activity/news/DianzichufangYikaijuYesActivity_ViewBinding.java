/*
 * Binds the single SketchImageView image_main of DianzichufangYikaijuYesActivity by looking it up
 * under source, which is the window decor view when only the activity is given. The lookup fails
 * if that view is absent or is not a SketchImageView. unbind nulls the field and throws if called
 * a second time.
 */
package com.ixdarix.doctorend.ui.home.activity.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.doctorend.R;

import me.panpf.sketch.SketchImageView;

public class DianzichufangYikaijuYesActivity_ViewBinding implements Unbinder {
    private DianzichufangYikaijuYesActivity target;

    public DianzichufangYikaijuYesActivity_ViewBinding(DianzichufangYikaijuYesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DianzichufangYikaijuYesActivity_ViewBinding(DianzichufangYikaijuYesActivity target, View source) {
        this.target = target;

        target.imageMain = Utils.findRequiredViewAsType(source, R.id.image_main, "field 'imageMain'", SketchImageView.class);
    }

    @Override
    public void unbind() {
        DianzichufangYikaijuYesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageMain = null;
    }
}
