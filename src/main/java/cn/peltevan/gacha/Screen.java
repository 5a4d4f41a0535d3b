/*
 * Reports screen geometry to JavaScript in density-independent units. initialize reads the display
 * density and status-bar height once and stores them, with the root view, in static fields shared
 * by every instance. getInfo re-reads the visible window frame on each call, so contentHeight and
 * navigationBarHeight follow the current layout. Pixel values are divided by density and
 * truncated, e.g. 1794 px at density 3.0 gives 598.
 */
package cn.peltevan.gacha;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Screen extends CordovaPlugin {
  public static int contentHeight;
  public static int statusBarHeight;
  public static int navigationBarHeight;
  public static int screenHeight;
  public static float density;
  private static View rootView;
  private static Rect visibleFrame;

  @Override
  public void initialize(CordovaInterface cordova, CordovaWebView webView) {
    super.initialize(cordova, webView);

    DisplayMetrics dm = new DisplayMetrics();
    cordova.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

    Resources resources = cordova.getActivity().getApplicationContext().getResources();
    // getRootView climbs from the content view to the window's top-level view, whose height spans
    // the whole window.
    rootView = cordova.getActivity().getWindow().getDecorView().findViewById(android.R.id.content).getRootView();
    // The visible frame is captured here and again on each getInfo; its bottom is the lowest visible pixel, above any
    // navigation bar.
    visibleFrame = getRect(rootView);
    density = dm.density;
    contentHeight = visibleFrame.bottom;
    statusBarHeight = getStatusBarHeight(resources);
    navigationBarHeight = 0;
    screenHeight = 0;
  }

  private Rect getRect(View view) {
      Rect frame = new Rect();
      view.getWindowVisibleDisplayFrame(frame);
      return frame;
  }

  public int getStatusBarHeight(Resources resources) {
    int result = 0;
    // Looks up the platform's status_bar_height dimension by name and returns 0 when no such
    // resource id exists.
    int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      result = resources.getDimensionPixelSize(resourceId);
    }
    return result;
  }

  public int getScreenHeight() {
    return rootView.getHeight();
  }

  public int getNavigationBarHeight() {
    // Current root height minus the latest captured visible bottom, e.g. 1920 − 1794 = 126 px.
    return rootView.getHeight() - visibleFrame.bottom;
  }

  @Override
  public boolean execute(String action, JSONArray args, CallbackContext callbackContext)
      throws JSONException {
    if (action.equals("getInfo")) {
      // Refreshing the frame first keeps getNavigationBarHeight, which reads this static frame, in
      // step with the current call.
      Screen.visibleFrame = getRect(rootView);
      contentHeight = Screen.visibleFrame.bottom;
      JSONObject info = new JSONObject();
      info.put("density", density);
      info.put("contentHeight", (int)(contentHeight / density));
      info.put("screenHeight", (int)(getScreenHeight() / density));
      info.put("statusBarHeight", (int)(statusBarHeight / density));
      info.put("navigationBarHeight", (int)(getNavigationBarHeight() / density));
      callbackContext.success(info);
      return true;
    }
    // Returning false lets Cordova report any other action as invalid.
    return false;
  }
}
