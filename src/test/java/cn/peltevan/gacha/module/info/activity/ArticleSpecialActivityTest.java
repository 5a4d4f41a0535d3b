/*
 * Drives ArticleSpecialActivity the way the app opens it. launch() is called on a bare host
 * activity, and the intent it starts is captured and used to build the special screen. The test
 * then waits through ApiDevice until the served content appears, and checks the header row and
 * each article row. Finally it clicks the last row and builds ArticleDetailActivity from the
 * intent that click starts.
 */
package cn.peltevan.gacha.module.info.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.module.article.detail.ArticleDetailActivity;
import cn.peltevan.gacha.gquan.ApiDevice;


import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticleSpecialActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** An article special, opened as a special row or an article's special opens it (launch with the special's id). */
    @Test
    public void specialShowsItsNameAndArticles() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleSpecialActivity.launch(host, "41");
        // Under Robolectric, launch only records the started intent, so the screen is built from
        // it by hand; this keeps the test tied to whatever extras launch puts in.
        Intent intent = shadowOf(host).getNextStartedActivity();
        ArticleSpecialActivity activity = Robolectric.buildActivity(ArticleSpecialActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.titleTv);
        // Idles the main looper through one second of virtual time, so work posted with delays up
        // to a second runs before the wait for served text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ApiDevice.await(() -> Seen.shows(activity, "每周一款独立游戏"));

        assertEquals("独立游戏精选", title.getText().toString());
        // the header row shows the special's name and description, then its articles follow, one of each list style
        assertTrue(Seen.shows(activity, "每周一款独立游戏"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        String[] articles = {"咕噜冒险评测：小岛上的大世界", "本月最值得期待的五款新游", "独立游戏美术赏析：三种画风"};
        for (int i = 0; i < articles.length; i++) {
            String article = articles[i];
            // Row 0 is the header, so article i sits at position i + 1; scrolling makes the
            // RecyclerView bind that row before Seen checks it.
            list.scrollToPosition(i + 1);
            ApiDevice.await(() -> Seen.shows(activity, article));
            assertTrue(article, Seen.shows(activity, article));
        }
        // the last row opens its article, which is served
        list.getLayoutManager().findViewByPosition(articles.length).performClick();
        // The click hit position articles.length (3), the last article row after the header, so
        // the detail screen is expected to show articles[2] and its author.
        Activity opened = Robolectric.buildActivity(ArticleDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ApiDevice.await(() -> Seen.shows(opened, "咕噜编辑部"));
        assertTrue(Seen.shows(opened, articles[2]));
        assertTrue(Seen.shows(opened, "咕噜编辑部"));
    }
}
