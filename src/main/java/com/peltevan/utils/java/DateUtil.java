/*
 * Static date helpers that format and parse Dates with SimpleDateFormat patterns, which default to
 * yyyy-MM-dd when the pattern is null. They also convert between Dates and yyyyMMdd integers,
 * count calendar days between two dates and list the days in a range. Day counts and ranges first
 * move both dates to midnight with Calendar, so the time of day is dropped before the subtraction.
 */
package com.peltevan.utils.java;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtil extends DateUtils {

    /**
     * Used by formatDate, formatDateOrRelative and parseDate whenever the pattern passed in is
     * null.
     */
    private final static String defaultPattern = "yyyy-MM-dd";


    /**
     * @param pattern 格式化为时间结构
     */

    public static String formatDate(Date date, String pattern) {

        if (date == null || "".equals(date))
            return "";
        pattern = pattern == null ? defaultPattern : pattern;
        // A new formatter is built on every call because SimpleDateFormat keeps mutable state and
        // is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public static String formatDateOrRelative(Date date,String pattern){
        if (date == null || "".equals(date))
            return "";
        // daysBetween compares midnights, so a date from yesterday evening counts as 1. A result
        // of 1 to 3 gives the first label and 4 to 7 gives the second. A future date gives a
        // negative count and falls through to plain formatting.
        if(daysBetween(date,new Date())>=1 && daysBetween(date,new Date())<=3){
          return "一天前";
        }else if(daysBetween(date,new Date())>3 && daysBetween(date,new Date())<=7){
            return "三天前";
        }else{
            pattern = pattern == null ? defaultPattern : pattern;
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.format(date);
        }
    }


    /**
     * Returns 0 when the string cannot be parsed with the pattern, so 0 means failure here.
     */
    public static int parseToDateInt(String dateString, String pattern) {
        Date date = parseDate(dateString, pattern);
        if (date == null) {
            return 0;
        } else {
            return toDateInt(date);
        }
    }

    /**
     * Reads the int as yyyyMMdd digits and writes it back out in the default yyyy-MM-dd pattern.
     * If parsing fails, the stack trace is printed and an empty string is returned.
     */
    public static String formatDateInt(int dateint) {
        SimpleDateFormat dateIntFormat = new SimpleDateFormat("yyyyMMdd");
        try {
            Date date = dateIntFormat.parse("" + dateint);
            return formatDate(date, null);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return "";
    }

    /**
     * 解析日期
     *
     * @param pattern    解析对应的格式
     */
    public static Date parseDate(String dateString, String pattern) {
        pattern = pattern == null ? defaultPattern : pattern;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (Exception e) {
            // unparseable input yields null
        }
        return date;
    }


    /**
     * Formats the date as yyyyMMdd and parses the digits, so the int keeps calendar order.
     */
    public static int toDateInt(Date date) {
        return Integer.parseInt(formatDate(date, "yyyyMMdd"));
    }

    /**
     * 计算两个时间差,返回的是的天数
     */
    public static int daysBetween(Date start, Date end) {
        Calendar statC = Calendar.getInstance();
        Calendar endC = Calendar.getInstance();
        statC.setTime(start);
        endC.setTime(end);
        // Hours, minutes and seconds are cleared but milliseconds are not. The integer division by
        // 1000 on the next step drops that leftover part. Example: 23:00 on one day to 01:00 two
        // days later gives 172800 seconds, which is 2.
        statC.set(Calendar.HOUR_OF_DAY, 0);
        statC.set(Calendar.MINUTE, 0);
        statC.set(Calendar.SECOND, 0);
        endC.set(Calendar.HOUR_OF_DAY, 0);
        endC.set(Calendar.MINUTE, 0);
        endC.set(Calendar.SECOND, 0);
        int num = (int) (endC.getTime().getTime() / 1000) - (int) (statC.getTime().getTime() / 1000);
        int day = num / 3600 / 24;
        return day;
    }

    /**
     * 计算2个时间间的 日期(包含开始结束时间)
     */
    public static List<Date> dateRangeInclusive(Date start, Date end) {
        Calendar statC = Calendar.getInstance();
        Calendar endC = Calendar.getInstance();
        statC.setTime(start);
        endC.setTime(end);
        statC.set(Calendar.HOUR_OF_DAY, 0);
        statC.set(Calendar.MINUTE, 0);
        statC.set(Calendar.SECOND, 0);
        endC.set(Calendar.HOUR_OF_DAY, 0);
        endC.set(Calendar.MINUTE, 0);
        endC.set(Calendar.SECOND, 0);
        statC.set(Calendar.MILLISECOND, 0);
        endC.set(Calendar.MILLISECOND, 0);
        long statTimestamp = statC.getTimeInMillis();
        long endTimestamp = endC.getTimeInMillis();
        List<Date> list = new ArrayList<>();
        while (true) {
            list.add(new Date(statTimestamp));
            // Steps a fixed 24 hours in milliseconds. Example: from the 1st to the 3rd gives the
            // 1st, 2nd and 3rd. A start after the end still yields the start alone.
            statTimestamp += (1000 * 60 * 60 * 24);
            if (statTimestamp > endTimestamp) {
                break;
            }
        }
        return list;
    }

    /**
     * 计算2个时间间的 日期(不包含结束时间)
     */
    public static List<Date> dateRangeExclusive(Date start, Date end) {
        Calendar statC = Calendar.getInstance();
        Calendar endC = Calendar.getInstance();
        statC.setTime(start);
        endC.setTime(end);
        statC.set(Calendar.HOUR_OF_DAY, 0);
        statC.set(Calendar.MINUTE, 0);
        statC.set(Calendar.SECOND, 0);
        endC.set(Calendar.HOUR_OF_DAY, 0);
        endC.set(Calendar.MINUTE, 0);
        endC.set(Calendar.SECOND, 0);
        statC.set(Calendar.MILLISECOND, 0);
        endC.set(Calendar.MILLISECOND, 0);
        long statTimestamp = statC.getTimeInMillis();
        long endTimestamp = endC.getTimeInMillis();
        List<Date> list = new ArrayList<>();
        // The do-while adds the start day before the first check. Example: from the 1st to the 3rd
        // gives the 1st and 2nd. A start on or after the end still yields one entry.
        do {
            list.add(new Date(statTimestamp));
            statTimestamp += (1000 * 60 * 60 * 24);
        } while (statTimestamp < endTimestamp);
        return list;
    }

    public static String formatCompactDate(Integer unformated) {
        if (unformated == null || "".equals(unformated)) return "";
        // Needs at least eight digits, or subSequence throws. Example: 12345678 becomes
        // "1234-56-78".
        StringBuffer sb = new StringBuffer();
        sb.append(unformated.toString().subSequence(0, 4)).append("-")
                .append(unformated.toString().subSequence(4, 6)).append("-")
                .append(unformated.toString().subSequence(6, 8));
        return sb.toString();

    }

    public static boolean isOneDayOrMoreApart(Date start, Date end) {

        Calendar statC = Calendar.getInstance();
        Calendar endC = Calendar.getInstance();

        statC.setTime(start);
        endC.setTime(end);

        // Unlike daysBetween, the time of day is kept, so this uses the full elapsed time. A gap
        // of 23 hours gives 0 and false. An end before the start gives a negative count and false.
        int num = (int) (endC.getTime().getTime() / 1000) - (int) (statC.getTime().getTime() / 1000);

        int day = num / 3600 / 24;

        return day >= 1;

    }

    public static Date now() {

        return new Date();
    }


    public static void main(String[] args) {

        // Sets the day of month, hour and minute through deprecated Date setters, and produces no
        // output.
        Date date = new Date();
        date.setDate(2);
        date.setHours(16);
        date.setMinutes(40);

    }

}
