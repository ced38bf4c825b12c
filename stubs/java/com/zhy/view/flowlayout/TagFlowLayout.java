// Stand-in for FlowLayout (hongyang, not served here): a FlowLayout of the adapter's tags; clicking a tag toggles its selection (setSelected on the tag view).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public class TagFlowLayout extends FlowLayout {

    private TagAdapter adapter;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        refresh();
    }

    public Set<Integer> getSelectedList() {
        return adapter == null ? new HashSet<Integer>() : new HashSet<Integer>(adapter.selected);
    }

    void refresh() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setSelected(adapter.selected.contains(i));
            final int position = i;
            tag.setOnClickListener(v -> toggle(position));
            addView(tag);
        }
    }

    // one tag at a time, as every caller reads a single value; clicking the selected tag clears it
    private void toggle(int position) {
        // This differs from the library, whose default max_select of -1 lets any number of tags be
        // selected.
        boolean select = !adapter.selected.contains(position);
        adapter.selected.clear();
        if (select) {
            adapter.selected.add(position);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(adapter.selected.contains(i));
        }
    }
}
