package cn.peltevan.gacha.gquan.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen sizes, the navigation bar, the soft keyboard and moving a view onto another one.
 */
public class UiUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Whether the system shows an on-screen navigation bar.
     */
    public static boolean checkDeviceHasNavigationBar(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * The height the virtual navigation bar takes: the real display height less the height left
     * to apps; 0 without such a bar.
     */
    public static int getVirtualNaviBarHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        display.getMetrics(usable);
        return Math.max(0, real.heightPixels - usable.heightPixels);
    }

    /**
     * Moves view so that it lies where target lies on the screen.
     */
    public static void naviViewToAnothorViewPos(View view, View target) {
        naviViewToAnothorViewPosWithOffset(view, target, 0, 0);
    }

    /**
     * Moves view onto target's place on the screen, shifted by offsetX and offsetY pixels.
     */
    public static void naviViewToAnothorViewPosWithOffset(View view, View target, int offsetX, int offsetY) {
        int[] targetPos = new int[2];
        target.getLocationOnScreen(targetPos);
        int[] parentPos = new int[2];
        View parent = (View) view.getParent();
        if (parent != null) {
            parent.getLocationOnScreen(parentPos);
        }
        view.setX(targetPos[0] - parentPos[0] + offsetX);
        view.setY(targetPos[1] - parentPos[1] + offsetY);
    }

    public static void showKeyboard(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
