// Stand-in for LabelsView (not served here): a flowing row of TextView labels (built on the FlowLayout stand-in); a click toggles the label's selection and reports it.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * Every click toggles its label's selection, which the library does only in its MULTI select mode,
 * since its default mode selects nothing. The label colours, paddings and margins here are fixed
 * rather than read from XML attributes.
 */
public class LabelsView extends FlowLayout {

    private static final ColorStateList COLORS = new ColorStateList(
            new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFF057DFF, 0xFF212121});
    private OnLabelClickListener clickListener;
    private OnLabelSelectChangeListener selectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            final T data = labels.get(i);
            final TextView label = new TextView(getContext());
            label.setPadding(24, 10, 24, 10);
            label.setTextColor(COLORS);
            label.setText(provider.getLabelText(label, i, data));
            label.setOnClickListener(v -> {
                label.setSelected(!label.isSelected());
                if (selectChangeListener != null) {
                    selectChangeListener.onLabelSelectChange(label, data, label.isSelected(), position);
                }
                if (clickListener != null) {
                    clickListener.onLabelClick(label, data, position);
                }
            });
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(8, 8, 8, 8);
            addView(label, lp);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        clickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        selectChangeListener = listener;
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
