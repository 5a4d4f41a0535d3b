package cn.peltevan.common.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * A WebView for an article: a tap on one of its images (wired up by HtmlWrapper's script) hands
 * all the article's image urls and the tapped one's index to the OnClickImageListener.
 */
public class PictureBrowserWebview extends WebView {

    /** The name under which the page's script reaches this view. */
    public static final String JS_NAME = "pictureBrowser";

    public interface OnClickImageListener {
        void onClickImage(ArrayList<String> urlList, int clickPosition);
    }

    private OnClickImageListener onClickImageListener;

    public PictureBrowserWebview(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public PictureBrowserWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, JS_NAME);
    }

    public void setOnClickImageListener(OnClickImageListener onClickImageListener) {
        this.onClickImageListener = onClickImageListener;
    }

    /** Called by the page with the urls as a JSON array. */
    @JavascriptInterface
    public void onClickImage(String urlsJson, final int clickPosition) {
        final ArrayList<String> urls = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(urlsJson);
            for (int i = 0; i < array.length(); i++) {
                urls.add(array.getString(i));
            }
        } catch (JSONException e) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (onClickImageListener != null) {
                    onClickImageListener.onClickImage(urls, clickPosition);
                }
            }
        });
    }
}
