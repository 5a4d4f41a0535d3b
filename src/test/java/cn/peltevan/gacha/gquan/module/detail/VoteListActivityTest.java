/*
 * Checks the voter list screen for a poll topic passed in the intent. The header should show the
 * poll's voter count, and the list should show a voter's row along with its vote.
 */
package cn.peltevan.gacha.gquan.module.detail;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.peltevan.common.model.Poll;
import cn.peltevan.common.model.Topic;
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
public class VoteListActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** A poll topic's voters (jumpToVoteActivity) are listed with their votes under the voter count. */
    @Test
    public void votersOfThePollAreListed() throws Exception {
        // Only the voter count (2), the ids and the comment count are set here; the rows
        // themselves are awaited from the list.
        Poll poll = new Poll();
        poll.setVoters(2);
        Topic topic = new Topic();
        topic.setForumId(11L);
        topic.setTopicId(502L);
        topic.setPoll(poll);
        topic.setCommentCount(2L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoteListActivity.class);
        intent.putExtra("topic", topic);
        VoteListActivity screen = Robolectric.buildActivity(VoteListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.listComment);
        // Rows appear after setup returns, so the wait must see a voter's row before the header,
        // name and "5G" checks run.
        ApiDevice.await(() -> Seen.shows(list, "小咕"));

        assertTrue(Seen.shows(screen.findViewById(R.id.headLayout), "2"));
        assertTrue(Seen.shows(list, "小咕"));
        assertTrue(Seen.shows(list, "5G"));
    }
}
