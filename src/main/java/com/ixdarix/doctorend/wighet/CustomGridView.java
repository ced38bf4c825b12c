/*
 * Same non-scrolling, full-height grid as MyGridView under another class name; it adds only the
 * three constructors.
 */
package com.ixdarix.doctorend.wighet;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不滚动的 GridView（同 MyGridView）
 */
public class CustomGridView extends MyGridView {

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
