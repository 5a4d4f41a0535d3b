/*
 * Exposes Android package data to a Cordova web view and pushes install, update and uninstall
 * events into it. initialize registers a broadcast receiver on the application context for package
 * intents, and onDestroy unregisters that same receiver, so the two must stay paired. execute
 * answers two actions. One returns a map of installed non-system packages to version codes. The
 * other describes APK archive files by label, version, size and a PNG data-URI icon. Each event
 * payload is built by getPackageInfo, which also embeds the current installed-package map.
 */
package cn.peltevan.gacha;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackageReceiver extends CordovaPlugin {
  
  private static final String TAG = PackageReceiver.class.getSimpleName();
  /**
   * Set in initialize before the receiver is registered, so the receiver can always reach
   * sendJavascript when a broadcast arrives.
   */
  private CordovaWebView appView;

  @Override
  public void initialize(CordovaInterface cordova, CordovaWebView webView) {
    super.initialize(cordova, webView);
    this.appView = webView;
    initHookEvent();
  }

  @Override
  public boolean execute(String action, JSONArray args, CallbackContext callbackContext)
      throws JSONException {
    if (action.equals("getInstalledPackages")) {
      callbackContext.success(getInstalledPackages());
    } else if (action.equals("getPackageArchiveInfo")) {
      JSONArray packageInfos = new JSONArray();
      // args[0] must be an array of file paths. Each result gets a "size" in bytes from
      // File.length(). That is 0 for a missing file and is added even when the archive could not
      // be parsed and the object is otherwise empty.
      JSONArray filePaths = args.getJSONArray(0);
      for (int i = 0; i < filePaths.length(); i++) {
        JSONObject pi = getPackageArchiveInfo(filePaths.getString(i));
        pi.put("size", new File(filePaths.getString(i)).length());
        packageInfos.put(pi);
      }
      callbackContext.success(packageInfos);
    }
    return true;
  }

  public JSONObject getPackageArchiveInfo(String filePath) throws JSONException {
    PackageManager packageManager = cordova.getActivity().getApplicationContext()
        .getPackageManager();
    PackageInfo packageInfo = packageManager.getPackageArchiveInfo(filePath, 0);
    // An unreadable or non-APK file yields an empty object rather than an exception.
    if (packageInfo == null || packageInfo.applicationInfo == null) {
      return new JSONObject();
    }
    // Pointing both source paths at the archive lets loadIcon and loadLabel read resources from
    // the APK file itself rather than from an installed package.
    packageInfo.applicationInfo.sourceDir = filePath;
    packageInfo.applicationInfo.publicSourceDir = filePath;
    Drawable APKicon = packageInfo.applicationInfo.loadIcon(packageManager);
    JSONObject data = new JSONObject();
    // A failure while filling fields is logged, and the partly filled object is still returned.
    try {
      data.put("packageName", packageInfo.packageName);
      data.put("versionName", packageInfo.versionName);
      data.put("versionCode", packageInfo.versionCode);
      data.put("name", String.valueOf(packageInfo.applicationInfo.loadLabel(packageManager)));
      data.put("icon", this.encodeIcon(APKicon));
      data.put("filePath", filePath);
    } catch (Exception e) {
      Log.d(TAG, e.toString());
    }
    return data;
  }

  /**
   * Returns an empty string for a null icon, otherwise the icon encoded as a PNG data URI.
   */
  public String encodeIcon(Drawable icon) {
    new String();
    String output = new String();
    if (icon != null) {
      new ByteArrayOutputStream();
      Bitmap bitmap;
      if (icon instanceof BitmapDrawable) {
        BitmapDrawable bitmapDrawable = ((BitmapDrawable) icon);
        bitmap = bitmapDrawable.getBitmap();
      } else {
        // Drawables that are not bitmaps are drawn into a new bitmap at their intrinsic size.
        // getIntrinsicWidth/Height return -1 when there is none, so each side is clamped to at
        // least 1 pixel.
        bitmap = Bitmap.createBitmap(Math.max(icon.getIntrinsicWidth(), 1),
            Math.max(icon.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        icon.draw(canvas);
      }
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      // PNG is lossless, so the quality argument 100 has no effect on the output.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
      byte[] bitmapByte = stream.toByteArray();

      // base64
      output = "data:image/png;base64," + Base64.encodeToString(bitmapByte, Base64.DEFAULT);
    }

    return output;
  }

  @Override
  public void onDestroy() {
    // Must use the same application context that initHookEvent registered with, or the receiver is
    // not found.
    getActivity().getApplicationContext().unregisterReceiver(this.broadcastReceiver_hook);
    super.onDestroy();
  }

  // Return Activity
  private Activity getActivity() {
    return cordova.getActivity();
  }

  /**
   * Maps package broadcasts to window events. An ADDED without REPLACING fires packageInstalled. A
   * REMOVED during a replace fires packageUninstalledOnUpdate when DATA_REMOVED is set and
   * packageUpdated when it is not. FULLY_REMOVED fires packageUninstalled. A REMOVED without
   * REPLACING, and any other action, sends nothing.
   */
  public BroadcastReceiver broadcastReceiver_hook = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if ( "android.intent.action.PACKAGE_ADDED".equals(intent.getAction()) 
        && !intent.getExtras().getBoolean("android.intent.extra.REPLACING") ) {
        Log.d(TAG, "#packageInstalled");
        // The JSON object's text is inlined as the event's second argument, e.g.
        // cordova.fireWindowEvent('packageInstalled', {"packageName":...});
        appView.sendJavascript("cordova.fireWindowEvent('packageInstalled', "
            + getPackageInfo(intent.getDataString(), false).toString() + ");");
      } else if ( "android.intent.action.PACKAGE_REMOVED".equals(intent.getAction()) ) {
        if (intent.getExtras().getBoolean("android.intent.extra.DATA_REMOVED") && intent.getExtras().getBoolean("android.intent.extra.REPLACING")) {
          Log.d(TAG, "#packageUninstalledOnUpdate");
          // Uninstall-side events pass true, so getPackageInfo skips the version lookup for a
          // package that may no longer be present.
          appView.sendJavascript("cordova.fireWindowEvent('packageUninstalledOnUpdate', "
              + getPackageInfo(intent.getDataString(), true).toString() + ");");
        } else if (!intent.getExtras().getBoolean("android.intent.extra.DATA_REMOVED") && intent.getExtras().getBoolean("android.intent.extra.REPLACING")) {
          Log.d(TAG, "#packageUpdated");
          appView.sendJavascript("cordova.fireWindowEvent('packageUpdated', "
              + getPackageInfo(intent.getDataString(), false).toString() + ");");
        }
      } else if ( "android.intent.action.PACKAGE_FULLY_REMOVED".equals(intent.getAction()) ) {
        Log.d(TAG, "#packageUninstalled");
        appView.sendJavascript("cordova.fireWindowEvent('packageUninstalled', "
          + getPackageInfo(intent.getDataString(), true).toString() + ");");
      }
    }
  };

  public void initHookEvent() {
    IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
    filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
    filter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
    filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
    // Package broadcasts carry a package: data URI, so without this scheme the filter would match
    // none of them.
    filter.addDataScheme("package");
    getActivity().getApplicationContext().registerReceiver(this.broadcastReceiver_hook, filter);
  }

  /**
   * Builds {packageName: versionCode} for every installed package whose FLAG_SYSTEM bit is clear.
   * An exception mid-loop is logged, and the entries added so far are returned.
   */
  public JSONObject getInstalledPackages() {
    JSONObject data = new JSONObject();
    List<PackageInfo> installedPackages = cordova.getActivity().getApplicationContext()
        .getPackageManager().getInstalledPackages(256);
    try {
      for (PackageInfo packageInfo : installedPackages) {
        if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 1
            && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 1) {
          data.put(packageInfo.packageName, packageInfo.versionCode);
        }
      }
    } catch (Exception e) {
      Log.d(TAG, e.toString());
    }
    return data;
  }

  public JSONObject getPackageInfo(String packageName, boolean onUninstall) {
    // Broadcast data strings look like package:com.example.app, and stripping the scheme leaves
    // com.example.app.
    String _packageName = packageName.replace("package:", "");
    JSONObject data = new JSONObject();
    try {
      data.put("packageName", _packageName);
      // Every event carries a fresh snapshot of the installed-package map from
      // getInstalledPackages.
      data.put("installedPackages", getInstalledPackages());

      if (!onUninstall) {
        // If the package is not found, the exception is caught below, and the object keeps only
        // packageName and installedPackages.
        PackageInfo packageInfo = cordova.getActivity().getApplicationContext().getPackageManager()
            .getPackageInfo(_packageName, PackageManager.GET_ACTIVITIES);

        data.put("versionName", packageInfo.versionName);
        data.put("versionCode", packageInfo.versionCode);
      }
    } catch (Exception e) {
      Log.d(TAG, e.toString());
    }
    return data;
  }
}
