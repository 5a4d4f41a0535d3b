/*
 * Shows the poll rules in a WebView inside a title bar whose title is the poll-rule string. The
 * WebView loads a fixed static HTML page with JavaScript enabled, and the back button finishes the
 * activity.
 */
package cn.peltevan.gacha.gquan.module.publish;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanBaseActivity;

public class PollRuleActivity extends GquanBaseActivity {
    ImageButton btnBack;
    TextView textMore;
    TextView textTopTitle;
    WebView fragmentWebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the layout root's own layout parameters are not applied
        // before setContentView.
        View view = LayoutInflater.from(this).inflate(R.layout.fragment_web_view, null);
        setContentView(view);

        btnBack = (ImageButton) findViewById(R.id.btnBack);
        textMore = (TextView) findViewById(R.id.textMore);
        textTopTitle = (TextView) findViewById(R.id.textTopTitle);
        fragmentWebView = (WebView) findViewById(R.id.fragment_webView);

        textTopTitle.setText(R.string.text_poll_rule);

        fragmentWebView.setWebChromeClient(new WebChromeClient());
        // With a WebViewClient set, links the page opens load inside this WebView instead of being
        // handed to another app.
        fragmentWebView.setWebViewClient(new WebViewClient());
        fragmentWebView.getSettings().setJavaScriptEnabled(true);
        // This encoding is used only when the page does not declare its own.
        fragmentWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        fragmentWebView.loadUrl("http://static.app.example/html/Votingrules.html");
        btnBack.setOnClickListener(v -> finish());
    }
}
