/*
 * Drives LoginActivity through its sign-in form. open() clears any saved token, builds the screen,
 * checks that the fields and buttons lie in the window, types the account and password, and
 * presses the login button through Butter Knife's Clicks. The tests then read the outcome from
 * UserUtils, the latest toast and whether the activity is finishing. One test first deletes the
 * login path on the local server so that the request fails.
 */
package cn.peltevan.gacha.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import butterknife.internal.Clicks;

import cn.peltevan.common.Common;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    private LoginActivity open(String account, String password) {
        // Clears the saved access token first, so each test begins signed out and a login from an
        // earlier test does not carry over.
        UserUtils.cleanAccesstoken(Common.context);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // the fields, the button and the ways to register or find a password lie in the window
        for (int id : new int[] {R.id.textLoginName, R.id.textLoginPass, R.id.btn_login, R.id.btn_reg, R.id.tv_login_find_password}) {
            assertTrue(Seen.inWindow(login.findViewById(id)));
        }
        assertTrue(Seen.shows(login, login.getString(R.string.login_sign_in)));
        ((EditText) login.findViewById(R.id.textLoginName)).setText(account);
        ((EditText) login.findViewById(R.id.textLoginPass)).setText(password);
        Clicks.click(login.findViewById(R.id.btn_login));
        return login;
    }

    @Test
    public void anAccountSignsInAndTheScreenCloses() throws Exception {
        LoginActivity login = open("13800000000", "secret123");
        // Sign-in finishes asynchronously; the stored login and the screen closing are awaited
        // together.
        ApiDevice.await(() -> UserUtils.isLogin(Common.context) && login.isFinishing());
        assertTrue(login.isFinishing());
        // The served account gives user id 10001, its access token and the platform key lk-1, each
        // of which the sign-in stores.
        assertEquals("10001", UserUtils.getUserFull(Common.context).getUser().getUserId());
        assertEquals("token-10001", UserUtils.getAccesstoken());
        assertEquals("lk-1", UserUtils.getLocalPlatToken(Common.context, UserUtils.TokenType.LK));
    }

    @Test
    public void anEmptyPasswordIsRefusedWithoutAsking() {
        LoginActivity login = open("13800000000", "");
        assertEquals(login.getString(R.string.text_login_not_null), ShadowToast.getTextOfLatestToast());
        // An empty IK token shows that no platform keys were stored, so no sign-in was made.
        assertEquals("", UserUtils.getLocalPlatToken(Common.context, UserUtils.TokenType.IK));
    }

    @Test
    public void aSignInTheServerRefusesShowsItsMessageAndKeepsTheScreen() throws Exception {
        // the sign-in service answers the login with an error: here, nothing at its path
        String path = "/passportapi.accounts.example/mobile/login";
        // DELETE removes the answer at the login path, so the server replies to the login with an
        // error whose message the screen shows as a toast.
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty(ApiStandIn.PROPERTY) + path)
                .delete().build()).execute().close();

        LoginActivity login = open("13800000000", "wrong-password");
        ApiDevice.await(() -> ShadowToast.shownToastCount() > 0);

        // The toast text is the server's error message as sent.
        assertEquals("nothing at " + path, ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtils.isLogin(Common.context));
        // A refused sign-in leaves the user signed out and the screen open.
        assertFalse(login.isFinishing());
    }
}
