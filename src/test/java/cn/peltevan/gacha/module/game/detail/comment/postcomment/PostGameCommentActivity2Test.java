/*
 * Checks the comment editor on a game, driven the way the game page opens it. openEditor caches
 * the app config first, then launches the editor through its own launch method. comments() reads
 * back what the game's comment list returns. Each test then checks one case against that answer: a
 * rated post is stored and closes the editor, a post with no stars is refused, the emotion panel
 * opens in the other editor, and an unchanged rated comment closes without a prompt.
 */
package cn.peltevan.gacha.module.game.detail.comment.postcomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.util.GsonUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.api.impl.ConfigImpl;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.GameTests;
import cn.peltevan.gacha.module.game.detail.presenter.GameCommentsPresenter;
import cn.peltevan.gacha.module.game.template.comment.GameCommentListActivity;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Writing a comment on a game, as the game page opens the editor: sent with its stars, refused without;
 * the game's comments then show it first, as the person's own.
 */
@RunWith(RobolectricTestRunner.class)
public class PostGameCommentActivity2Test {

    /**
     * The rule is used here for its static waits and for the server behind the game requests; the
     * posted comment is read back from that server.
     */
    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * Opens the editor for game 1001 from a plain host activity. It takes the Intent that launch
     * started from the host's shadow, then builds the editor from it, so the extras are exactly
     * those launch puts in.
     */
    private PostGameCommentActivity2 openEditor() throws InterruptedException {
        // the app's config, fetched and cached at launch as LaunchActivity does
        ConfigImpl.getConfig().subscribe(ConfigCacher::cache);
        // Blocks until the subscription above has cached the config. The editor is only built
        // after this, because later steps could find the cache still empty.
        ApiDevice.await(() -> ConfigCacher.getConfig() != null);
        // A bare Activity serves only as the Context that launch starts from; shadowOf(from)
        // records the Intent instead of starting anything.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PostGameCommentActivity2.launch(from, 1001L);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(PostGameCommentActivity2.class, intent).setup().get();
    }

    /**
     * Reads the game's comments the way the comment list loads them and returns only the first
     * list delivered. The other callback arguments are ignored.
     */
    private List<GameComment> comments() throws InterruptedException {
        List<List<GameComment>> got = new ArrayList<>();
        // The callback only collects lists; the call's argument values are passed through as they
        // stand.
        new GameCommentsPresenter((page, list, bySelect) -> got.add(list)).getGameComments(1001, 1, 20, null, 1, false);
        ApiDevice.await(() -> !got.isEmpty());
        return got.get(0);
    }

    @Test
    public void aRatedCommentIsSentAndTheEditorCloses() throws Exception {
        PostGameCommentActivity2 editor = openEditor();
        // Checks that the post button's label is on screen before tapping it, so the tap goes to a
        // control a person could see.
        assertTrue(Seen.shows(editor, "发表")); // the post button, where a person taps it
        ((RatingBar) editor.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) editor.findViewById(R.id.et_comment)).setText("  战斗系统很有深度  ");
        // The star rating is set before this tap. The refused case below differs only in leaving
        // the stars at zero.
        editor.findViewById(R.id.tv_post).performClick();
        // The post is asynchronous; the editor finishing is the sign that the server answered with
        // success.
        ApiDevice.await(editor::isFinishing);

        assertTrue(editor.isFinishing());
        assertTrue(ShadowToast.showedCustomToast("发表评价成功", R.id.tv_toast));
        List<GameComment> list = comments();
        // Two comments were there before (the refused case still counts 2), so a successful post
        // makes 3, with the new one last in this list.
        assertEquals(3, list.size());
        // The text was typed with spaces on both sides and comes back without them.
        assertEquals("战斗系统很有深度", list.get(2).getContent());
        assertEquals(4f, list.get(2).getRating(), 0f);

        // the game's comments, opened again: the person's own comment first under the game
        Game game = GsonUtil.toBean(new JsonParser().parse(GameTests.server("GET", "games/1001", null))
                .getAsJsonObject().get("data").toString(), Game.class);
        // Opens the comment list page with the game as the server now returns it, instead of using
        // an in-memory copy.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GameCommentListActivity.launch(from, game);
        GameCommentListActivity page = Robolectric.buildActivity(GameCommentListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Holds the adapter's live list, so the wait below sees rows as they arrive.
        List rows = ((MultipleAdapter) ((RecyclerView) page.findViewById(R.id.rv)).getAdapter()).getDatas();
        ApiDevice.await(() -> rows.size() > 3);
        // Row 0 is not this comment; the person's own comment is the row at index 1, ahead of the
        // older comments.
        GameComment mine = (GameComment) rows.get(1);
        assertEquals("战斗系统很有深度", mine.getContent());
        assertEquals("咕噜新人", mine.getAuthor().getNickname());
        // Waits until the row is bound and drawn; the data in the adapter alone does not prove the
        // text is visible.
        ApiDevice.await(() -> Seen.shows(page, "战斗系统很有深度"));
        assertTrue(Seen.shows(page, "战斗系统很有深度"));
    }

    @Test
    public void aCommentWithNoStarsIsRefused() throws Exception {
        PostGameCommentActivity2 editor = openEditor();
        ((EditText) editor.findViewById(R.id.et_comment)).setText("还没想好打几星");
        editor.findViewById(R.id.tv_post).performClick();
        // Runs whatever the tap posted to the main looper. The check needs no network wait,
        // because the refusal happens without finishing the editor.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(editor.isFinishing());
        assertTrue(ShadowToast.showedCustomToast("请完成评星", R.id.tv_toast));
        // Still two comments, so nothing was stored by the refused tap.
        assertEquals(2, comments().size());
    }

    /** In the editor that takes a play status, the emotion panel shows before a keyboard was ever up. */
    @Test
    public void theEmotionPanelShowsBeforeAnyKeyboard() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Launches the other editor, the one that takes a play status, here GameComment.PLAYED for
        // game 1001.
        PostGameCommentActivity.launch(from, GameComment.PLAYED, 1001L, true);
        PostGameCommentActivity editor = Robolectric.buildActivity(PostGameCommentActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        editor.findViewById(R.id.cb_emotion).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The first child of the container is the emotion panel; being in the window means it was
        // shown even though no keyboard had opened.
        assertTrue(Seen.inWindow(((FrameLayout) editor.findViewById(R.id.fl_container)).getChildAt(0)));
    }

    @Test
    public void anUnchangedCommentWithStarsOnlyClosesWithoutAsking() throws Exception {
        // Gives the server a stored comment by this user for game 1001, with rating 4 and no text,
        // so the editor opens on existing content.
        GameTests.server("PUT", "games/1001/comments/byMe", "{\"code\": 0, \"data\": {\"id\": \"c9\", \"gameId\": 1001, \"rating\": 4, \"status\": 2}}");
        PostGameCommentActivity2 editor = openEditor();
        // Waits until the editor has loaded that comment into its stars. Closing before this would
        // compare against an empty editor.
        ApiDevice.await(() -> ((RatingBar) editor.findViewById(R.id.rating_bar)).getRating() == 4);
        // Nothing has changed since the load, so closing finishes at once with no dialog to
        // answer.
        editor.findViewById(R.id.iv_close).performClick();

        assertTrue(editor.isFinishing());
    }
}
