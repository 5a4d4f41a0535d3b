/* Stand-in for the few classes of Apache Cordova (org.apache.cordova) that the app's plugins use; the
   served framework needs androidx beside the support library. The host that loads the plugins hands
   in the CordovaInterface and the CordovaWebView. */
package org.apache.cordova;

import org.json.JSONArray;
import org.json.JSONException;

public class CordovaPlugin {
    public CordovaInterface cordova;
    public CordovaWebView webView;

    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        this.cordova = cordova;
        this.webView = webView;
    }

    /** Runs an action that the page asked for; false when the plugin has no such action. */
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        return false;
    }

    /** The host is closing: a plugin lets go of what it holds. */
    public void onDestroy() {
    }
}
