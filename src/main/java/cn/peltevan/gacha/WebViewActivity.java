/*
 * Hosts a bridge-enabled WebView page. onCreate reads the title, target URL, authRequired flag and
 * is_video from the Intent, configures the WebView and registers ShareJsHandler as the
 * "socialShare" handler, then loads through loadPageWithToken. Pages matched by Utils.isGuluDomain
 * get the access token appended as a query parameter, and pages requiring auth load only when
 * checkLogin() passes; an activity result with code 1 retries the load. Back presses walk the
 * WebView history before closing, and activity results are forwarded to UMShareAPI.
 */
package cn.peltevan.gacha;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.UmengAnalytics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.Utils;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.gacha.module.widget.NoJumpActivityWebView;

import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.umeng.socialize.UMShareAPI;

import rx.functions.Func0;

public class WebViewActivity extends ContentActivity {

    @BindView(R.id.webView)
    NoJumpActivityWebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.ll_webView)
    LinearLayout llWebView;

    /**
     * Set from the is_video extra; when true, rotation follows the sensor instead of staying in
     * portrait.
     */
    private boolean isVideo = false;
    private String url;
    private String title;
    /**
     * Read from the "authRequired" extra; only YesNo.yes makes loading depend on checkLogin(),
     * while null or any other value loads directly.
     */
    private YesNo authRequired;


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics tracking is limited to one specific events page; onPause ends the same page,
        // so start and end calls stay paired.
        if ("http://static.embed.app.example/html/event.html".equals(url)) {
            UmengAnalytics.onPageStart(PageType.events, "", null);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onPause() {
        super.onPause();
        if ("http://static.embed.app.example/html/event.html".equals(url)) {
            UmengAnalytics.onPageEnd(PageType.events, "", null);
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is stopped and destroyed before super.onDestroy(); Constants.hasOpened is
        // reset to false once that teardown has run.
        webView.stopLoading();
        webView.destroy();
        super.onDestroy();
        Constants.hasOpened = false;
        LogUtil.d("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        // Portrait is the default; the is_video check below overrides it.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 获取标题和要加载的url
        if (getIntent() != null) {
            isVideo = getIntent().getBooleanExtra("is_video", false);
            if (isVideo) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
            title = getIntent().getStringExtra("title");

            url = getIntent().getStringExtra("stringUrl");
            LogUtil.d("-----url is " + url);
            authRequired = (YesNo) getIntent().getSerializableExtra("authRequired");

            setTitleText(title);
            setMenuText(R.string.text_colse);
            // The menu item only finishes the activity; Func0 requires a return value, hence null.
            setMenuAction(new Func0() {
                @Override
                public Object call() {
                    finish();
                    return null;
                }
            });


            WebSettings webSettings = webView.getSettings();
            // JavaScript must be enabled for the bridge handlers registered below to receive
            // calls; DOM storage, database and app cache let pages keep client-side state.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setLightTouchEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setSupportMultipleWindows(true);
            webSettings.setDatabaseEnabled(true);
            // 设置默认的handler
            webView.setDefaultHandler(new DefaultHandler());
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The bar hides only at exactly 100 and reappears for any lower value, so a
                    // later navigation shows it again.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                    super.onProgressChanged(view, newProgress);
                }
            });

            // "socialShare" is the name the page calls; each call opens a share popup tied to this
            // activity through ShareJsHandler.
            webView.registerHandler("socialShare", new ShareJsHandler(this));

            //显示
            loadPageWithToken();
            Log.d("test", "onCreate: webViewUrl=" + webView.getUrl());
        }
    }

    /**
     * 给自家的URL增加token后加载
     */
    private void loadPageWithToken() {
        // Only URLs matched by isGuluDomain get a token; all others load unchanged. The separator
        // depends on whether a query string already exists: for example, "page?id=3" becomes
        // "page?id=3&token=T", while "page" becomes "page?token=T".
        if (Utils.isGuluDomain(url)) {
            if (authRequired != null && authRequired == YesNo.yes) {
                // When checkLogin() returns false nothing is loaded here; onActivityResult calls
                // this method again when resultCode is 1.
                if (checkLogin()) {
                    if (url.contains("?")) {
                        webView.loadUrl(url + "&token=" + Utils.getAccesstoken(getApplicationContext()));
                    } else {
                        webView.loadUrl(url + "?token=" + Utils.getAccesstoken(getApplicationContext()));
                    }
                }
            } else {
                if (url.contains("?")) {
                    webView.loadUrl(url + "&token=" + Utils.getAccesstoken(getApplicationContext()));
                } else {
                    webView.loadUrl(url + "?token=" + Utils.getAccesstoken(getApplicationContext()));
                }
            }
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    @OnClick(R.id.btnBack)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                if (webView.canGoBack()) {
                    Log.d("test", "onClick: canGoBack=true");
                    webView.goBack();
                } else {
                    Log.d("test", "onClick: canGoBack=false");
                    finish();
                }
                break;
            case R.id.textMore:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key mirrors btnBack: it consumes the event while history exists and
        // otherwise falls through to the default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI, so the share SDK can complete flows it started
        // from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // resultCode 1 reloads through loadPageWithToken, which re-reads both the token and the
        // login state.
        if (resultCode == 1) {
            loadPageWithToken();
        }


    }

}
