package org.apache.cordova.plugin;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Shows and hides a loading indicator.
 */
public class ActivityIndicator extends CordovaPlugin {
  private AndroidProgressHUD activityIndicator = null;
  private String text = null;
  private boolean needShow = false;
  /**
   * Records a hide that arrived before the indicator existed, because show creates it later on the
   * UI thread.
   */
  private boolean needHide = false;

  @Override
  public boolean execute(String action, JSONArray args, CallbackContext callbackContext)
      throws JSONException {
    if (action.equals("show")) {
      String text = args.getString(0);
      this.show(text, callbackContext);
      return true;
    } else if (action.equals("hide")) {
      this.hide(callbackContext);
      return true;
    } else {
      return false;
    }
  }

  public void show(String text, final CallbackContext callbackContext) {
    this.text = text;
    cordova.getActivity().runOnUiThread(new Runnable() {
      public void run() {
        if (activityIndicator == null) {
          // A pending hide cancels this show instead of displaying the indicator.
          if (!needHide) {
            activityIndicator = AndroidProgressHUD.show(cordova.getActivity(), ActivityIndicator.this.text, true, false,
                null, callbackContext);
          } else {
            needHide = false;
            callbackContext.success();
          }
        } else {
          // A pending hide dismisses an indicator that is already shown.
          if (needHide) {
            needHide = false;
            activityIndicator.dismiss();
            activityIndicator = null;
          }
          callbackContext.success();
        }
      }
    });
  }

  public void hide(final CallbackContext callbackContext) {
    cordova.getActivity().runOnUiThread(new Runnable() {
      public void run() {
        if (activityIndicator != null) {
          activityIndicator.dismiss();
          activityIndicator = null;
        } else {
          // Earlier shows have already run on the UI thread, so nothing is pending and no flag is kept.
          needHide = false;
        }

        callbackContext.success();
      }
    });
  }
}
