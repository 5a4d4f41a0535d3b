package cn.peltevan.gacha.module.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.widget.TextView;

import butterknife.internal.Clicks;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.MTUserInfo;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthorizationLoginActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    @After
    public void signOut() {
        UserUtils.cleanAccesstoken(Common.context);
    }

    /**
     * A partner game asks for a sign-in (its request base64 in the link's authority): with the
     * platform keys of an earlier sign-in kept, the screen signs in, names the game and the user,
     * and "authorize" hands the platform's answer back to the game's own link with its request id.
     */
    @Test
    public void aPartnerGameGetsTheSignedInUsersAnswer() throws Exception {
        UserUtils.setMtUserInfo(Common.context, new Gson().fromJson(
                "{\"rid\":\"rid-1\",\"lk\":\"lk-1\",\"bk\":\"bk-1\",\"ik\":\"ik-1\",\"username\":\"13800000000\"}", MTUserInfo.class));
        String request = "{\"requestID\":\"r-77\",\"action\":\"auth\",\"appID\":\"gulugame\",\"appRID\":\"grid-5\",\"deviceID\":\"d-1\",\"appChannel\":\"\"}";
        Intent intent = new Intent(Common.context, AuthorizationLoginActivity.class)
                .setData(Uri.parse("guluauth://" + Base64.encodeToString(request.getBytes(), Base64.NO_WRAP)));
        AuthorizationLoginActivity auth = Robolectric.buildActivity(AuthorizationLoginActivity.class, intent).setup().get();
        TextView game = auth.findViewById(R.id.tv_game_name);
        ApiDevice.await(() -> "咕噜大冒险".equals(game.getText().toString()));
        assertEquals("咕噜大冒险", game.getText().toString());
        assertEquals("咕噜新人", ((TextView) auth.findViewById(R.id.tv_avatar_name)).getText().toString());

        Clicks.click(auth.findViewById(R.id.btn_authorization_login));
        Intent[] back = new Intent[1];
        ApiDevice.await(() -> (back[0] = shadowOf(auth).peekNextStartedActivity()) != null);

        assertEquals(Intent.ACTION_VIEW, back[0].getAction());
        assertEquals("gulugame", back[0].getData().getScheme());
        JSONObject answer = new JSONObject(new String(Base64.decode(back[0].getData().getAuthority(), Base64.DEFAULT)));
        assertEquals("r-77", answer.getString("requestID"));
        assertEquals("gtoken-1", new JSONObject(answer.getString("data")).getString("token"));
    }

    /** A link whose request is empty opens sign-in; "authorize" on the screen left behind says it failed, and does not crash. */
    @Test
    public void authorizeWithoutARequestSaysItFailed() {
        UserUtils.setMtUserInfo(Common.context, new Gson().fromJson(
                "{\"rid\":\"rid-1\",\"lk\":\"lk-1\",\"bk\":\"bk-1\",\"ik\":\"ik-1\",\"username\":\"13800000000\"}", MTUserInfo.class));
        Intent intent = new Intent(Common.context, AuthorizationLoginActivity.class).setData(Uri.parse("guluauth://"));
        AuthorizationLoginActivity auth = Robolectric.buildActivity(AuthorizationLoginActivity.class, intent).setup().get();

        Clicks.click(auth.findViewById(R.id.btn_authorization_login));
        assertEquals(auth.getString(R.string.gulu_third_login_auth_failure), ShadowToast.getTextOfLatestToast());
    }
}
