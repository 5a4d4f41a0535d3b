/* Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: a page calls
   WebViewJavascriptBridge.callHandler(name, data, callback) and the Java handler registered under
   that name answers through the callback. */
package com.github.lzyzsd.jsbridge;

/** Answers a message that names no registered handler. */
public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) function.onCallBack("DefaultHandler response data");
    }
}
