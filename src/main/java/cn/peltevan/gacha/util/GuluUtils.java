/*
 * Device helpers: one tests whether external storage is mounted, the other maps installed
 * non-system package names to their version codes.
 */
package cn.peltevan.gacha.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.util.Log;

import cn.peltevan.gacha.filedownloader.download.DownLoadAppManger;

import java.util.HashMap;
import java.util.List;

public class GuluUtils {

    public static boolean isSdCardExist() {
        // Only MEDIA_MOUNTED counts, so a read-only mount returns false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }


    public static HashMap<String, Integer> getInstalledPackagesMap(Context context) {
        List<PackageInfo> installedPackages = DownLoadAppManger.getInstalledPackages(context);
        HashMap<String, Integer> intalledPackages = new HashMap<String, Integer>();
        // A null package list yields an empty map rather than null.
        if (installedPackages != null) {
            for (PackageInfo packageInfo : installedPackages) {
                // Only collect non-system apps
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
                    Log.d("---->packageName", packageInfo.packageName);
                    // A repeated package name keeps the last version code seen.
                    intalledPackages.put(packageInfo.packageName, packageInfo.versionCode);
                }
            }
        }
        return intalledPackages;
    }
}
