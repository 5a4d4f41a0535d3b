/*
 * Static helpers that show Android toasts from string resources, plain text or format strings,
 * with either a short or a caller-chosen duration. Every text overload ends in show(Context,
 * CharSequence, int), which builds and shows the toast only when context is non-null. The format
 * variants first resolve the resource and run String.format. showCustomeToast instead inflates a
 * layout into a short toast centred vertically on the screen.
 */
package cn.peltevan.common;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

/**
 * Toast统一管理类
 */
public class ToastUtils {
    /**
     * Throwing here means even reflection cannot create an instance; every member is static.
     */
    private ToastUtils() {
        throw new AssertionError();
    }

    /**
     * 短时间显示Toast
     *
     * @param context
     * @param message
     */
    public static void show(Context context, int message) {
        // The resource is resolved before the null check in the final overload runs, so context
        // must be non-null here.
        show(context, context.getResources().getText(message), Toast.LENGTH_SHORT);
    }

    /**
     * 自定义显示Toast时间
     *
     * @param context
     * @param message
     * @param duration
     */
    public static void show(Context context, int message, int duration) {
        show(context, context.getResources().getText(message), duration);
    }

    /**
     * 短时间显示Toast
     *
     * @param context
     * @param message
     */
    public static void show(Context context, CharSequence message) {
        if (context != null) {
            show(context, message, Toast.LENGTH_SHORT);
        }
    }

    /**
     * 自定义显示Toast时间
     *
     * @param context
     * @param message
     * @param duration
     */
    public static void show(Context context, CharSequence message, int duration) {
        if (context != null) {
            Toast.makeText(context, message, duration).show();
        }
    }

    /**
     * 格式化字符串资源后短时间显示Toast
     *
     * @param context
     * @param resourceId
     * @param args
     */
    public static void show(Context context, int resourceId, Object... args) {
        // Java overload resolution prefers the fixed-arity show(Context,int,int), so a single int
        // after the resource ID is taken as a duration; this form runs only with other arguments,
        // e.g. "%d items" with 3 gives "3 items".
        String text = context.getResources().getString(resourceId);
        show(context, String.format(text, args), Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String text, Object... args) {
        show(context, String.format(text, args), Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resourceId, int duration, Object... args) {
        String text = context.getResources().getString(resourceId);
        show(context, String.format(text, args), duration);
    }

    public static void show(Context context, String text, int duration, Object... args) {
        show(context, String.format(text, args), duration);
    }

    public static void showCustomeToast(Context context, @LayoutRes int layoutResId) {
        // Both the inflater and the toast use the application context, and inflating with a null
        // parent drops the layout root's own layout params.
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(layoutResId, null);
        Toast toast = new Toast(context.getApplicationContext());

        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }


}
