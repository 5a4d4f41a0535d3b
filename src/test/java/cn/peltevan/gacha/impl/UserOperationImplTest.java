/*
 * Tests the profile update and the HTTP error mapping with ApiStandIn started in setUp and stopped
 * in tearDown; setUp also points Common.context at the Robolectric application. The first test
 * fetches the signed-in user and caches it through UserUtils. It then calls
 * UserOperationImpl.updateUserInfo with success and failure callbacks that fill AtomicReferences,
 * and await pumps the main looper until the success result is set. It checks that the returned
 * user, the cached profile and a fresh fetch all carry the new nickname while untouched fields
 * keep their values. The second test checks that ErrorHandler reads the status code and a message
 * naming the path from a failed request.
 */
package cn.peltevan.gacha.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.PostUserInfo;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.network.ErrorHandler;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Func1;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class UserOperationImplTest {

    @Before
    public void setUp() throws Exception {
        Common.context = RuntimeEnvironment.getApplication();
        // a device has an id, which the api's user agent carries
        Settings.Secure.putString(Common.context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        ApiStandIn.start();
    }

    @After
    public void tearDown() {
        ApiStandIn.stop();
    }

    /**
     * Runs at most 1000 passes, each idling the main looper so callbacks posted there get
     * delivered, then sleeping 5 ms, which caps the wait near 5 seconds. It returns null if
     * nothing arrived, and the caller's getNickname then throws instead of failing an assertion.
     */
    private static <T> T await(AtomicReference<T> result) throws InterruptedException {
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return result.get();
    }

    @Test
    public void editedProfileIsSavedAndFetchedAgain() throws Exception {
        User signedIn = ApiService.getApi(UserApi.class).getUser().toBlocking().first().getData();
        assertEquals("咕噜新人", signedIn.getNickname());
        UserFull full = new UserFull();
        full.setUser(signedIn);
        // Cached before the update so that the later check on UserUtils.getUserFull has a profile
        // to read.
        UserUtils.setUserFull(Common.context, full);

        PostUserInfo edit = new PostUserInfo();
        edit.setNickname("咕噜老玩家");
        AtomicReference<User> saved = new AtomicReference<>();
        AtomicReference<String> failed = new AtomicReference<>();
        new UserOperationImpl().updateUserInfo(edit, user -> {
            saved.set(user);
            return null;
        }, (Func1<String, Void>) message -> {
            failed.set(message);
            return null;
        });

        assertEquals("咕噜老玩家", await(saved).getNickname());
        // The failure callback must not have fired alongside the success.
        assertNull(failed.get());
        assertEquals("10001", saved.get().getUserId());
        assertEquals("今天也在玩游戏", saved.get().getSignature());
        assertEquals("咕噜老玩家", UserUtils.getUserFull(Common.context).getUser().getNickname());
        assertEquals("咕噜老玩家", ApiService.getApi(UserApi.class).getUser().toBlocking().first().getData().getNickname());
    }

    @Test
    public void serverErrorGivesItsCodeAndThenItsMessage() {
        try {
            ApiService.getApi(UserApi.class).getUser("404404").toBlocking().first();
            throw new AssertionError("no error");
        } catch (RuntimeException e) {
            // toBlocking().first() may throw the HttpException itself or wrap it in a
            // RuntimeException, so the error is unwrapped once before ErrorHandler reads it.
            Throwable error = e instanceof HttpException ? e : e.getCause();
            assertEquals(404, ErrorHandler.getErrorCode(error));
            // The message must name the failing path, here 1.3/users/404404.
            assertTrue(ErrorHandler.getErrorMessage(error).contains("1.3/users/404404"));
        }
    }
}
