/*
 * Handles show and hide actions from JavaScript. Both post their work to the UI thread and share
 * the activityIndicator field, which is null whenever no HUD is shown.
 */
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
  @Override
  public boolean execute(String action, JSONArray args, CallbackContext callbackContext)
      throws JSONException {
    if (action.equals("show")) {
      // args[0] is the message text, and getString throws JSONException if it is absent.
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
    // Stored in a field so the runnable can read it later on the UI thread.
    this.text = text;
    cordova.getActivity().runOnUiThread(new Runnable() {
      public void run() {
        if (activityIndicator == null) {
          // The callback is handed to AndroidProgressHUD.show instead of being answered on this
          // path.
          activityIndicator = AndroidProgressHUD.show(cordova.getActivity(), ActivityIndicator.this.text, true, false,
              null, callbackContext);
        } else {
          // A second show while a HUD is visible succeeds at once and leaves the visible HUD's
          // text unchanged.
          callbackContext.success();
        }
      }
    });
  }

  public void hide(final CallbackContext callbackContext) {
    cordova.getActivity().runOnUiThread(new Runnable() {
      public void run() {
        // Earlier shows have already run on the UI thread, so a shown indicator is dismissed here.
        if (activityIndicator != null) {
          activityIndicator.dismiss();
          activityIndicator = null;
        }

        callbackContext.success();
      }
    });
  }
}
