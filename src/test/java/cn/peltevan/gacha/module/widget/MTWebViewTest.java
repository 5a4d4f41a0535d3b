/*
 * Checks the link handling of NoJumpActivityWebView's client against the shared
 * Constants.hasOpened flag. With the flag clear, the first app link is handed to the registered
 * interface and later ones are not. Both calls return true, and a link is handed on again once the
 * flag is cleared.
 */
package cn.peltevan.gacha.module.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebViewClient;

import cn.peltevan.common.constants.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MTWebViewTest {

    @Test
    public void aLinkThePageFollowsGoesToTheAppOnceAndNotToAnotherPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the web view of the web page screen
        NoJumpActivityWebView webView = new NoJumpActivityWebView(activity);
        List<String> handed = new ArrayList<>();
        webView.setAppWebViewClientInterface((view, url) -> handed.add(url));
        WebViewClient client = webView.getWebViewClient();
        // hasOpened is static and shared, so it is cleared here in case an earlier test left it
        // set.
        Constants.hasOpened = false;

        assertTrue(client.shouldOverrideUrlLoading(webView, "gulu://game/7"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "gulu://game/8"));
        // Only the first of the two links reached the interface, though both were overridden.
        assertEquals(1, handed.size());
        assertEquals("gulu://game/7", handed.get(0));

        // the screen clears the flag when it closes; then a link is handed on again
        Constants.hasOpened = false;
        // With the flag cleared, the third link is handed on like a first link.
        client.shouldOverrideUrlLoading(webView, "gulu://game/9");
        assertEquals(2, handed.size());
    }
}
