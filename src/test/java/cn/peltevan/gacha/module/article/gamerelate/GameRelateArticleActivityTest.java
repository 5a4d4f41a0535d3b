package cn.peltevan.gacha.module.article.gamerelate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import cn.peltevan.common.Common;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@RunWith(RobolectricTestRunner.class)
public class GameRelateArticleActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** A game's articles, opened as the game detail opens them (GameRelateArticleActivity.launch with the game id). */
    @Test
    public void gameArticlesShow() throws Exception {
        Intent intent = new Intent(Common.context, GameRelateArticleActivity.class);
        intent.putExtra("gameId", 302L);
        GameRelateArticleActivity activity = Robolectric.buildActivity(GameRelateArticleActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        // the screen asks for the first page through the refresh layout's auto refresh, 400 ms after opening
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ApiDevice.await(() -> Seen.shows(activity, "咕噜冒险评测：小岛上的大世界"));
        assertTrue(list.getAdapter().getItemCount() >= 2);
        assertTrue(Seen.shows(activity, "咕噜冒险评测：小岛上的大世界"));
    }

    /** When the articles can't be loaded, the refresh spinner stops. */
    @Test
    public void failedLoadStopsTheSpinner() throws Exception {
        ApiDevice.send("DELETE", "api.appserver.example/1.3/games/302/news", null);
        Intent intent = new Intent(Common.context, GameRelateArticleActivity.class).putExtra("gameId", 302L);
        GameRelateArticleActivity activity = Robolectric.buildActivity(GameRelateArticleActivity.class, intent).setup().get();
        SmartRefreshLayout refresh = activity.findViewById(R.id.pull_refresh);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the auto refresh starts
        // the spinner closes after the header's finish animation, so the clock runs on while waiting
        ApiDevice.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !refresh.isRefreshing();
        });

        assertFalse(refresh.isRefreshing());
    }
}
