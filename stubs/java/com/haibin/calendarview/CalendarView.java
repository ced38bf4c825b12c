// Stand-in for CalendarView (not served here): a month grid from Sunday; ‹ › change month, a tap selects a day, marked days show their scheme text.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final int MARK = 0xFF3B7CF5;    // mark colour when the scheme colour is unset or white (-1)
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final TextView title;
    private final TextView[] cells = new TextView[42];
    private int year, month;        // the month shown
    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener listener;

    public interface OnCalendarSelectListener {
        /**
         * Never called in this stub, which has no date range, unlike the library, which calls it
         * when a date outside the set range is tapped.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = row();
        // These month arrows and title exist only in this stub; the library draws no header and
        // changes month by swiping.
        header.addView(cell("‹", -1));
        title = cell("", 0);
        header.addView(title, new LayoutParams(0, -2, 5));
        header.addView(cell("›", 1));
        LinearLayout week = row();
        for (char c : "日一二三四五六".toCharArray()) week.addView(cell(String.valueOf(c), 0));
        for (int r = 0; r < 6; r++) {
            LinearLayout line = row();
            for (int c = 0; c < 7; c++) line.addView(cells[r * 7 + c] = cell("", 0));
        }
        selected = day(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DAY_OF_MONTH));
        year = selected.getYear();
        month = selected.getMonth();
        render();
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(-1, (int) (44 * getResources().getDisplayMetrics().density)));
        return row;
    }

    /** A cell of the grid; a non-zero step makes it a month arrow, otherwise a tap selects the day in its tag. */
    private TextView cell(String text, final int step) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setLayoutParams(new LayoutParams(0, -1, 1));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (step != 0) {
                    month += step;
                    if (month < 1 || month > 12) {
                        year += month < 1 ? -1 : 1;
                        month = month < 1 ? 12 : 1;
                    }
                    render();
                } else if (v.getTag() != null) {
                    select((Calendar) v.getTag(), true);
                }
            }
        });
        return view;
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private void render() {
        java.util.Calendar first = new GregorianCalendar(year, month - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        title.setText(year + "年" + month + "月");
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int d = i - offset + 1;
            // Cells outside the shown month stay blank and can't be tapped, unlike the library,
            // which by default also shows the neighbouring months' days.
            Calendar calendar = d < 1 || d > days ? null : day(year, month, d);
            Calendar scheme = calendar == null ? null : schemes.get(calendar.toString());
            cell.setTag(calendar);
            cell.setText(calendar == null ? "" : scheme == null ? String.valueOf(d) : d + "\n" + scheme.getScheme());
            int color = scheme == null ? Color.DKGRAY : scheme.getSchemeColor();
            cell.setTextColor(color == 0 || color == Color.WHITE ? MARK : color);
            cell.setBackgroundColor(calendar != null && calendar.toString().equals(selected.toString()) ? 0x333B7CF5 : 0);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        year = calendar.getYear();
        month = calendar.getMonth();
        render();
        if (listener != null) listener.onCalendarSelect(calendar, isClick);
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(day(year, month, day), false);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = new HashMap<>(schemes);
        render();
    }

    public void removeSchemeDate(Calendar calendar) {
        if (calendar != null) schemes.remove(calendar.toString());
        render();
    }
}
