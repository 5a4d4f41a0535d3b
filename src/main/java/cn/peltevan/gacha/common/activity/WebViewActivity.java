/*
 * Hosts an H5 page in a JS-bridge web view under the app's title bar. launch passes a title, a URL
 * and an auth flag. onCreate configures the WebView settings, title and progress updates from the
 * page, a URL filter and the "socialShare" bridge handler, then calls loadWeb, which appends an
 * access token when UserUtils.isGuluDomain accepts the URL and the user is logged in. Back
 * navigation walks the web history before closing, and onActivityResult reloads or finishes
 * depending on the result code.
 */
package cn.peltevan.gacha.common.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.ShareModel;
import cn.peltevan.common.model.ShareResultFailBean;
import cn.peltevan.common.model.ShareResultSuccessBean;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.widget.NoJumpActivityWebView;
import cn.peltevan.gacha.module.widget.SharePopupWindow;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.peltevan.gulutool.statistics.Statistics;

/**
 * H5 容器
 */
public class WebViewActivity extends ContentActivity {

    @BindView(R.id.webView)
    NoJumpActivityWebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.ll_webView)
    LinearLayout llWebView;

    private String mTitle;
    private String stringUrl;
    private YesNo authRequired;
    /**
     * Set from the "is_video" extra; launch does not put that extra, so only intents built with it
     * turn on sensor rotation.
     */
    private boolean isVideo = false;

    public static void launch(Context context, String title, String stringUrl, YesNo authRequired) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("stringUrl", stringUrl);
        intent.putExtra("authRequired", authRequired);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page statistics are recorded only for one fixed events page URL, with onResume and
        // onPause reporting entry and exit as a pair.
        if ("http://static.embed.portal.example/html/event.html".equals(stringUrl)) {
            Statistics.enterPage(PageType.events,"活动",null);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onPause() {
        super.onPause();
        if ("http://static.embed.portal.example/html/event.html".equals(stringUrl)) {
            Statistics.leavePage(PageType.events,"活动",null);
        }
    }

    @Override
    public void onDestroy() {
        // Loading is stopped and the view destroyed before super.onDestroy, then the shared static
        // flag Constants.hasOpened is cleared.
        webView.stopLoading();
        webView.destroy();
        super.onDestroy();
        Constants.hasOpened = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        // All setup, including loading, runs only when an intent is present.
        if (getIntent() != null) {
            isVideo = getIntent().getBooleanExtra("is_video", false);
            if (isVideo) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }

            mTitle = getIntent().getStringExtra("title");
            stringUrl = getIntent().getStringExtra("stringUrl");
            authRequired = (YesNo) getIntent().getSerializableExtra("authRequired");
            setTopTitle(mTitle);
            // The title bar's right text, set to the close string, finishes the activity when
            // tapped.
            setRightText(R.string.text_colse);
            setmRightCallback(() -> {
                finish();
                return null;
            });

            // Turns on JavaScript, DOM storage, database and app cache so pages can keep state,
            // and a wide viewport with overview mode so pages scale to the screen width.
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setLightTouchEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setSupportMultipleWindows(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            // From Lollipop the WebView blocks mixed content by default; compatibility mode lets
            // an HTTPS page load some HTTP resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            // Bridge messages sent without a registered handler name go to the library's
            // DefaultHandler.
            webView.setDefaultHandler(new DefaultHandler());
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, final String title) {
                    super.onReceivedTitle(view, title);
                    // The page's own title is used only when no title was passed in, and the
                    // update is posted to the view's message queue.
                    if (TextUtils.isEmpty(mTitle)){
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                setTopTitle(title);
                            }
                        });
                    }
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The bar is hidden at 100 and shown with the current value below that, so a
                    // value of 40 shows the bar at 40.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                    super.onProgressChanged(view, newProgress);
                }

            });
            // 拦截 bilibili scheme 的链接，不交给 WebView 加载
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true makes the WebView skip the URL and nothing else opens it, so
                    // links with this scheme are ignored; all other URLs fall through to default
                    // handling.
                    if ("bilibili".equalsIgnoreCase(Uri.parse(url).getScheme())) {
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });

            //分享回调
            webView.registerHandler("socialShare", new BridgeHandler() {

                // One handler instance serves every socialShare call, so this field holds the last
                // JSON sent back.
                String shareJsonResult = null;

                @Override
                public void handler(String data, final CallBackFunction function) {
                    Gson gson = new Gson();
                    SharePopupWindow sharePopupWindow;
                    // Parses the page's JSON into a ShareModel; an empty title or content shows a
                    // toast and returns without calling back to the page.
                    ShareModel shareBean = gson.fromJson(data, ShareModel.class);
                    if (TextUtils.isEmpty(shareBean.getTitle())) {
                        NewToast.show("标题不能为空！", false);
                    } else if (TextUtils.isEmpty(shareBean.getContent())) {
                        NewToast.show("内容不能为空！", false);
                    } else {
                        if (TextUtils.isEmpty(shareBean.getLinkUrl())) {
                            // A fixed site link is used when the page supplies none.
                            shareBean.setLinkUrl("http://www.portal.example/");
                        }
                        sharePopupWindow = new SharePopupWindow(WebViewActivity.this, shareBean);
                        sharePopupWindow.setType(1);
                        // Results go back to the page as JSON: code 0 with the platform on
                        // success, 1 with the error text on failure, and 2 with an empty message
                        // on cancel. Each path then sets Constants.SHARE_NO_OVER to false.
                        sharePopupWindow.setmOnShareListener(new SharePopupWindow.OnShareListener() {
                            @Override
                            public void onSuccess(String platform) {
                                ShareResultSuccessBean shareResultSuccessBean = new ShareResultSuccessBean();
                                shareResultSuccessBean.setCode(0);
                                shareResultSuccessBean.setPlatform(platform);
                                shareJsonResult = gson.toJson(shareResultSuccessBean);
                                function.onCallBack(shareJsonResult);

                                Constants.SHARE_NO_OVER = false;
                            }

                            @Override
                            public void onError(String platform, String errorDes) {
                                ShareResultFailBean shareResultFailBean = new ShareResultFailBean();
                                shareResultFailBean.setCode(1);
                                shareResultFailBean.setMessage(errorDes);

                                shareJsonResult = gson.toJson(shareResultFailBean);
                                function.onCallBack(shareJsonResult);

                                Constants.SHARE_NO_OVER = false;
                            }

                            @Override
                            public void onCancel(String platform) {
                                ShareResultFailBean shareResultFailBean = new ShareResultFailBean();
                                shareResultFailBean.setCode(2);
                                shareResultFailBean.setMessage("");

                                shareJsonResult = gson.toJson(shareResultFailBean);
                                function.onCallBack(shareJsonResult);

                                Constants.SHARE_NO_OVER = false;
                            }
                        });
                        sharePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // When the popup closes and Constants.SHARE_NO_OVER is false, the
                                // page also receives a code 2 result, the same as a cancel.
                                if (!Constants.SHARE_NO_OVER) {
                                    ShareResultFailBean shareResultFailBean = new ShareResultFailBean();
                                    shareResultFailBean.setCode(2);
                                    shareResultFailBean.setMessage("");

                                    shareJsonResult = gson.toJson(shareResultFailBean);
                                    function.onCallBack(shareJsonResult);
                                }
                            }
                        });
                        sharePopupWindow.show(WebViewActivity.this);
                    }
                }
            });
            loadWeb();
        }
    }

    private void loadWeb() {
        // The token is attached only when UserUtils.isGuluDomain accepts the URL and the user is
        // logged in; in every other case the URL loads unchanged.
        if (UserUtils.isGuluDomain(stringUrl) && UserUtils.isLogin(this)) {
            loadWithToken();
        } else {
            loadWithoutToken();
        }
    }

    private void loadWithoutToken() {
        webView.loadUrl(stringUrl);
    }

    private void loadWithToken() {
        // Picks the separator by whether a query string exists, e.g. "page?a=1" becomes
        // "page?a=1&token=<token>&from=android" and "page" becomes
        // "page?token=<token>&from=android".
        if (stringUrl.contains("?")) {
            webView.loadUrl(stringUrl + "&token=" + UserUtils.getAccesstoken() + "&from=android");
        } else {
            webView.loadUrl(stringUrl + "?token=" + UserUtils.getAccesstoken() + "&from=android");
        }
    }


    @OnClick({R.id.btnBack, R.id.textMore})
    @Override
    public void onClick(View view) {
        // The back button steps back through web history while any remains and finishes the
        // activity once none is left; the more text always finishes.
        switch (view.getId()) {
            case R.id.btnBack:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    this.finish();
                }
                break;
            case R.id.textMore:
                this.finish();
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through web history first; with no history left it falls to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_FIRST_USER runs loadWeb again, which rechecks login, so a token can be added once
        // the user has signed in. Any other result code, including RESULT_OK and RESULT_CANCELED,
        // closes the page.
        if (resultCode == RESULT_FIRST_USER) {
            loadWeb();
        } else {
            finish();
        }
    }

}
