/* Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: a page calls
   WebViewJavascriptBridge.callHandler(name, data, callback) and the Java handler registered under
   that name answers through the callback. */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
