package cn.peltevan.gacha.module.comic.util;

import android.app.Activity;
import android.view.WindowManager;

import cn.peltevan.gacha.gquan.util.SharedPrefs;

/**
 * The reader's screen brightness (0 to 255): kept under the key the reader and its dialogs read, and
 * applied to the reader's window only.
 */
public class ComicBrightnessStore {
    public static final String KEY_BRIGHTNESS = "COMIC_READER_BRIGHTNESS";

    public static void setBrightness(Activity activity, int brightness) {
        if (activity == null) return;
        SharedPrefs.putInt(activity, KEY_BRIGHTNESS, brightness);
        applyBrightness(activity, brightness);
    }

    public static void applyBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = Math.max(1, Math.min(255, brightness)) / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
