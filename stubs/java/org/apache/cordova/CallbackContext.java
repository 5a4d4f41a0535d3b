/* Stand-in for the few classes of Apache Cordova (org.apache.cordova) that the app's plugins use; the
   served framework needs androidx beside the support library. The host that loads the plugins hands
   in the CordovaInterface and the CordovaWebView. */
package org.apache.cordova;

import org.json.JSONArray;
import org.json.JSONObject;

/** Answers one call of the page: the result goes to the page's callback with this id. */
public class CallbackContext {
    private final String callbackId;
    private final CordovaWebView webView;
    private boolean finished;

    public CallbackContext(String callbackId, CordovaWebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    public boolean isFinished() {
        return finished;
    }

    private void send(boolean ok, Object message) {
        if (finished) return;
        finished = true;
        String json = message == null ? "" : message instanceof String ? JSONObject.quote((String) message) : message.toString();
        webView.sendJavascript("cordova.callbackFromNative(" + JSONObject.quote(callbackId) + "," + ok + "," + (ok ? 1 : 9)
                + ",[" + json + "],false);");
    }

    public void success() {
        send(true, null);
    }

    public void success(String message) {
        send(true, message);
    }

    public void success(JSONObject message) {
        send(true, message);
    }

    public void success(JSONArray message) {
        send(true, message);
    }

    public void error(String message) {
        send(false, message);
    }
}
