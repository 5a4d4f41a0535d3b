/*
 * Shows a web store page in a WebView, using a stack of activities of this same class so that a
 * page can open child windows and then close back to its parent or to the root. loadWeb takes the
 * start URL from the "url_duiba" extra, or uses a default redirect URL. It then sets up the
 * WebView and adds a page bridge named "duiba_app". Every navigation passes through
 * shouldOverrideUrlByDuiba, which reads marker words in the URL and chooses to load the page in
 * place, start a child activity, hand a URL back to the parent through setResult, or finish
 * activities. All instances share the static activityStack and lastLogined. onActivityResult
 * reloads or redirects the page when a child window or the login screen returns.
 */
package cn.peltevan.gacha.module.self.credit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.util.NetUtils;
import cn.peltevan.common.util.RandomUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.eventBusEvent.NetStateChangEvent;
import cn.peltevan.gacha.gululive.utils.NetReceiver;
import cn.peltevan.gacha.module.login.LoginActivity;
import cn.peltevan.gacha.network.HeaderMap;

import java.net.URLEncoder;
import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GbMallActivity extends BaseActivity {
    public static String INDEX_URI = "/chome/index";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.pb_load)
    ProgressBar mPbLoad;
    @BindView(R.id.wv_mall)
    WebView mWvMall;
    @BindView(R.id.iv_no_net)
    ImageView mIvNoNet;
    public boolean IS_WAKEUP_LOGIN = false; //是否唤醒登录

    public static final String VERSION = "1.0.8";
    public static final int REQUEST_TO_LOGIN = 1;
    public static final int LOGIN_SUCCESS_REFRESH = 99; //登陆成功刷新

    /**
     * Holds every open instance in the order it was opened. initActStack pushes an instance, and
     * finishActivity and onDestroy remove it, so the size tells how many mall windows are open.
     */
    private static Stack<GbMallActivity> activityStack;

    /**
     * Holds the login state seen when an instance was created; each new instance overwrites it.
     * onBackPressed compares it with the current state to report a login that happened while the
     * mall was open.
     */
    private static boolean lastLogined; //上一次的登录状态
    /**
     * Cached for all instances after the first load as WebView's default agent plus " Duiba/" and
     * VERSION, so later instances reuse it rather than append the suffix again.
     */
    private static String ua;
    protected String mLoadUrl;
    private String mUrlBeforeLogin;
    protected Boolean ifRefresh = false;
    protected Boolean delayRefresh = false;
    /**
     * Serves both as the request code when a child window is started and as the result code a
     * child sends back; onActivityResult matches resultCode against it.
     */
    private int RequestCode = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_mall);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        lastLogined = UserUtils.isLogin(this);

        NetReceiver.getInstance().registNetBroadCast(this);

        // With no network at creation, nothing is loaded; onNetstateChanged calls loadWeb later,
        // once a connection returns while the no-net image is visible.
        if (!NetUtils.hasNet(this)) {
            mIvNoNet.setVisibility(View.VISIBLE);
            return;
        }

        loadWeb();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetReceiver.getInstance().unRegistNetBroadCast(this);
        EventBus.getDefault().unregister(this);
        if (activityStack != null) {
            activityStack.remove(this);
        }
    }

    private void loadWeb() {
        // Child windows opened through "dbnewopen" arrive with their target URL here; a root
        // instance gets the default redirect URL with a random 32-character string as its query.
        String loadUrlFromIntent = getIntent().getStringExtra("url_duiba");
        if (!TextUtils.isEmpty(loadUrlFromIntent)) {
            mLoadUrl = loadUrlFromIntent;
        } else {
            mLoadUrl = "http://api.store-service.example/1.2/store/redirect?" + RandomUtil.getRandomString(32);
        }
        initActStack();
        initWebView();
        if (ua == null) {
            ua = mWvMall.getSettings().getUserAgentString() + " Duiba/" + VERSION;
        }
        mWvMall.getSettings().setUserAgentString(ua);
        mWvMall.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTvTitle.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mPbLoad.setVisibility(View.GONE);
                } else {
                    mPbLoad.setProgress(newProgress);
                }
            }
        });
        mWvMall.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means this method has handled the URL itself; false lets the
                // WebView load it.
                return shouldOverrideUrlByDuiba(view, url);
            }
        });
        mWvMall.loadUrl(mLoadUrl, HeaderMap.get());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetstateChanged(NetStateChangEvent event) {
        // The page loads only when the no-net image is showing, that is, when the first load was
        // skipped; a connection change while a page is already shown does nothing.
        boolean hasNet = event.netState != NetReceiver.NetState.NET_NO;
        boolean lastNoNet = mIvNoNet.getVisibility() == View.VISIBLE;
        if (hasNet && lastNoNet) {
            mIvNoNet.setVisibility(View.GONE);
            loadWeb();
        }
    }

    private void initActStack() {
        // Created lazily by the first instance and kept as long as the class stays loaded.
        if (activityStack == null) {
            activityStack = new Stack<GbMallActivity>();
        }
        activityStack.push(this);
    }

    @SuppressLint("AddJavascriptInterface")
    protected void initWebView() {
        // The page calls these methods on a WebView background thread, not the UI thread.
        mWvMall.addJavascriptInterface(new Object() {

            @JavascriptInterface
            public void login() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Posted to the UI thread because WebView.getUrl must be called there;
                        // onActivityResult later encodes this URL into the redirect link after a
                        // successful login.
                        mUrlBeforeLogin = mWvMall.getUrl();
                    }
                });
                Intent intent = new Intent(GbMallActivity.this, LoginActivity.class);
                startActivityForResult(intent, REQUEST_TO_LOGIN);
            }

            @JavascriptInterface
            public void localRefresh(String credits) {
            }

            @JavascriptInterface
            public void copyCode(String code) {
                // 点击复制码
            }

        }, "duiba_app");
        WebSettings webSettings = mWvMall.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int flag = getApplicationInfo().flags;
            // Web content debugging is turned on only for debuggable builds, and only from KitKat
            // on, where the API exists.
            if ((flag &= ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setSupportZoom(true);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setSupportMultipleWindows(true);
        mWvMall.setLongClickable(true);
        mWvMall.setScrollbarFadingEnabled(true);
        mWvMall.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWvMall.setDrawingCacheEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
    }

    /**
     * 兑吧跳转逻辑封装
     */
    protected boolean shouldOverrideUrlByDuiba(WebView view, String url) {
        // Stays true in every branch except one: a non-http scheme that no installed app can
        // handle, which is left to the WebView.
        boolean result = true;
        Uri uri = Uri.parse(url);
        // Checked first, so the start URL always loads in place. For example, a child started with
        // "a?dbnewopen" has "a?none" as its mLoadUrl, so it never triggers that marker again.
        if (mLoadUrl.equals(url)) {
            view.loadUrl(url);
        } else if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
        } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
            PackageManager pm = getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list.size() > 0)
                startActivity(intent);
            else
                result = false;
        } else if ("/client/dbshare".equals(uri.getPath())) {
            String content = uri.getQueryParameter("content");
            if (content != null) {
                String[] parts = content.split("\\|");
                if (parts.length == 4) {
                }
            }
        } else if (url.contains("dbnewopen")) { //打开新窗口
            // Opens a new instance as a child window. It returns through onActivityResult with
            // RequestCode.
            Intent intent = new Intent(this, GbMallActivity.class);
            intent.putExtra("url_duiba", url.replace("dbnewopen", "none"));
            startActivityForResult(intent, RequestCode);
        } else if (url.contains("dbbackrefresh")) { //关闭window，回父窗口
            // The parent reads backUrl from the "url_duiba" extra and loads it; for example,
            // "x?dbbackrefresh" becomes "x?none".
            String backUrl = url.replace("dbbackrefresh", "none");
            Intent intent = new Intent();
            intent.putExtra("url_duiba", backUrl);
            setResult(RequestCode, intent);
            finishActivity(this);
        } else if (url.contains("dbbackrootrefresh")) { //关闭所有window，回根窗口
            String backUrl = url.replace("dbbackrootrefresh", "none");
            // With only this window on the stack there is nothing to go back to, so it closes;
            // otherwise finishUpActivity closes every window above the root.
            if (activityStack.size() == 1) {
                finishActivity(this);
            } else {
                finishUpActivity();
            }
        } else if (url.contains("dbbackroot")) { //关闭所有window，回根窗口
            String backUrl = url.replace("dbbackroot", "none");
            if (activityStack.size() == 1) {
                finishActivity(this);
            } else {
                finishUpActivity();
            }
        } else if (url.contains("dbback")) { //关闭window，回父窗口
            String backUrl = url.replace("dbback", "none");
            finishActivity(this);
        } else if (url.endsWith(".apk") || url.contains(".apk?")) {
            Intent apkIntent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(apkIntent);
        } else {
            view.loadUrl(url);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // These three checks are independent, so more than one can apply. LOGIN_SUCCESS_REFRESH
        // comes from a child's onBackPressed after the user logged in there.
        if (resultCode == LOGIN_SUCCESS_REFRESH) {
            mWvMall.reload();
        }
        // A child closed through "dbbackrefresh": load the URL it returned, or reload when that
        // extra is empty.
        if (resultCode == RequestCode && data != null) {
            String backUrl = data.getStringExtra("url_duiba");
            if (!TextUtils.isEmpty(backUrl)) {
                mWvMall.loadUrl(backUrl, HeaderMap.get());
            } else {
                mWvMall.reload();
            }
        }
        // After LoginActivity returns, the page is redirected only if the user is now logged in.
        // The page that asked for login is URL-encoded into the link parameter and sent with the
        // headers from HeaderMap.
        if (requestCode == REQUEST_TO_LOGIN) {
            if (UserUtils.isLogin(this)) {
                String encode = URLEncoder.encode(mUrlBeforeLogin);
                mWvMall.loadUrl("http://api.store-service.example/1.2/store/redirect?link=" + encode, HeaderMap.get());
            }
        }
    }

    /**
     * Also bound to the back image through ButterKnife, so the toolbar button and the system back
     * key share this path. It closes the activity through finishActivity rather than super.
     */
    @OnClick(R.id.iv_back)
    @Override
    public void onBackPressed() {
        // Only a change from logged out to logged in is reported to the parent; setting
        // lastLogined keeps later back presses from reporting it again.
        if (!lastLogined && UserUtils.isLogin(this)) {
            Intent intent = new Intent();
            setResult(LOGIN_SUCCESS_REFRESH, intent);
            lastLogined = true;
        }
        finishActivity(GbMallActivity.this);
    }

    /**
     * Pops and finishes every instance above the bottom of the stack. The size is read once before
     * popping, so a stack of 3 pops 2 and leaves the root.
     */
    public void finishUpActivity() {
        int size = activityStack.size();
        for (int i = 0; i < size - 1; i++) {
            activityStack.pop().finish();
        }
    }

    /**
     * Removing the activity from the stack before finishing keeps the size right for the
     * "dbbackroot" checks; the later remove in onDestroy does nothing once it is gone.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            if (activityStack != null) {
                activityStack.remove(activity);
            }
            activity.finish();
        }
    }
}
