/*
 * Drives GamePreregistActivity from a web link, checking that the router resolves it, and from a
 * plain explicit Intent through the open helper. Each list check waits on the delayed auto-refresh
 * and then the first non-empty page. Unlike the game list, a first page shorter than a full page
 * still asks for the next one, and only an empty page ends paging, with the 没有更多了 footer. The last
 * test signs in, reserves the first game through the phone-number dialog, and opens the screen
 * again so that a new activity reads the reservation back.
 */
package cn.peltevan.gacha.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Clicks;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;


import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Pre-registration, opened by its link: once laid out it loads the games open to pre-register; it
 * pages on until a page comes back empty; a game pre-registered reads so, counted, when it opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePreregistActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theLinkOpensTheGamesOpenToPreregister() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The /games/preregistrations path is expected to route to GamePreregistActivity, which
        // the next two lines confirm.
        Router.launchUrl(from, "http://www.app.example/games/preregistrations");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(GamePreregistActivity.class.getName(), intent.getComponent().getClassName());

        GamePreregistActivity activity = Robolectric.buildActivity(GamePreregistActivity.class, intent).setup().get();
        SimpleAdapter adapter = (SimpleAdapter) ((LoadMoreRecyclerView) activity.findViewById(R.id.rv)).getAdapter();
        // The list does not load on creation; idling 400 ms of virtual time runs the delayed
        // auto-refresh that starts the first request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // autoRefresh's delay
        ApiDevice.await(() -> adapter.getDatas() != null && !adapter.getDatas().isEmpty());

        // The first page holds two games, with 云端列车 at position 0.
        assertEquals(2, adapter.getDatas().size());
        assertEquals("云端列车", ((Game) adapter.getDatas().get(0)).getTitle());
        ApiDevice.await(() -> Seen.shows(activity, "机甲物语"));
        assertTrue(Seen.shows(activity, "云端列车"));
        assertTrue(Seen.shows(activity, "机甲物语"));
    }

    /** The screen opened as its menu opens it, once its first page is in: its list. */
    private static LoadMoreRecyclerView open() throws InterruptedException {
        // The context is an activity that was never set up; the Intent only needs it to name the
        // target component's package.
        Intent intent = new Intent(Robolectric.buildActivity(Activity.class).get(), GamePreregistActivity.class);
        GamePreregistActivity activity = Robolectric.buildActivity(GamePreregistActivity.class, intent).setup().get();
        LoadMoreRecyclerView list = activity.findViewById(R.id.rv);
        SimpleAdapter adapter = (SimpleAdapter) list.getAdapter();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // autoRefresh's delay
        // The helper returns only once the first page has arrived, so every caller starts from a
        // loaded list.
        ApiDevice.await(() -> adapter.getDatas() != null && !adapter.getDatas().isEmpty());
        return list;
    }

    @Test
    public void aShortFirstPageStillAsksForMoreAndAnEmptyPageEndsTheList() throws Exception {
        LoadMoreRecyclerView list = open();
        // The list was inflated in the activity, so its context is that activity, and casting it
        // avoids keeping a second reference from open.
        GamePreregistActivity activity = (GamePreregistActivity) list.getContext();

        // the 2 of page 1 were fewer than a page, and page 2 was asked for: it came empty, the end
        assertEquals(2, GameTests.scrolledToTheEnd(list));
        // After the empty page the footer switches to 没有更多了, which may be drawn a little later
        // than the data settles, hence the wait.
        ApiDevice.await(() -> Seen.shows(activity, "没有更多了"));
        assertTrue(Seen.shows(activity, "没有更多了"));
        // A second scroll to the end makes no request now that the empty page ended paging, so the
        // size stays 2.
        assertEquals(2, GameTests.scrolledToTheEnd(list)); // nothing more is asked for
    }

    @Test
    public void aPreregistrationIsKeptAndCountedWhenTheGamesAreOpenedAgain() throws Exception {
        // The reservation is made as user 10001, and the second open must read it back under that
        // same user.
        ApiDevice.signIn("10001");
        LoadMoreRecyclerView list = open();
        // Fifty milliseconds lets the RecyclerView lay out its rows; before that,
        // findViewHolderForAdapterPosition(0) can return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // laid out
        TextView reserve = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_game_down); // 云端列车
        assertEquals("预约", reserve.getText().toString());
        // Clicks.click runs the view's click the way a tap would, and here the tap raises a dialog
        // asking for a phone number.
        Clicks.click(reserve);
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, which is the one
        // the tap just opened.
        Dialog phone = ShadowDialog.getLatestDialog();
        ((EditText) phone.findViewById(R.id.et_num)).setText("13987654321");
        // Continuing submits the number, and the label changes only after the answer comes back,
        // so the next line waits for 已预约.
        Clicks.click(phone.findViewById(R.id.tv_continue));
        ApiDevice.await(() -> "已预约".contentEquals(reserve.getText()));
        assertEquals("已预约", reserve.getText().toString());

        // A fresh activity makes a new request, so the count and label below come from what is
        // served now, not from the old list's rows.
        LoadMoreRecyclerView again = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // laid out
        // 12801 is the preregister count now served for 云端列车, read from the model rather than the
        // view.
        assertEquals(12801, ((Game) ((SimpleAdapter) again.getAdapter()).getDatas().get(0)).getStats().getPreregisters());
        // The reserved label is rebuilt from the served data of the new request, not carried over
        // from the first activity's row.
        assertEquals("已预约", ((TextView) again.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_game_down)).getText().toString());
    }
}
