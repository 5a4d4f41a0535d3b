/*
 * Static helpers for UI code: a click debouncer, dp-to-pixel conversion, a countdown label built
 * from string resources, and a count formatter that switches to units of ten thousand with a "w"
 * suffix. The helpers are independent, except that the two isFastClick overloads share one
 * timestamp.
 */
package cn.peltevan.gacha.gquan.util;

import android.content.Context;
import android.util.Log;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.gacha.gquan.interfaces.ILogin;

import java.util.Date;
import java.util.Locale;

public class Utils {
    /**
     * Shared by both isFastClick overloads, so a click checked through one counts against the
     * other. It starts at 0, so the first call sees a huge gap and returns false.
     */
    private static long lastClickTime;

    public static boolean isFastClick(long timeDis, Context activity) {
        long time = System.currentTimeMillis();
        long elapsed = time - lastClickTime;
        LogUtil.d("---timeDis is " + elapsed);
        // The timestamp is updated on both branches, so each call starts a new window; e.g.
        // timeDis 500 with calls at t, t+300 and t+900 gives false, true, false.
        if (elapsed < timeDis) {
            lastClickTime = time;
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }

    public static boolean isFastClick(long timeDis) {
        long time = System.currentTimeMillis();
        long elapsed = time - lastClickTime;
        LogUtil.d("---timeDis is " + elapsed);
        if (elapsed < timeDis) {
            lastClickTime = time;
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }

    public static boolean isAndLogin(ILogin context) {
        return context.isAndLogin();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. 3dp at
        // density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 友情转换时间差显示
     *
     * @param lDate
     * @return
     */
    public static String backDateLimitInfo(Context context, final Date lDate) {

        long[] lTime = TimeUtil.getDateLimitInfo(lDate);

        // Index 0 is paired with the day label, 1 with hours and 2 with minutes; a negative first
        // value gives the finished text, and zero days falls back to hours and then to minutes.
        if (lTime[0] < 0) {
            return context.getResources().getString(ResUtil.getString("vote_finish"));
        } else if (lTime[0] == 0) {
            if (lTime[1] > 0) {
                return context.getResources().getString(ResUtil.getString("vote_finish_limit")) + lTime[1] + context.getResources().getString(ResUtil.getString("vote_hour"));
            } else {
                return context.getResources().getString(ResUtil.getString("vote_finish_limit")) + lTime[2] + context.getResources().getString(ResUtil.getString("vote_minute"));
            }
        } else {
            return context.getResources().getString(ResUtil.getString("vote_finish_limit")) + lTime[0] + context.getResources().getString(ResUtil.getString("vote_day"));
        }
    }

    public static String numFormatEnglish(long num) {
        String result = "0";
        // Values below 10000, including negatives, print as they are; larger ones become one
        // decimal of ten-thousands, e.g. 12345 gives "1.2w", while 20000 gives "2.0", which is
        // trimmed to "2w".
        if (num < 10000) {
            result = num + "";
        } else if (num >= 10000) {
            result = String.format(Locale.US, "%.1f", num / 10000.0);
            int index = result.indexOf(".");
            LogUtil.d("num is " + num + " . index is  " + index + "  result end with 0 is " + result.endsWith("0"));
            if (with0lastFloat(result, index)) {
                result = result.substring(0, index) + "w";
            } else {
                result += "w";
            }
        }
        return result;
    }

    /**
     * True only when a dot is present and the digits after it parse to zero.
     */
    private static boolean with0lastFloat(String result, int index) {
        if (index != -1) {
            Log.v("NUM", "----lastNum==0");
            String lastNum = result.substring(index + 1, result.length());

            if (Integer.parseInt(lastNum) == 0) {
                Log.v("NUM", "----lastNum==0");
                return true;
            }
        }
        return false;
    }

}
