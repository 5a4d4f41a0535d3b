/*
 * Extends the JsBridge WebView with its own client that adds two behaviours. After each page
 * finishes, it makes every img element pass its source to window.webtest.jsInvokeJava on click. It
 * consumes every intercepted URL load, and passes only the first one to an optional listener; that
 * gate is the static flag Constants.hasOpened, shared by every instance. The listener should be
 * set before pages load.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import cn.peltevan.common.constants.Constants;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class MTWebView extends BridgeWebView {

	/**
	 * Each of the three constructors stores the context here.
	 */
	Context context;

	public MTWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setContext(context);
	}

	public MTWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setContext(context);
	}

	public MTWebView(Context context) {
		super(context);
		setContext(context);
	}

	private void setContext(Context context) {
		this.context = context;
	}

	@Override
	protected BridgeWebViewClient generateBridgeWebViewClient() {
		// The inner client is non-static, so it reads the current listener field each time a URL
		// is intercepted.
		return new JsBridgeWebViewClient(this);
	}

	AppWebViewClientInterface appWebViewClientInterface;

	public AppWebViewClientInterface getAppWebViewClientInterface() {
		return appWebViewClientInterface;
	}

	public void setAppWebViewClientInterface(
		AppWebViewClientInterface appWebViewClientInterface) {
		this.appWebViewClientInterface = appWebViewClientInterface;
	}

	public class JsBridgeWebViewClient extends BridgeWebViewClient {

		public JsBridgeWebViewClient(BridgeWebView webView) {
			super(webView);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Handlers attach only to images present when the page reports finished.
			view.loadUrl("javascript:(function(){" +
				"  var objs = document.getElementsByTagName(\"img\"); " +
				"  for(var i=0;i<objs.length;i++){" +
				"     objs[i].onclick=function(){" +
				"          window.webtest.jsInvokeJava(this.src);" +
				"     }" +
				"  }" +
				"})()");
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The superclass result is ignored; returning true keeps the WebView from loading the
			// URL itself.
			super.shouldOverrideUrlLoading(view, url);

			// Only the first intercepted URL is passed on; every load is consumed here.
			if (!Constants.hasOpened) {
				Constants.hasOpened = true;
				// Without a listener, the first URL still sets the flag and is dropped.
				if (appWebViewClientInterface != null) {
					appWebViewClientInterface.onUrlLoading(view, url);
				}
			}

			return true;
		}

	}

	/**
	 * Callback for the first URL load intercepted, with the view that received it.
	 */
	public interface AppWebViewClientInterface {

		void onUrlLoading(WebView view, String url);

	}
}
