/*
 * Opens another user's home, taps its comments tile and starts the captured intent. It then checks
 * that the topics he commented on are listed, with the topic title in the first row.
 */
package cn.peltevan.gacha.module.self.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.internal.Clicks;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HisCommentedTopicActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    @Test
    public void anotherUsersCommentsRowEachCommentedTopic() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisHomeActivity.class).putExtra("userId", "20002");
        HisHomeActivity home = Robolectric.buildActivity(HisHomeActivity.class, intent).setup().get();
        // Waits for the profile text, which comes from the server answer, before tapping the tile.
        ApiDevice.await(() -> Seen.shows(home, "只玩独立游戏"));
        Clicks.click(home.findViewById(R.id.rl_he_comment));
        Intent opened = shadowOf(home).getNextStartedActivity();

        // Started from the captured intent, so it carries whatever extras the home set.
        HisCommentedTopicActivity commented = Robolectric.buildActivity(HisCommentedTopicActivity.class, opened).setup().get();
        RecyclerView list = commented.findViewById(R.id.recyclerView);
        // The topics load asynchronously, so row 0 is read only after its title shows.
        ApiDevice.await(() -> Seen.shows(commented, "我的第一篇攻略"));
        assertTrue(Seen.shows(commented, "我的第一篇攻略"));

        // Position 0 must be laid out, or findViewHolderForAdapterPosition returns null and this
        // line throws.
        assertEquals("我的第一篇攻略", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.topic_title)).getText().toString());
    }
}
