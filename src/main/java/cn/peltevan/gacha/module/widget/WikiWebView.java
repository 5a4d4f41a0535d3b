/*
 * Extends BridgeWebView with a client that logs the URL of each finished page. It also keeps the
 * construction context and lets callers store and read back an AppWebViewClientInterface callback.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class WikiWebView extends BridgeWebView {
    Context context;
    AppWebViewClientInterface clientInterface;

    public WikiWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public WikiWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }

    public WikiWebView(Context context) {
        super(context);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * The bridge view obtains its client through this hook. Each override in LoggingWebViewClient
     * calls super, so the bridge's own handling is kept.
     */
    @Override
    protected BridgeWebViewClient generateBridgeWebViewClient() {
        return new LoggingWebViewClient(this);
    }

    public AppWebViewClientInterface getAppWebViewClientInterface() {
        return clientInterface;
    }

    public void setAppWebViewClientInterface(AppWebViewClientInterface clientInterface) {
        this.clientInterface = clientInterface;
    }

    public class LoggingWebViewClient extends BridgeWebViewClient {
        public LoggingWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Super runs first so the bridge's page-finished handling happens before the URL is
            // logged at info level.
            super.onPageFinished(view, url);
            Log.i("----wiki_url:", url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public interface AppWebViewClientInterface {
        public void onPageLoaded(WebView view, String url);
    }
}
