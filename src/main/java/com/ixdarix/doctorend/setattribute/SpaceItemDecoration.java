/*
 * Item decoration for a grid that shares the gap between columns so every column keeps the same
 * width, and adds a top gap to every row after the first.
 */
package com.ixdarix.doctorend.setattribute;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表 item 之间的等宽间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    /**
     * @param space     间距 px
     * @param spanCount 列数
     */
    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // e.g. space 30, spanCount 3: columns 0, 1, 2 get left/right 0/20, 10/10 and 20/0, so each
        // item gives up 20 px and every gap between columns is 30.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // Positions below spanCount form the first row, which gets no top gap; this counts each
        // item as one span.
        if (position >= spanCount) outRect.top = space;
    }
}
