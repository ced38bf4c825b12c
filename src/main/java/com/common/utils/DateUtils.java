/*
 * Formats and parses dates with SimpleDateFormat in the China locale and the device's default time
 * zone, converting the server's second-based timestamps into the milliseconds Date and Calendar
 * use. A new formatter is made on each call, so the methods share no state beyond the constant
 * weekday names.
 */
package com.common.utils;

import com.common.bean.WeekDay;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具，接口返回的时间戳以秒为单位
 */
public class DateUtils {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because Calendar numbers Sunday as 1 through
     * Saturday as 7.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String getDayWithPattern(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String getTime(Date date, String pattern) {
        return getDayWithPattern(date.getTime(), pattern);
    }

    public static String getCommonTime(long seconds) {
        // Multiplying by 1000L keeps the product in long arithmetic, so large second values such
        // as 1700000000 do not overflow int.
        return getDayWithPattern(seconds * 1000L, "yyyy-MM-dd HH:mm");
    }

    public static String getCommonTimeHm(long seconds) {
        return getDayWithPattern(seconds * 1000L, "HH:mm");
    }

    public static String getCommonTimeYMD(long seconds) {
        return getDayWithPattern(seconds * 1000L, "yyyy-MM-dd");
    }

    // 今天
    public static String getDate(String pattern) {
        return getTime(new Date(), pattern);
    }

    public static Calendar getTomorrowCalendar() {
        Calendar calendar = Calendar.getInstance();
        // add rolls month and year over as needed, e.g. adding a day on the 31st moves into the
        // next month; the time of day is kept.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    public static String getTomorrowDate(String pattern) {
        return getTime(getTomorrowCalendar().getTime(), pattern);
    }

    // 日期字符串转时间戳（秒），格式不对时为 0
    public static long getTimeViaFormat(String date, String pattern) {
        try {
            // Dividing by 1000 drops the milliseconds; parse reads from the start of the string,
            // so trailing text after a match is ignored.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    // date1 晚于 date2 返回 1，早于返回 -1，相同返回 0
    public static int compare_date(String date1, String date2, String pattern) {
        // Both sides go through getTimeViaFormat, so an unparsable string counts as 0 and compares
        // earlier than any parsed date after the epoch.
        return Long.compare(getTimeViaFormat(date1, pattern), getTimeViaFormat(date2, pattern));
    }

    public static String getWeek(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000L);
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    // 从今天起两周的日期
    public static List<WeekDay> getWeekDay() {
        List<WeekDay> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Fourteen entries starting today; the calendar advances one day after each entry, so
        // month and year boundaries come from Calendar.
        for (int i = 0; i < 14; i++) {
            WeekDay weekDay = new WeekDay();
            Date date = calendar.getTime();
            weekDay.setWeek(WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            weekDay.setDay(getTime(date, "MM.dd"));
            weekDay.setDate(getTime(date, "yyyy/MM/dd"));
            list.add(weekDay);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }
}
