/*
 * Binds the record list fragment's refresh layout, recycler view and loading layout from the root
 * view passed in, which a fragment supplies because it has no window of its own. unbind nulls
 * those fields once; a second call fails because the target has already been cleared.
 */
package com.ixdarix.doctorend.mvp.function.inquiry;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixdarix.doctorend.R;
import com.ixdarix.doctorend.mvp.utils.LoadingLayout;

public class InquiryRecordFragment_ViewBinding implements Unbinder {
    private InquiryRecordFragment target;

    public InquiryRecordFragment_ViewBinding(InquiryRecordFragment target, View source) {
        this.target = target;

        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        InquiryRecordFragment target = this.target;
        // A null target means unbind already ran, so a repeat call throws instead of clearing the
        // fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.srl = null;
        target.rv = null;
        target.loadingLayout = null;
    }
}
