/*
 * Builds an options picker whose selection callback and whose custom layout's finish and cancel
 * buttons all forward to one PickerListener.
 */
package com.common.utils;

import android.content.Context;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.common.listener.PickerListener;
import com.ixdarix.doctorend.R;

/**
 * 条件选择器：选中项、完成、取消都交给 PickerListener（可在 build 之后设置）
 */
public class PickViewUtils {
    /**
     * Read each time an event fires rather than when the builder is made, so the listener may be
     * set or replaced after building; while it is null, events are dropped.
     */
    private PickerListener listener;

    public void setPickerListener(PickerListener listener) {
        this.listener = listener;
    }

    public OptionsPickerBuilder getPickerBuilder(Context context) {
        return new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            if (listener != null) listener.onOptionsSelect(options1, options2, options3, v);
        }).setLayoutRes(R.layout.dropdown_custom_layout, v -> {
            TextView tvFinish = v.findViewById(R.id.tv_finish);
            TextView tvCancel = v.findViewById(R.id.tv_cancel);
            tvFinish.setOnClickListener(view -> {
                if (listener != null) listener.onSubmit();
            });
            tvCancel.setOnClickListener(view -> {
                if (listener != null) listener.onCancel();
            });
        });
    }
}
