package cn.peltevan.gacha.gululive.utils;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import cn.peltevan.gacha.helper.GlobalApplicationCache;

/**
 * Toasts of the live screens. The messages without a context use the application context.
 */
public class ToastUtil {

    private static Toast toast;

    public static void show(String text) {
        show(GlobalApplicationCache.getInstance().getApplicationContext(), text, Toast.LENGTH_SHORT);
    }

    public static void show(@StringRes int stringRes) {
        Context context = GlobalApplicationCache.getInstance().getApplicationContext();
        show(context, context.getString(stringRes), Toast.LENGTH_SHORT);
    }

    /**
     * One shared toast: a new message replaces the one showing.
     */
    public static void show(Context context, String text, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), text, duration);
        toast.show();
    }

    /**
     * Shows the given layout as a toast in the middle of the screen.
     */
    public static void showCustom(Context context, @LayoutRes int layout) {
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(context.getApplicationContext());
        toast.setView(LayoutInflater.from(context).inflate(layout, null));
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
