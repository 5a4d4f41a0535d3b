package cn.peltevan.gacha.module.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import cn.peltevan.common.Common;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;

import java.io.IOException;
import java.time.Duration;

/**
 * What the game part's tests share: signing out, the API stand-in's state before a test, and a
 * list scrolled to its end.
 */
public final class GameTests {

    private GameTests() {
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
        return ApiDevice.send(method, "api.appserver.example/1.3/" + path, json);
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
