/*
 * Checks how the API client behaves without a network. setUp sets the application context and a
 * fixed ANDROID_ID, rebuilds the client with ApiService.resetApiService and starts ApiStandIn,
 * which tearDown stops. A request made online must be answered offline with the same nickname. An
 * offline request not made before must fail with HTTP 504.
 */
package cn.peltevan.gacha.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;

import cn.peltevan.common.Common;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.adapter.rxjava.HttpException;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class CacheInterceptorTest {

    @Before
    public void setUp() throws Exception {
        Common.context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(Common.context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // a client on this app's cache, as a fresh start of the app has; other tests' screens leave theirs
        ApiService.resetApiService();
        ApiStandIn.start();
    }

    @After
    public void tearDown() {
        ApiStandIn.stop();
    }

    private static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) Common.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity manager report no connection from here on.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void offlineTheLastAnswerIsReadFromTheCache() {
        // This online request fills the cache that the offline request below reads.
        String online = ApiService.getApi(UserApi.class).getUser().toBlocking().first().getData().getNickname();

        // offline a request is answered from the cache only, or fails
        goOffline();
        assertEquals(online, ApiService.getApi(UserApi.class).getUser().toBlocking().first().getData().getNickname());
    }

    @Test
    public void offlineWithoutAnAnswerInTheCacheFails() {
        goOffline();
        try {
            // User 10001 has not been requested in this test, so the offline request has no cached
            // answer to use.
            ApiService.getApi(UserApi.class).getUser("10001").toBlocking().first();
            throw new AssertionError("answered offline");
        } catch (RuntimeException e) {
            // The blocking call may wrap the checked HttpException in a RuntimeException, so the
            // error is taken from either the exception or its cause.
            Throwable error = e instanceof HttpException ? e : e.getCause();
            assertTrue(error instanceof HttpException);
            assertEquals(504, ((HttpException) error).code());
        }
    }
}
