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
  private static Rect r;

  @Override
  public void initialize(CordovaInterface cordova, CordovaWebView webView) {
    super.initialize(cordova, webView);

    DisplayMetrics dm = new DisplayMetrics();
    cordova.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

    Resources resources = cordova.getActivity().getApplicationContext().getResources();
    rootView = cordova.getActivity().getWindow().getDecorView().findViewById(android.R.id.content).getRootView();
    // The visible frame is captured here and again on each getInfo; its bottom is the lowest visible pixel, above any
    // navigation bar.
    r = getRect(rootView);
    density = dm.density;
    contentHeight = r.bottom;
    statusBarHeight = getStatusBarHeight(resources);
    // These fields stay 0; execute computes screen and navigation heights live from rootView.
    navigationBarHeight = 0;
    screenHeight = 0;
  }

  private Rect getRect(View view) {
      Rect r = new Rect();
      view.getWindowVisibleDisplayFrame(r);
      return r;
  }

  public int getStatusBarHeight(Resources resources) {
    int result = 0;
    // Returns 0 when the platform has no such dimension.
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
    return rootView.getHeight() - r.bottom;
  }

  @Override
  public boolean execute(String action, JSONArray args, CallbackContext callbackContext)
      throws JSONException {
    if (action.equals("getInfo")) {
      Screen.r = getRect(rootView);
      contentHeight = Screen.r.bottom;
      JSONObject r = new JSONObject();
      r.put("density", density);
      // Pixels are converted to dp and truncated, e.g. 1794 / 3.0 = 598.
      r.put("contentHeight", (int)(contentHeight / density));
      r.put("screenHeight", (int)(getScreenHeight() / density));
      r.put("statusBarHeight", (int)(statusBarHeight / density));
      r.put("navigationBarHeight", (int)(getNavigationBarHeight() / density));
      callbackContext.success(r);
      return true;
    }
    return false;
  }
}
