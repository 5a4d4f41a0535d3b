/* Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: a page calls
   WebViewJavascriptBridge.callHandler(name, data, callback) and the Java handler registered under
   that name answers through the callback. */
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Puts the page's side of the bridge (window.WebViewJavascriptBridge) into each loaded page. */
public class BridgeWebViewClient extends WebViewClient {

    static final String PAGE_SIDE = "javascript:(function(){if(window.WebViewJavascriptBridge)return;"
            + "var callbacks={},next=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id='cb_'+(++next);if(cb)callbacks[id]=cb;"
            + BridgeWebView.NATIVE + ".send(name||'',typeof data==='string'?data:JSON.stringify(data),id);},"
            + "send:function(data,cb){this.callHandler('',data,cb);},"
            + "init:function(){},registerHandler:function(){},"
            + "_callback:function(id,data){var cb=callbacks[id];delete callbacks[id];if(cb)cb(data);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})()";

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.loadUrl(PAGE_SIDE);
    }
}
