package cn.peltevan.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.peltevan.common.Common;

/**
 * Versions of this app and of the packages installed beside it.
 */
public class PackageUtil {

    private static PackageInfo packageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName() {
        return getVersionName(Common.context);
    }

    /** This app's version name, or "" when it has none. */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context, context.getPackageName());
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        return getVersionCode(Common.context.getPackageName());
    }

    /** The version code of an installed package, or -1 when it is not installed. */
    public static int getVersionCode(String packageName) {
        PackageInfo info = packageName == null ? null : packageInfo(Common.context, packageName);
        return info == null ? -1 : info.versionCode;
    }

    public static boolean isQQInstall(Context context, String packageName) {
        return packageInfo(context, packageName) != null;
    }
}
