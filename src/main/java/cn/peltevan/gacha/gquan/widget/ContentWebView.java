package cn.peltevan.gacha.gquan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import cn.peltevan.common.util.SpUtil;

/**
 * Shows the HTML body of an article, review or guide inside its page, in the text size the
 * reader chose with ChoiceTextSizeView and with images fitted to the width.
 */
public class ContentWebView extends WebView {

    public ContentWebView(Context context) {
        super(context);
    }

    public ContentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Loads the body anew, so that a changed text size applies; null shows an empty page.
     */
    public void loadContent(String content) {
        int textSize = SpUtil.getSp().getInt(ChoiceTextSizeView.LOCAL_TEXTSIZE, 16);
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>body{font-size:" + textSize + "px;word-wrap:break-word;margin:0;padding:0 12px;}"
                + "img{max-width:100%;height:auto;}</style></head><body>"
                + (content == null ? "" : content)
                + "</body></html>";
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
