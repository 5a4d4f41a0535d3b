package cn.peltevan.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Images on external storage, in its "Gulu" folder.
 */
public class ImageUtils {

    public static Bitmap filePathToBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** Saves the bitmap as a PNG under Gulu/fileName; returns whether it was written. */
    public static boolean savePicture(Bitmap bitmap, String fileName) {
        File dir = new File(Environment.getExternalStorageDirectory(), "Gulu");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogUtil.e(e);
            return false;
        }
    }
}
