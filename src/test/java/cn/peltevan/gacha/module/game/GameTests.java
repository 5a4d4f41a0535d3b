package cn.peltevan.gacha.module.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;

import java.io.IOException;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * What the game part's tests share: a signed-in user, the API stand-in's state before a test, and a
 * list scrolled to its end.
 */
public final class GameTests {

    private GameTests() {
    }

    /** Signs in as the user with this id, as a sign-in leaves the app. */
    public static void signIn(String userId) {
        User user = new User();
        user.setUserId(userId);
        user.setNickname("阿响");
        UserFull full = new UserFull();
        full.setUser(user);
        UserUtils.setUserFull(Common.context, full);
    }

    /** The drawable resource a view shows. */
    public static int iconOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Forgets the user, the cached one included; for @After. */
    public static void signOut() {
        UserUtils.cleanAccesstoken(Common.context);
    }

    /** Sends a request for api.appserver.example/1.3/PATH to the API stand-in; answers its body. */
    public static String server(String method, String path, String json) throws IOException {
        Request.Builder request = new Request.Builder()
                .url(System.getProperty("api.standin.url") + "/api.appserver.example/1.3/" + path);
        request.method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /** The list scrolled to its end, as a user's swipe reports it; answers how many games it then holds. */
    public static int scrolledToTheEnd(LoadMoreRecyclerView list) throws InterruptedException {
        SimpleAdapter adapter = (SimpleAdapter) list.getAdapter();
        final int before = adapter.getDatas().size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // laid out
        list.onScrolled(0, 30);
        for (int i = 0; i < 50 && adapter.getDatas().size() == before; i++) { // the stand-in's answer, if one was asked for
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return adapter.getDatas().size();
    }
}
