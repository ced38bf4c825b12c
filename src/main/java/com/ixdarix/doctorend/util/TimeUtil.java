/*
 * Formats timestamps as date strings with SimpleDateFormat in the device's default time zone. The
 * instance methods, reached through getInstance, take Unix seconds as int and multiply by 1000.
 * getYesterToday takes milliseconds and labels recent days, and timeStamp2Date takes seconds as
 * text. The pattern constants can be passed to getTime or timeStamp2Date.
 */
package com.ixdarix.doctorend.util;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static TimeUtil timeUtil;
    public final static String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public final static String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    public final static String YYYY_MM = "yyyy-MM";
    public final static String YYYY = "yyyy";
    public final static String MM = "MM";
    public final static String DD = "dd";
    public final static String HH_MM = "HH:mm";
    public static final String ENG_DATE_FROMAT = "EEE, d MMM yyyy HH:mm:ss z";
    public static final String MM_DD_TEXT = "MM月dd日";
    public static final String MM_DD_HH_MM_TEXT = "MM月dd日 HH:mm";
    public static final String YYYY_MM_DD_TEXT = "yyyy年MM月dd日";

    private TimeUtil() {
    }

    public static TimeUtil getInstance() {
        if (timeUtil == null) {
            timeUtil = new TimeUtil();
        }
        return timeUtil;
    }

    public String getMmDd(int time) {
        // A new formatter is made per call, since SimpleDateFormat instances are not thread-safe
        // to share.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd");
        // Widening to long before multiplying avoids int overflow: 2,000,000,000 seconds becomes
        // 2,000,000,000,000 ms, far past Integer.MAX_VALUE.
        return simpleDateFormat.format(new Date(Long.valueOf(time) * 1000L));
    }

    public String getYyyyMmDdHhMmSs(int time) {

        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = simpleDateFormat.format(new Date(Long.valueOf(time) * 1000L));
        Log.d("xxx-------->", "转换后时间: " + date);
        return date;
    }
    public String getYyyyMmDd(int time) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = simpleDateFormat.format(new Date(Long.valueOf(time) * 1000L));
        Log.d("xxx-------->", "转换后时间: " + date);
        return date;
    }

    public String getYyyyMmDdText(int time) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat(YYYY_MM_DD_TEXT);
        String date = simpleDateFormat.format(new Date(Long.valueOf(time) * 1000L));
        Log.d("xxx-------->", "转换后时间: " + date);
        Log.d("xxx-------->", "转换后毫秒: " + Long.valueOf(time) * 1000L);
        return date;
    }

    /**
     * The pattern comes from the caller; for example, HH_MM gives text like 14:05.
     */
    public String getTime(int time, String format) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        String date = simpleDateFormat.format(new Date(Long.valueOf(time) * 1000L));
        Log.d("xxx-------->", "获取到的时间: " + time);
        Log.d("xxx-------->", "转换后时间: " + date);
        Log.d("xxx-------->", "转换后毫秒: " + Long.valueOf(time) * 1000L);
        return date;
    }


    /**
     * 根据时间戳返回 今日、昨日、前天
     * @param time 传入的时间戳
     * @return
     */
    public static String getYesterToday(long time){

        //取得当前时间戳
        long nowTime = System.currentTimeMillis();
        //创建时间对象
        Date nowDate = new Date(nowTime);
        //获取时、分、秒后转为 毫秒数
        long todayHmsMillisecond = (long)(nowDate.getHours()*3600 + nowDate.getMinutes()*60 + nowDate.getSeconds())*1000;

        //一.判断传入时间戳是否属于今天
        long todayStartMillisecond = nowTime - todayHmsMillisecond;//今天0点的毫秒时间戳
        // Today's start is now minus the time of day elapsed; anything at or after it, including
        // future times, is 今天 (today).
        if (time >= todayStartMillisecond ){
            return  "今天";
        }

        //二.判断传入时间戳是否属于昨天
        long yesterdayStartMillisecond = todayStartMillisecond - 24*3600*1000;//昨天0点的毫秒时间戳
        // A fixed 24 hours earlier marks yesterday's start, so times in that window give 昨天
        // (yesterday).
        if (time >= yesterdayStartMillisecond){
            return  "昨天";
        }

        //三.判断传入时间戳是否属于前天
        long dayBeforeYesterdayStartMillisecond = yesterdayStartMillisecond - 24*3600*1000;//前天0点的毫秒时间戳
        // Another 24 hours back gives 前天 (day before yesterday); older times fall through to a
        // full date.
        if (time >= dayBeforeYesterdayStartMillisecond){
            return  "前天";
        }

        //四.显示具体时间
        DateFormat df = new SimpleDateFormat(YYYY_MM_DD_HH_MM);
        // The input is already in milliseconds here, so it is not multiplied by 1000.
        String timeStr = df.format(new Date(time));
        return  timeStr;

    }

    /**
     * 秒级时间戳转日期字符串，format 为空时用 yyyy-MM-dd HH:mm:ss
     */
    public static String timeStamp2Date(String seconds, String format) {
        // Null, empty, or the literal text "null" all give an empty string.
        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = YYYY_MM_DD_HH_MM_SS;
        }
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Long.valueOf throws NumberFormatException for any other non-numeric text, such as "1.5".
        return sdf.format(new Date(Long.valueOf(seconds) * 1000L));
    }

}
