// Stand-in for Android-PickerView (not served here): a one-wheel picker over a list; returnData() reports the picked index.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * There is a single wheel, and the library's setPicker overloads for linked second and third lists
 * are absent, so options2 and options3 are always reported as 0.
 */
public class OptionsPickerView extends BasePickerView {

    private final NumberPicker picker;
    private List<?> items = new ArrayList<>();

    public OptionsPickerView(PickerOptions options) {
        super(options);
        picker = wheel(0, 0, 0, null);
    }

    public void setPicker(List<?> items) {
        this.items = items;
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMaxValue(Math.max(texts.length - 1, 0));
        picker.setDisplayedValues(texts.length > 0 ? texts : null);
        picker.setValue(0);
    }

    @Override
    public void returnData() {
        if (!items.isEmpty()) {
            options.optionsSelectListener.onOptionsSelect(picker.getValue(), 0, 0, clickView);
        }
    }
}
