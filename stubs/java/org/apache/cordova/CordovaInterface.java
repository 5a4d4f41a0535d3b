/* Stand-in for the few classes of Apache Cordova (org.apache.cordova) that the app's plugins use; the
   served framework needs androidx beside the support library. The host that loads the plugins hands
   in the CordovaInterface and the CordovaWebView. */
package org.apache.cordova;

import android.app.Activity;

public interface CordovaInterface {
    Activity getActivity();
}
