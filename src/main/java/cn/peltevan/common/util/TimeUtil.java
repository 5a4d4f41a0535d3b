package cn.peltevan.common.util;

import android.content.Context;

import cn.peltevan.common.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show them.
 */
public class TimeUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * How long ago a date was: "刚刚" under a minute, then minutes and hours ago, "昨天", the month
     * and day within this year, and the full date before it. An empty text for no date.
     */
    public static String getSmartDate(Date date) {
        if (date == null) {
            return "";
        }
        long ago = System.currentTimeMillis() - date.getTime();
        if (ago < MINUTE) {
            return "刚刚";
        } else if (ago < HOUR) {
            return ago / MINUTE + "分钟前";
        } else if (ago < DAY && isSameDay(date, new Date())) {
            return ago / HOUR + "小时前";
        } else if (isSameDay(date, new Date(System.currentTimeMillis() - DAY))) {
            return "昨天";
        } else if (getYear(date) == getYear(new Date())) {
            return format("MM-dd", date);
        }
        return format("yyyy-MM-dd", date);
    }

    public static String getSmartDate(Context context, Date date) {
        return getSmartDate(date);
    }

    public static String getSmartDate(Context context, long millis) {
        return getSmartDate(new Date(millis));
    }

    /** getSmartDate of a date kept as text ("yyyy-MM-dd HH:mm" or "yyyy-MM-dd"); empty when it doesn't read. */
    public static String getSmartDate(Context context, String date) {
        return date == null ? "" : getSmartDate(DateUtil.StrToDate(date));
    }

    /** getSmartDate of a time given in seconds, as the live API gives it. */
    public static String getSmarteDate(long seconds) {
        return getSmartDate(new Date(seconds * 1000));
    }

    /** The day a time falls on: an end or expiry date. */
    public static String getSmartTime(Date date) {
        return date == null ? "" : format("yyyy-MM-dd", date);
    }

    public static String getSmartTime(long millis) {
        return getSmartTime(new Date(millis));
    }

    public static String getExactTime(Date date) {
        return date == null ? "" : format("yyyy-MM-dd HH:mm", date);
    }

    public static String getExactTimeSimple(Date date) {
        return date == null ? "" : format("MM-dd HH:mm", date);
    }

    /**
     * Time left until a date as {days, hours, minutes}; the days are negative once it has passed.
     */
    public static long[] getDateLimitInfo(Date date) {
        long left = date.getTime() - System.currentTimeMillis();
        if (left < 0) {
            return new long[]{-1, 0, 0};
        }
        return new long[]{left / DAY, left % DAY / HOUR, left % HOUR / MINUTE};
    }

    /** The last second of a day, in ISO 8601 with the device's offset: 2017-05-20T23:59:59+08:00. */
    public static String transformDate8601(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day, 23, 59, 59);
        int offsetMinutes = (calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / (int) MINUTE;
        String zone = offsetMinutes == 0 ? "Z" : String.format(Locale.US, "%s%02d:%02d",
                offsetMinutes < 0 ? "-" : "+", Math.abs(offsetMinutes) / 60, Math.abs(offsetMinutes) % 60);
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(calendar.getTime()) + zone;
    }

    public static int getYear(Date date) {
        return field(date, Calendar.YEAR);
    }

    /** The month, 1 to 12. */
    public static int getMonth(Date date) {
        return field(date, Calendar.MONTH) + 1;
    }

    /** This month as one number: 201705. */
    public static int getCurrentYYYYMM() {
        Date now = new Date();
        return getYear(now) * 100 + getMonth(now);
    }

    /** Whether two dates fall in the same month; false when one is null. */
    public static boolean equalsYM(Date a, Date b) {
        return a != null && b != null && getYear(a) == getYear(b) && getMonth(a) == getMonth(b);
    }

    /** Whether two dates fall on the same day; false when one is null. */
    public static boolean equalsYMD(Date a, Date b) {
        return a != null && b != null && isSameDay(a, b);
    }

    private static boolean isSameDay(Date a, Date b) {
        return equalsYM(a, b) && field(a, Calendar.DAY_OF_MONTH) == field(b, Calendar.DAY_OF_MONTH);
    }

    private static int field(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }
}
