/*
 * Tests the add-votes screen for the poll of topic 502 in forum 11, with the ApiDevice rule giving
 * the context and served API. The first test starts from the topic screen's vote button and builds
 * the screen from the intent it sent. It adds one G to the user's own option, submits, and checks
 * both the result intent and what the API serves afterwards. The second test builds the screen
 * from the topic fetched through QuanziApi. It checks that an option the user never voted for
 * can't be chosen, that an amount never drops below one, and that nothing is sent with no option
 * chosen.
 */
package cn.peltevan.gacha.gquan.module.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.common.model.Topic;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddVoteDetailActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * A signed-in user who has voted in a topic's poll taps the vote button: the add-votes screen
     * opens on the topic, its own option is chosen, one more G is put on it, and the votes are sent.
     */
    @Test
    public void votedUserAddsVotesToTheirOption() throws Exception {
        // User 10001 is the voter the served poll lists, so its option is the first one shown.
        ApiDevice.signIn("10001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class);
        intent.putExtra("forumId", 11L);
        intent.putExtra("topicId", 502L);
        Activity topic = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        // Children in the poll panel mean the topic has loaded and its poll is drawn.
        ApiDevice.await(() -> topic.findViewById(R.id.panelPoll) != null
                && ((LinearLayout) topic.findViewById(R.id.panelPoll)).getChildCount() > 0);
        topic.findViewById(R.id.iv_fragment_topic_detail_vote).performClick();
        // The screen is started for a result, so the test takes that intent and builds the
        // add-votes activity from it.
        Intent addVotes = shadowOf(topic).getNextStartedActivityForResult().intent;
        assertEquals(AddVoteDetailActivity.class.getName(), addVotes.getComponent().getClassName());

        AddVoteDetailActivity screen = Robolectric.buildActivity(AddVoteDetailActivity.class, addVotes).setup().get();
        RecyclerView options = options(screen);
        options.getChildAt(0).findViewById(R.id.ly_item_text_poll_add).performClick();
        // One tap on add raises the amount from 1 to 2.
        assertEquals("2", ((TextView) options.getChildAt(0).findViewById(R.id.et_item_text_poll_gmoney)).getText().toString());
        screen.findViewById(R.id.iv_fragment_topic_detail_vote).performClick();
        ApiDevice.await(screen::isFinishing);

        assertTrue(screen.isFinishing());
        // The screen finishes with result code 1 and returns the updated topic.
        assertEquals(1, shadowOf(screen).getResultCode());
        // the two votes count on the option chosen, in the answer and wherever the poll is served
        Topic voted = (Topic) shadowOf(screen).getResultIntent().getSerializableExtra("topic");
        // The numbers follow from the served poll: Zelda had 5 votes (as the second test shows),
        // plus 2 gives 7. The user's own count goes from 1 to 3, and the poll total from 6 to 8.
        assertEquals(7L, (long) voted.getPoll().getOptions().get(0).getVotes());
        assertEquals(3L, (long) voted.getPoll().getOptions().get(0).getVoted());
        assertEquals(8L, voted.getPoll().getVotes());
        // The topic list and the voters list are read back, so the votes must have reached the
        // served data.
        String listed = ApiDevice.send("GET", "api.appserver.example/1.3/forums/topics", null);
        assertTrue(listed, listed.contains("\"text\":\"Zelda\",\"votes\":7,"));
        String voters = ApiDevice.send("GET", "api.appserver.example/1.3/forums/11/topics/502/voters", null);
        assertTrue(voters, voters.contains("[{\"voterId\":\"10001\",\"votes\":3,"));
    }

    /** The poll's options once loaded on the add-votes screen and shown. */
    private static RecyclerView options(AddVoteDetailActivity screen) throws InterruptedException {
        // Waits for the poll panel, then for "Mario" in the list, so the option rows exist before
        // getChildAt reads them.
        ApiDevice.await(() -> screen.findViewById(R.id.panelPoll) != null
                && ((LinearLayout) screen.findViewById(R.id.panelPoll)).getChildCount() > 0);
        RecyclerView options = screen.findViewById(R.id.rv_poll_list);
        ApiDevice.await(() -> Seen.shows(options, "Mario"));
        return options;
    }

    private static String servedPoll() throws java.io.IOException {
        return ApiDevice.send("GET", "api.appserver.example/1.3/forums/11/topics/502", null);
    }

    /**
     * Adding votes: an option not voted before can't be chosen, an amount never goes under one,
     * and with the own option unchosen nothing is sent.
     */
    @Test
    public void onlyVotedOptionsTakeVotesOfAtLeastOne() throws Exception {
        ApiDevice.signIn("10001");
        // toBlocking().first() waits for the fetch to emit, so the topic is ready before it goes
        // into the intent.
        Topic topic = ApiService.getApi(QuanziApi.class).getTopic(11, 502).toBlocking().first().getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddVoteDetailActivity.class);
        intent.putExtra("topic", topic);
        AddVoteDetailActivity screen = Robolectric.buildActivity(AddVoteDetailActivity.class, intent).setup().get();
        RecyclerView options = options(screen);
        // Row 0 is the user's own option and row 1 one the user never voted for.
        View own = options.getChildAt(0);
        View other = options.getChildAt(1);

        other.findViewById(R.id.rl_feel_text_poll).performClick();
        assertEquals("追加的G币数要大于0", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, other.findViewById(R.id.rel_item_text_poll_select).getVisibility());

        TextView amount = own.findViewById(R.id.et_item_text_poll_gmoney);
        // Reducing from 1 and then typing 0 both leave the amount at "1", the floor.
        own.findViewById(R.id.ly_item_text_poll_reduced).performClick();
        amount.setText("0");
        assertEquals("1", amount.getText().toString());

        // Per the test's header, this tap leaves the user's own option unchosen, so the vote
        // button has nothing to send.
        own.findViewById(R.id.rel_item_text_poll_select).performClick();
        screen.findViewById(R.id.iv_fragment_topic_detail_vote).performClick();
        assertEquals("请选择一个选项", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Zelda still has its original 5 votes, which shows no request was sent.
        assertTrue(servedPoll(), servedPoll().contains("\"text\":\"Zelda\",\"votes\":5,"));
    }
}
