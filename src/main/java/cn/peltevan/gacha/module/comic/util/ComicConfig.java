package cn.peltevan.gacha.module.comic.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import cn.peltevan.gacha.gquan.util.SharedPrefs;

/**
 * Window settings of the comic screens and the comic type they read once at creation.
 */
public class ComicConfig {
    private static final String KEY_COMIC_TYPE = "COMIC_TYPE";

    public static int getComicType(Context context) {
        return SharedPrefs.getInt(context, KEY_COMIC_TYPE, 0);
    }

    /** The reader takes the whole screen and keeps it on while a chapter is shown. */
    public static void setupReader(Activity activity, int comicType) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** The expanded header draws under a see-through status bar. */
    public static void applyExpandedStatusBar(Activity activity, int comicType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** The collapsed toolbar gets the status bar back. */
    public static void applyCollapsedStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
