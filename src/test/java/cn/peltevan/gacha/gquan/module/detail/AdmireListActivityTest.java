/*
 * Checks that the likers screen shows what it is handed in its intent: one liker in a list and a
 * count string. The header should repeat the count, and the list should show the liker's nickname.
 */
package cn.peltevan.gacha.gquan.module.detail;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.TopicThumbup;
import cn.peltevan.common.model.User;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdmireListActivityTest {

    /** The topic's likers, handed over by the topic screen (jumpToAdmireList), are listed under their count. */
    @Test
    public void likersOfTheTopicAreListedUnderTheirCount() throws Exception {
        User user = new User();
        user.setUserId("77");
        user.setNickname("小咕");
        TopicThumbup thumbup = new TopicThumbup();
        thumbup.setTopicThumbupId(9002L);
        thumbup.setUser(user);
        ArrayList<TopicThumbup> likers = new ArrayList<>();
        likers.add(thumbup);
        Topic topic = new Topic();
        topic.setForumId(11L);
        topic.setTopicId(501L);
        // The extras are the topic itself, the count as a String rather than a number, and the
        // likers as an ArrayList so the list can travel as a Serializable extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdmireListActivity.class);
        intent.putExtra("topic", topic);
        intent.putExtra("admireCount", "1");
        intent.putExtra("admireList", likers);
        AdmireListActivity screen = Robolectric.buildActivity(AdmireListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleView);
        // Rows are bound after setup returns, so the test waits for the liker's row before
        // asserting; the header's text must contain the count "1" passed above.
        ApiDevice.await(() -> Seen.shows(list, "小咕"));

        assertTrue(Seen.shows(screen.findViewById(R.id.linearHeadLayout), "共有1个点赞手"));
        assertTrue(Seen.shows(list, "小咕"));
    }
}
