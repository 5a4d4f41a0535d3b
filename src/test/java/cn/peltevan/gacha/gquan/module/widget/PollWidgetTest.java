/*
 * Binds a text poll that the user has voted in to PollWidget inside a Robolectric activity. It
 * then reads the rendered rows of the poll's RecyclerView by position to check their order,
 * percentages and vote texts. It also checks what the widget wrote into the arrays handed to bind.
 */
package cn.peltevan.gacha.gquan.module.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.peltevan.common.model.Poll;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PollWidgetTest {

    /**
     * A topic's poll after the user voted, bound as the topic page binds it: the options are
     * ranked by votes, each with its whole-percent share of the poll's votes and the user's own
     * votes beside them.
     */
    @Test
    public void votedTextPollRanksOptionsWithTheirShare() {
        // Six votes in all: Mario 1, Zelda 5, Metroid 0. The user's one vote is on Zelda.
        Poll poll = new Gson().fromJson("{\"type\":\"text\",\"votes\":6,\"voted\":1,\"maxChoices\":1,\"options\":["
                + "{\"text\":\"Mario\",\"votes\":1,\"voted\":0},"
                + "{\"text\":\"Zelda\",\"votes\":5,\"voted\":1},"
                + "{\"text\":\"Metroid\",\"votes\":0,\"voted\":0}]}", Poll.class);
        Activity activity = Robolectric.setupActivity(Activity.class);
        // One slot per option; bind is given both arrays, and voteNums is read back after binding.
        int[] selected = new int[3];
        int[] voteNums = new int[3];
        PollWidget widget = PollWidget.builder(activity).bind(poll, selected, voteNums);
        activity.setContentView(widget.getView());
        RecyclerView list = widget.getView().findViewById(R.id.rv_poll_list);
        // Runs the pending main-thread work so the RecyclerView lays out its rows before they are
        // read by child index.
        ShadowLooper.idleMainLooper();
        // Metroid ranks last, so the rows are not read until the lowest one is shown.
        assertTrue(Seen.shows(list, "Metroid"));

        assertEquals(3, list.getChildCount());
        assertEquals("1、Zelda", text(list, 0, R.id.tv_item_poll_option_title));
        // Zelda's 5 of 6 votes is 83.3%, shown as 83%. Mario's 1 of 6 is 16.7%, shown as 17%, so
        // the share is rounded to the nearest whole number, not cut off.
        assertEquals("83%", text(list, 0, R.id.tv_item_poll_vote_percent));
        // The number in brackets is the user's own vote on this option, from its voted field.
        assertEquals("5票(已投1票)", text(list, 0, R.id.tv_item_poll_vote_num));
        assertEquals("2、Mario", text(list, 1, R.id.tv_item_poll_option_title));
        assertEquals("17%", text(list, 1, R.id.tv_item_poll_vote_percent));
        assertEquals("0%", text(list, 2, R.id.tv_item_poll_vote_percent));
        assertEquals(1, voteNums[0]);
    }

    /**
     * Reads a row's text by child index, which matches the ranked position only because all three
     * rows are attached.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
