package cn.peltevan.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import cn.peltevan.common.Common;

/**
 * Converts dp and sp to pixels and reads the screen size, from the application's resources.
 */
public class DisplayUtil {

    private static DisplayMetrics metrics(Context context) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return resources.getDisplayMetrics();
    }

    public static int dp2px(float dpValue) {
        return (int) (dpValue * metrics(Common.context).density + 0.5f);
    }

    public static int sp2px(float spValue) {
        return (int) (spValue * metrics(Common.context).scaledDensity + 0.5f);
    }

    public static int getScreenWidth() {
        return getScreenWidth(Common.context);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight() {
        return getScreenHeight(Common.context);
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * Height of the activity's visible frame: the screen less the status bar (and a shown
     * navigation bar).
     */
    public static int getFrameHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.height() > 0 ? frame.height() : getScreenHeight(activity);
    }
}
