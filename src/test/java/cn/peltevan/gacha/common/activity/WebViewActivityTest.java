/*
 * Tests the web page screen reached through Router.launchUrl. Each test opens a link, which must
 * resolve to WebViewActivity, and builds the screen with the title 新闻. The page's calls into Java
 * go through the JavaScript interface the screen registers, and the answers are read from the last
 * URL the WebView loaded as a javascript: call. The tests cover the title and close label, the
 * share popup and its answer, a share without a title, the back button, and which links get the
 * user's token.
 */
package cn.peltevan.gacha.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.webkit.WebView;

import cn.peltevan.common.Common;
import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.OverAllConfig;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.util.GsonUtil;
import cn.peltevan.common.util.SpUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private WebViewActivity screen;
    private WebView webView;

    @Before
    public void setUp() {
        screen = open("https://www.example.org/news/1");
        webView = (WebView) screen.findViewById(R.id.webView);
    }

    /** The web page screen for a link, as the app hands the link on. */
    private static WebViewActivity open(String url) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Common.context = from.getApplicationContext();
        Router.launchUrl(from, url);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(),
                from.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // The title extra is added after routing, and the first test checks that it shows.
        intent.putExtra("title", "新闻");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** The page calls a Java handler through the bridge, as WebViewJavascriptBridge.callHandler does. */
    private void pageCalls(String handler, String data) throws Exception {
        // Robolectric's WebView shadow keeps objects added with addJavascriptInterface under their
        // name.
        Object bridge = shadowOf(webView).getJavascriptInterface("_jsBridgeNative");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        // setAccessible lets the call go through even when the bridge's class is not public.
        send.setAccessible(true);
        // cb_1 is the callback id the answer must carry back.
        send.invoke(bridge, handler, data, "cb_1");
        // Work the handler posts to the main thread runs only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePageLoadsUnderItsTitleAndItsShareButtonAnswersThePage() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Seen.shows(screen, "新闻"));
        assertTrue(Seen.shows(screen, screen.getString(R.string.text_colse)));
        assertEquals("https://www.example.org/news/1", shadowOf(webView).getLastLoadedUrl());

        pageCalls("socialShare", "{\"title\":\"咕噜\",\"content\":\"新游戏\",\"url\":\"http://img.example/1.png\"}");
        // The latest popup window known to the application is expected to be the share panel.
        PopupWindow popup = shadowOf(screen.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        GridView grid = (GridView) popup.getContentView().findViewById(R.id.popupGrid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // getView builds a fresh button on each call, and the one labelled QQ is clicked
            // directly.
            View button = grid.getAdapter().getView(i, null, grid);
            if ("QQ".equals(((TextView) button.findViewById(R.id.popupBtn)).getText().toString())) {
                button.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // the share service isn't here: the page is told the share failed (code 1)
        String answer = shadowOf(webView).getLastLoadedUrl();
        // The answer is a javascript: URL calling the bridge's _callback with cb_1. Its JSON
        // payload is escaped inside a JavaScript string, which is why backslashes stand before the
        // quotes.
        assertTrue(answer, answer.startsWith("javascript:WebViewJavascriptBridge._callback(\"cb_1\""));
        assertTrue(answer, answer.contains("\\\"code\\\":1"));
    }

    @Test
    public void aShareWithoutTitleOpensNoPopupAndTheBackButtonClosesThePage() throws Exception {
        // Compared afterwards: an unchanged latest popup means the share without a title opened
        // none.
        PopupWindow before = shadowOf(screen.getApplication()).getLatestPopupWindow();
        pageCalls("socialShare", "{\"content\":\"新游戏\"}");
        assertEquals(before, shadowOf(screen.getApplication()).getLatestPopupWindow());

        screen.findViewById(R.id.btnBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void onlyTheAppsOwnPagesGetTheSignedInUsersToken() {
        // Marks a user as signed in with an access token in shared preferences, and caches a
        // config parsed from an empty JSON object.
        SpUtil.getSp().putBoolean("loginKey", true);
        SpUtil.getSp().putString("AccessToken", "t0k");
        ConfigCacher.cache(GsonUtil.toBean("{}", OverAllConfig.class));

        String own = shadowOf((WebView) open("http://m.app-one.example/event?id=3").findViewById(R.id.webView)).getLastLoadedUrl();
        // A link on the app's own host keeps its query, has &token= appended, and ends with
        // &from=android.
        assertTrue(own, own.startsWith("http://m.app-one.example/event?id=3&token=") && own.endsWith("&from=android"));
        String outside = shadowOf((WebView) open("https://www.example.org/news/1").findViewById(R.id.webView)).getLastLoadedUrl();
        // A link outside the app loads exactly as given, with no token.
        assertEquals("https://www.example.org/news/1", outside);
    }
}
