/*
 * Shows a web page inside the app, reading its address from the intent extra "stringUrl". The
 * WebView runs with JavaScript, DOM storage, database and app cache turned on, and every link
 * followed inside the page loads into the same WebView. The Dagger component comes from the
 * activity component and injects the activity, ButterKnife binds the webView field in onCreate,
 * and the toolbar back button closes the activity.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.ActivityComponent;
import cn.peltevan.gacha.gululive.base.BaseToolBarActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;

public class LiveWebViewActivity extends BaseToolBarActivity<LiveComponent> {
    @BindView(R.id.webView)
    WebView webView;
    String url;

    @NonNull
    @Override
    public LiveComponent initComponent(@NonNull ActivityComponent activityComponent) {
        LiveComponent component = activityComponent.provideLiveComponent();
        component.inject(this);
        return component;
    }

    @Override
    public void init(Bundle bundle) {
        url=getIntent().getStringExtra("stringUrl");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLightTouchEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDatabaseEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });
        webView.loadUrl(url);
    }

    @Override
    protected void onToolbarBackClick() {
        super.onToolbarBackClick();
        finish();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_webview;
    }

    @Override
    protected String getTitleString() {
        return super.getTitleString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
