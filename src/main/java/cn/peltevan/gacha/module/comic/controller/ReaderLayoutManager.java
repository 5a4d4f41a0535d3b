package cn.peltevan.gacha.module.comic.controller;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * The reader's reading direction: MODE_VERTICAL (portrait, the dialogs open from the bottom) or
 * MODE_HORIZONTAL (landscape, the dialogs open from the side). The codes are the menu ids the reader's
 * dialogs switch on.
 */
public class ReaderLayoutManager {
    public static final int MODE_VERTICAL = 60000;
    public static final int MODE_HORIZONTAL = 60001;

    private int mode = MODE_VERTICAL;

    public int getMode() {
        return mode;
    }

    public void applyMode(Activity activity, int mode) {
        this.mode = mode;
        activity.setRequestedOrientation(mode == MODE_HORIZONTAL
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
