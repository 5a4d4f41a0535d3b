package cn.peltevan.gacha.util;

import android.os.Environment;

/**
 * Whether external storage is there for downloads.
 */
public class SdCardUtils {

    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Mounted and with free space left. */
    public static boolean isSdCardAvailable() {
        return hasSdCard() && Environment.getExternalStorageDirectory().getUsableSpace() > 0;
    }
}
