package cn.peltevan.gacha.module.article.gamerelate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.peltevan.common.Common;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.ShownTexts;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        ApiDevice.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);

        List<String> shown = ShownTexts.of(list);
        assertTrue(String.valueOf(shown), shown.contains("咕噜冒险评测：小岛上的大世界"));
    }
}
