package cn.peltevan.gacha.filedownloader.dbcontrol;

import android.os.Environment;

/**
 * Where downloads are kept: one file a task, "(task id)" in the download folder.
 */
public class FileHelper {

    public static String getFileDefaultPath() {
        return Environment.getExternalStorageDirectory().getPath() + "/cn.peltevan.gacha/download";
    }

    /** The id with every character that a file name can't hold replaced by '_'. */
    public static String filterIDChars(String id) {
        return id == null ? "" : id.replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
