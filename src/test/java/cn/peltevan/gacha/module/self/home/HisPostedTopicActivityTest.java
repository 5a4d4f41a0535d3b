/*
 * Covers two screens that list another user's topics. One is reached from his home's posts tile
 * and must show his topic. The other is opened directly, and a PUT through ApiDevice changes the
 * topics answer before a refresh. The test then waits until the new title shows.
 */
package cn.peltevan.gacha.module.self.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import butterknife.internal.Clicks;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HisPostedTopicActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    /** Another user's home's posts count opens the topics he posted. */
    @Test
    public void theTopicsHePostedAreListed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisHomeActivity.class).putExtra("userId", "20002");
        HisHomeActivity home = Robolectric.buildActivity(HisHomeActivity.class, intent).setup().get();
        ApiDevice.await(() -> Seen.shows(home, "只玩独立游戏"));
        Clicks.click(home.findViewById(R.id.rl_he_post));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals("20002", opened.getStringExtra("userId"));

        HisPostedTopicActivity screen = Robolectric.buildActivity(HisPostedTopicActivity.class, opened).setup().get();
        ApiDevice.await(() -> Seen.shows(screen, "独立游戏推荐清单"));
        assertTrue(Seen.shows(screen, "独立游戏推荐清单"));
    }

    /** The older list of his topics: a pull after he posted again shows his new topic. */
    @Test
    public void pullShowsHisNewTopic() throws Exception {
        // Opened directly with the userId extra rather than from the home.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisPostTopicActivity.class).putExtra("userId", "20002");
        HisPostTopicActivity screen = Robolectric.buildActivity(HisPostTopicActivity.class, intent).setup().get();
        ApiDevice.await(() -> Seen.shows(screen, "独立游戏推荐清单"));
        // A topic JSON template where %d fills topicId and %s the title. The other fields are
        // fixed for author 20002 in forum 11.
        String topic = "{\"forumId\": 11, \"topicId\": %d, \"title\": \"%s\", \"stuck\": \"no\", \"recommend\": \"no\", \"readCount\": 0, \"commentCount\": 0, \"thumbupCount\": 0, \"createdAt\": \"2026-12-12T10:00:00Z\", \"forum\": {\"forumId\": 11, \"name\": \"咕噜综合\"},"
                + " \"authorId\": \"20002\", \"author\": {\"userId\": 20002, \"nickname\": \"咕噜老玩家\"}}";
        // Sets the topics answer to 504 then 503, so the new topic leads and the one already shown
        // stays in the list.
        ApiDevice.send("PUT", "api.appserver.example/1.3/forums/topics", "{\"items\": ["
                + String.format(topic, 504, "新一期独立游戏") + ", " + String.format(topic, 503, "独立游戏推荐清单") + "], \"meta\": {}}");

        // Starts the refresh as a pull would.
        screen.feedSwipeRefreshLayout.autoRefresh();
        // Idles the main looper for a simulated second so the refresh's posted work runs before
        // the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ApiDevice.await(() -> Seen.shows(screen, "新一期独立游戏"));

        assertTrue(Seen.shows(screen, "新一期独立游戏"));
    }
}
