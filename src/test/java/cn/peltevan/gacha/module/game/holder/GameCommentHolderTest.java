/*
 * Checks the comment row in a game's comment list against the server. firstComment opens the list
 * page for game 1001, keeps that page in a field, and returns the first row that is a
 * GameCommentHolder. The like tests tap its heart and read its icon and count. openDetailOf taps
 * the row and builds the detail page from the started Intent. Sign-in is per test, and signOut
 * after each test keeps a signed-in user from carrying over.
 */
package cn.peltevan.gacha.module.game.holder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Clicks;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.util.GsonUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.GameTests;
import cn.peltevan.gacha.module.game.detail.comment.GameCommentDetailActivity;
import cn.peltevan.gacha.module.game.template.comment.GameCommentListActivity;
import cn.peltevan.gacha.module.login.LoginActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A comment in a game's comment list: liking needs a signed-in user; a like and its undoing
 * turn the heart and show the count the server answers, and the list opened again reads them; a
 * comment opens its detail, where only its author may edit it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCommentHolderTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * Set by each firstComment call; the sign-in redirect check and openDetailOf read started
     * Intents from this page.
     */
    private GameCommentListActivity page;

    /**
     * Runs after every test, so a user signed in by one test does not affect the next.
     */
    @After
    public void signOut() {
        GameTests.signOut();
    }

    /** The row of the first comment (c1, 5 likes, not liked), in the game's comment list. */
    private GameCommentHolder firstComment() throws InterruptedException {
        // The game's stats say two comments, and commented is no. Only the id must match the
        // comments the server holds.
        Game game = GsonUtil.toBean("{\"id\": 1001, \"title\": \"星之旅人\", \"commented\": \"no\", \"stats\": {\"comments\": 2, "
                + "\"rank\": {\"avg\": 8.6, \"max\": 10}, \"rating\": {\"5\": 1, \"4\": 1, \"3\": 0, \"2\": 0, \"1\": 0}}}", Game.class);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GameCommentListActivity.launch(from, game);
        Intent intent = shadowOf(from).getNextStartedActivity();
        page = Robolectric.buildActivity(GameCommentListActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.rv);
        // A one-element array, because the lambda below cannot assign to a local variable.
        GameCommentHolder[] row = new GameCommentHolder[1];
        // Scans the laid-out children for the first comment row, skipping rows of other holder
        // types, and returns true once one is found.
        ApiDevice.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildViewHolder(list.getChildAt(i)) instanceof GameCommentHolder) {
                    row[0] = (GameCommentHolder) list.getChildViewHolder(list.getChildAt(i));
                    return true;
                }
            }
            return false;
        });
        // The wait can end without a row, so this makes that case fail with a clear message
        // instead of a null.
        if (row[0] == null) throw new AssertionError("no comment row");
        return row[0];
    }

    @Test
    public void aSignedOutUserIsSentToSignInToLike() throws Exception {
        GameCommentHolder row = firstComment();

        Clicks.click(row.itemView.findViewById(R.id.iv_like));

        // Signed out, the tap starts the login screen instead of sending a like.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The count stays at 5, so nothing was sent or counted locally.
        assertEquals("5", ((TextView) row.itemView.findViewById(R.id.tv_like_num)).getText().toString());
    }

    @Test
    public void aLikeAndItsUndoingTurnTheHeartAndTheCountAndAreKept() throws Exception {
        // User 20003 is not c1's author; they like and unlike someone else's comment.
        ApiDevice.signIn("20003");
        // Each step holds icon before, count before, icon after, count after. The first likes (5
        // to 6) and the second undoes it (6 to 5).
        int[][] steps = {{R.drawable.icon_like_small_nor, 5, R.drawable.icon_like_small_sel, 6},
                {R.drawable.icon_like_small_sel, 6, R.drawable.icon_like_small_nor, 5}};
        for (int[] step : steps) {
            // the list opened (again) reads the comment as the server keeps it
            GameCommentHolder row = firstComment();
            ImageView heart = row.itemView.findViewById(R.id.iv_like);
            TextView count = row.itemView.findViewById(R.id.tv_like_num);
            assertEquals(step[0], GameTests.iconOf(heart));
            assertEquals(String.valueOf(step[1]), count.getText().toString());

            Clicks.click(heart);
            // Waits for the server's answer to reach the row. contentEquals is used because
            // getText returns a CharSequence rather than a String.
            ApiDevice.await(() -> String.valueOf(step[3]).contentEquals(count.getText()));
            assertEquals(step[2], GameTests.iconOf(heart));
            assertEquals(String.valueOf(step[3]), count.getText().toString());
        }
        // A final reopen proves the undo was stored: the heart is off and the count is back to 5.
        GameCommentHolder undone = firstComment();
        assertEquals(R.drawable.icon_like_small_nor, GameTests.iconOf(undone.itemView.findViewById(R.id.iv_like)));
        assertEquals("5", ((TextView) undone.itemView.findViewById(R.id.tv_like_num)).getText().toString());
    }

    /**
     * Taps the whole row, requires the started Intent to target the comment detail, builds it, and
     * waits until its content text has loaded.
     */
    private GameCommentDetailActivity openDetailOf(GameCommentHolder row) throws InterruptedException {
        row.itemView.performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(GameCommentDetailActivity.class.getName(), intent.getComponent().getClassName());
        GameCommentDetailActivity detail = Robolectric.buildActivity(GameCommentDetailActivity.class, intent).setup().get();
        TextView content = detail.findViewById(R.id.tv_content);
        ApiDevice.await(() -> content.length() > 0);
        assertEquals("剧情很好，战斗有点难", content.getText().toString());
        return detail;
    }

    @Test
    public void aCommentOpensItsDetailWhereOnlyItsAuthorMayEdit() throws Exception {
        // Signed out, no one is the author, so the edit control is gone.
        assertEquals(View.GONE, openDetailOf(firstComment()).findViewById(R.id.iv_edit).getVisibility());

        // Signed in as user 20002, the edit control must show on the same comment's detail.
        ApiDevice.signIn("20002"); // c1's author
        assertEquals(View.VISIBLE, openDetailOf(firstComment()).findViewById(R.id.iv_edit).getVisibility());
    }
}
