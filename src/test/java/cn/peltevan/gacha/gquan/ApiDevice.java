package cn.peltevan.gacha.gquan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.WindowManagerGlobal;
import android.widget.EditText;

import butterknife.internal.Clicks;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.login.LoginActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import standin.ApiStandIn;

/**
 * A test rule giving what the forum's requests need of the device: the app context (set by
 * GuluguluApp.onCreate), an ANDROID_ID (the request headers carry an id made from it), and the API
 * stand-in, stopped after each test with the windows the test left open; a user signed in by
 * {@link #signIn} is signed out after it.
 */
public final class ApiDevice extends ExternalResource {

    private static boolean signedIn;

    @Override
    protected void before() throws Exception {
        Common.context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(Common.context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        ApiStandIn.start();
    }

    @Override
    protected void after() {
        // A screen left open would still lay itself out when a late answer reaches it (a reply, a
        // chat line) while Robolectric sets up the next test with no app yet: its windows go now.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
        ApiStandIn.stop();
        if (signedIn) {
            UserUtils.cleanAccesstoken(Common.context);
            signedIn = false;
        }
    }

    /** Signs a user in as the app's sign-in keeps one (the user and its token held, loginKey set). */
    public static void signIn(String userId) {
        User user = new User();
        user.setUserId(userId);
        user.setNickname("小咕");
        UserFull full = new UserFull();
        full.setUser(user);
        full.setAccessToken("token-" + userId);
        UserUtils.setUserFull(Common.context, full);
        signedIn = true;
    }

    /**
     * Signs in as a person does: an account and password on the sign-in screen, which posts to the
     * app's auth and keeps the user of its answer.
     */
    public static void signInOnTheSignInScreen() throws InterruptedException {
        signInOnTheSignInScreen(Robolectric.buildActivity(LoginActivity.class).setup().get());
    }

    /** Signs in on this sign-in screen, as a person does there. */
    public static void signInOnTheSignInScreen(LoginActivity login) throws InterruptedException {
        ((EditText) login.findViewById(R.id.textLoginName)).setText("13800000000");
        ((EditText) login.findViewById(R.id.textLoginPass)).setText("secret123");
        Clicks.click(login.findViewById(R.id.btn_login));
        await(login::isFinishing);
        signedIn = true;
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /**
     * Sends a request to the API stand-in for HOST/PATH, with this JSON body (none for null), and
     * answers the reply's body: a PUT sets what the path serves from then on, a PATCH changes fields
     * of it, a POST adds to it.
     */
    public static String send(String method, String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(System.getProperty(ApiStandIn.PROPERTY) + "/" + path);
        request.method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }
}
