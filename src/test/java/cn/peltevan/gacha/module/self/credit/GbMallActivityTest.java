/*
 * Drives the store screen through a sign-in round trip. It opens signed out and loads the store
 * redirect URL without an auth header. It then calls the page's JavaScript login bridge by
 * reflection, which must start the login screen for a result. A user with a token is stored before
 * the OK result is delivered. The reload must then carry that user's bearer token and wrap the
 * first URL in its link parameter.
 */
package cn.peltevan.gacha.module.self.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.login.LoginActivity;

import java.lang.reflect.Method;
import java.net.URLEncoder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class GbMallActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    @Test
    public void theStoreOpensAndItsSignInBringsTheSignedInUserBackToThePageTheyLeft() throws Exception {
        // Clears any stored token so the store first loads as a signed-out visitor.
        UserUtils.cleanAccesstoken(Common.context);
        // as the self tab's mall item opens it: no extras
        ActivityController<GbMallActivity> controller = Robolectric.buildActivity(GbMallActivity.class).setup();
        GbMallActivity mall = controller.get();
        ShadowWebView page = shadowOf((WebView) mall.findViewById(R.id.wv_mall));
        String store = page.getLastLoadedUrl();
        assertTrue(store.startsWith("http://api.store-service.example/1.2/store/redirect?"));
        // Signed out, the first load carries no X-Authorization header at all.
        assertFalse(page.getLastAdditionalHttpHeaders().containsKey("X-Authorization"));

        // the store page calls the app's login() when a signed-out user redeems
        Object app = page.getJavascriptInterface("duiba_app");
        Method login = app.getClass().getMethod("login");
        // setAccessible lets invoke reach the method even when the bridge object's class is not
        // public.
        login.setAccessible(true);
        login.invoke(app);
        // The login screen must be started for a result, or no result would come back to the mall.
        ShadowActivity.IntentForResult signIn = shadowOf(mall).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), signIn.intent.getComponent().getClassName());

        User user = new User();
        user.setUserId("10001");
        UserFull full = new UserFull();
        full.setUser(user);
        full.setAccessToken("token-10001");
        UserUtils.setUserFull(Common.context, full);
        // The stored user must be in place before this result arrives, since the reload is
        // expected to carry its token.
        shadowOf(mall).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        // The reload's link parameter is the first store URL, encoded by the one-argument
        // URLEncoder.encode with the platform default charset.
        assertEquals("http://api.store-service.example/1.2/store/redirect?link=" + URLEncoder.encode(store),
                page.getLastLoadedUrl());
        assertEquals("Bearer token-10001", page.getLastAdditionalHttpHeaders().get("X-Authorization"));
        // back closes the mall and takes it off the stack of mall pages
        mall.onBackPressed();
        // Destroying the controller runs the mall's teardown after back.
        controller.destroy();
    }
}
