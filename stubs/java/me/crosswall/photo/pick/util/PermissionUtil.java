/* Stand-in for the crosswall photo picker (me.crosswall.photo.pick), which no registry serves: the
   pictures are picked through the system's own picker (ACTION_GET_CONTENT). */
package me.crosswall.photo.pick.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtil {

    public static final int REQUEST_CODE = 10608;

    public static boolean checkPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks the user for the permission. */
    public static void showPermissionDialog(Activity activity, String permission) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
    }

    /** Offers the app's page of the system settings, where a permission refused for good is given. */
    public static void showAppSettingDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("请在设置中打开所需的权限")
                .setPositiveButton("设置", (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()))))
                .setNegativeButton("取消", null)
                .show();
    }
}
