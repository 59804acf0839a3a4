/*
 * Splits a millisecond duration into days, hours, minutes and seconds using the same unit sizes in
 * each method, and formats dates with SimpleDateFormat patterns. Each split method writes "00" for
 * a zero or negative part but does not pad other values, so 5 reads "5", not "05".
 */
package com.zalmedor.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {


    /**
     * 时间戳转换 试图中显示 天时分秒.
     */
    public static String formatTime(Long ms) {
        // Units are 1000, 60000, 3600000 and 86400000 ms, all within int range; dividing the Long
        // ms by them runs in long arithmetic, and a null ms throws NullPointerException on
        // unboxing.
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        // Each part is what remains after the larger units are removed. Example: 90061000 ms gives
        // day 1, hour 1, minute 1, second 1 and the result "1_1_1_1_", with a trailing underscore;
        // leftover milliseconds are dropped.
        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;
        Long second = (ms - day * dd - hour * hh - minute * mi) / ss;

        StringBuffer sb = new StringBuffer();
        if(day > 0) {
            sb.append(day+"_");
        }else {
            sb.append("00_");
        }
        if(hour > 0) {
            sb.append(hour+"_");
        }else {
            sb.append("00_");
        }
        if(minute > 0) {
            sb.append(minute+"_");
        }else {
            sb.append("00_");
        }
        if(second > 0) {
            sb.append(second+"_");
        }else {
            sb.append("00_");
        }
        return sb.toString();
    }

    /**
     * 时间戳转换为天数.
     */
    public static String getDate(Long ms) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        // Whole days only; 90061000 ms gives "1", and anything under 86400000 ms gives "00".
        Long day = ms / dd;
        StringBuffer sb = new StringBuffer();
        if(day > 0) {
            sb.append(day);
        }else {
            sb.append("00");
        }

        return sb.toString();
    }

    public static String getHour(Long ms) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        Long day = ms / dd;
        // Hour within the day, 0 to 23; 90061000 ms gives "1" even though the total is 25 hours.
        Long hour = (ms - day * dd) / hh;
        StringBuffer sb = new StringBuffer();
        if(hour > 0) {
            sb.append(hour);
        }else {
            sb.append("00");
        }

        return sb.toString();
    }

    public static String getMinute(Long ms) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;

        StringBuffer sb = new StringBuffer();
        if(minute > 0) {
            sb.append(minute);
        }else {
            sb.append("00");
        }

        return sb.toString();
    }

    public static String getSecond(Long ms) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;
        Long second = (ms - day * dd - hour * hh - minute * mi) / ss;

        StringBuffer sb = new StringBuffer();
        if(second > 0) {
            sb.append(second);
        }else {
            sb.append("00");
        }

        return sb.toString();
    }

    /**
     * 获取当前时间
     */
    public static String getCurrentData(String formatString){
        long time = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        // The long is turned into a string and parsed back, which gives the same value; output
        // uses the default locale and time zone, and an invalid pattern makes SimpleDateFormat
        // throw IllegalArgumentException.
        return sdf.format(new Date(Long.parseLong( String.valueOf(time))));
    }

    public static String getStringFromDate(Date date, String formatString){
        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        return sdf.format(date);
    }
}
