/*
 * Two tests of GameCommentListActivity's comment list, driven through its comment bar and the
 * dialogs it opens. The first signs in, serves comment c1 as the user's own, opens a game with two
 * comments, waits for five rows, then trims the served comments and picks newest, then five stars,
 * checking after each that c1 stays at index 1 while the rest are replaced. The second opens a
 * game with no comments, waits for the EMPTY marker, picks all stars, and checks the dialog closes
 * and a comment ends the list. A signed-in user is cleared after each test.
 */
package cn.peltevan.gacha.module.game.detail.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Clicks;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.util.GsonUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.GameTests;
import cn.peltevan.gacha.module.game.template.comment.GameCommentListActivity;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A game's comments with the user's own one: it stands first under the game, and a new sort or a
 * star filter replaces the other comments while it stays.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailCommentFragmentTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @After
    public void signOut() {
        GameTests.signOut();
    }

    @Test
    public void aNewSortOrFilterReplacesTheCommentsAndKeepsTheUsersOwn() throws Exception {
        ApiDevice.signIn("20002");
        // The user's-own path is made to serve whatever the c1 path serves, so c1 becomes the
        // user's comment.
        GameTests.server("PUT", "games/1001/comments/byMe", GameTests.server("GET", "games/1001/comments/c1", null));
        // The game is marked as already commented, with two comments, matching the own comment
        // plus the list.
        Game game = GsonUtil.toBean("{\"id\": 1001, \"title\": \"星之旅人\", \"commented\": \"yes\", \"stats\": {\"comments\": 2, "
                + "\"rank\": {\"avg\": 8.6, \"max\": 10}, \"rating\": {\"5\": 1, \"4\": 1, \"3\": 0, \"2\": 0, \"1\": 0}}}", Game.class);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GameCommentListActivity.launch(from, game);
        Intent intent = shadowOf(from).getNextStartedActivity();
        GameCommentListActivity page = Robolectric.buildActivity(GameCommentListActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.rv);
        // The rows list is taken once and re-read after every reload, so every check below reads
        // this one reference.
        List rows = ((MultipleAdapter) list.getAdapter()).getDatas();
        ApiDevice.await(() -> rows.size() == 5);
        // the game, the user's comment, the sort bar, then the game's comments
        assertEquals(5, rows.size());
        assertEquals("c1", ((GameComment) rows.get(1)).getId());

        list.scrollToPosition(2);
        // Idles the main looper for 50 ms so the scroll is laid out and position 2 has a view
        // holder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // laid out
        View sort = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_sort);
        // the server's newest comments: c2 alone
        JsonObject served = new JsonParser().parse(GameTests.server("GET", "games/1001/comments", null)).getAsJsonObject();
        JsonArray items = served.getAsJsonObject("data").getAsJsonArray("items");
        // The array is the one inside served, so removing from it changes the data the next PUT
        // sends.
        items.remove(0);
        GameTests.server("PUT", "games/1001/comments", served.get("data").toString());
        Clicks.click(sort);
        Dialog sorts = ShadowDialog.getLatestDialog();
        Clicks.click(sorts.findViewById(R.id.rb_newest));
        // Waits for any change in size, then checks the exact rows.
        ApiDevice.await(() -> rows.size() != 5);

        // Four rows: the game, c1, the bar, and c2 as the only newest comment.
        assertEquals(4, rows.size());
        assertEquals("c1", ((GameComment) rows.get(1)).getId());
        // The bar's row is the TYPE_COMMENT_BAR constant itself, placed in the list as data.
        assertEquals(GameCommentPageHolderCreater.TYPE_COMMENT_BAR, rows.get(2));
        assertEquals("c2", ((GameComment) rows.get(3)).getId());

        // filtered to five stars: the server has none
        items.remove(0);
        GameTests.server("PUT", "games/1001/comments", served.get("data").toString());
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // laid out
        Clicks.click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_filter));
        Clicks.click(ShadowDialog.getLatestDialog().findViewById(R.id.rb_5));
        ApiDevice.await(() -> rows.size() != 4);

        // Three rows: the game, the user's c1, and the bar; no other comment remains.
        assertEquals(3, rows.size());
        assertEquals("c1", ((GameComment) rows.get(1)).getId());
    }

    @Test
    public void allStarsOnAGameWithNoCommentsYetClosesTheSheetAndLoadsTheComments() throws Exception {
        // The game has no comments and the user has not commented, so the list shows the EMPTY
        // marker.
        Game game = GsonUtil.toBean("{\"id\": 1001, \"title\": \"星之旅人\", \"commented\": \"no\", \"stats\": {\"comments\": 0, "
                + "\"rank\": {\"avg\": 0, \"max\": 10}, \"rating\": {\"5\": 0, \"4\": 0, \"3\": 0, \"2\": 0, \"1\": 0}}}", Game.class);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GameCommentListActivity.launch(from, game);
        GameCommentListActivity page = Robolectric.buildActivity(GameCommentListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView list = page.findViewById(R.id.rv);
        List rows = ((MultipleAdapter) list.getAdapter()).getDatas();
        ApiDevice.await(() -> rows.contains(GameCommentPageHolderCreater.EMPTY));
        // The bar's position is looked up rather than fixed, since the rows above it differ from
        // the signed-in case.
        int bar = rows.indexOf(GameCommentPageHolderCreater.TYPE_COMMENT_BAR);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // laid out
        Clicks.click(list.findViewHolderForAdapterPosition(bar).itemView.findViewById(R.id.tv_filter));
        Dialog stars = ShadowDialog.getLatestDialog();
        Clicks.click(stars.findViewById(R.id.rb_all));
        // A comment at the end of the list shows the choice of all stars loaded the comments.
        ApiDevice.await(() -> rows.get(rows.size() - 1) instanceof GameComment);

        // Choosing all stars also closes the star dialog.
        assertFalse(stars.isShowing());
        assertTrue(rows.get(rows.size() - 1) instanceof GameComment);
    }
}
