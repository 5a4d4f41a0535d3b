/*
 * Resolves a URL's final address by loading it in an offscreen WebView with JavaScript on. That
 * way both HTTP and script redirects are followed. The URL of the first finished page goes to the
 * callback once, and then the view is destroyed.
 */
package cn.peltevan.gacha.network.utils;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.peltevan.common.Common;

public class UrlHelper {

  @SuppressLint("SetJavaScriptEnabled")
  public static void getRedirectUrl(String url, final Callback callback) {
    // WebView needs to be created and used on the UI thread, so this method must be called from
    // there.
    WebView web = new WebView(Common.context);
    web.getSettings().setJavaScriptEnabled(true);
    web.setWebViewClient(new WebViewClient() {

      // onPageFinished can fire more than once during redirects, and this flag limits the result
      // to the first. If no page ever finishes, the callback never runs.
      private boolean gotResult = false;

      @Override
      public void onPageFinished(WebView view, String url) {
        if (!gotResult) {
          gotResult = true;
          callback.onRealUrl(url);
          view.destroy();
        }
      }
    });

    web.loadUrl(url);
  }

  public interface Callback {
    void onRealUrl(String realUrl);
  }

}
