// Stand-in for Android-PickerView (not served here): a date/time picker with one wheel per field that setType shows; returnData() reports the picked Date.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Only the year wheel follows setRangDate. A date picked outside the range is clamped to the start
 * or end date on submit, whereas the library narrows the month, day and time wheels at the range's
 * edges.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar date;

    public TimePickerView(PickerOptions options) {
        super(options);
        date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        int minYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int maxYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        int[][] ranges = {{minYear, maxYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (options.type[i]) {
                int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
                pickers[i] = wheel(ranges[i][0], ranges[i][1], value, options.labels[i]);
            }
        }
        if (pickers[2] != null) {
            // the day wheel ends at the last day of the picked month
            NumberPicker.OnValueChangeListener days = (picker, oldVal, newVal) ->
                    pickers[2].setMaxValue(selected(1).getActualMaximum(Calendar.DAY_OF_MONTH));
            for (int i = 0; i < 2; i++) {
                if (pickers[i] != null) {
                    pickers[i].setOnValueChangedListener(days);
                }
            }
            days.onValueChange(null, 0, 0);
        }
    }

    // the wheels' date; the fields without a wheel keep the initial date's values
    private Calendar selected(int day) {
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null && i != 2) {
                c.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    @Override
    public void returnData() {
        Calendar c = selected(pickers[2] != null ? pickers[2].getValue() : date.get(Calendar.DAY_OF_MONTH));
        if (options.startDate != null && c.before(options.startDate)) {
            c = options.startDate;
        } else if (options.endDate != null && c.after(options.endDate)) {
            c = options.endDate;
        }
        options.timeSelectListener.onTimeSelect(c.getTime(), clickView);
    }
}
