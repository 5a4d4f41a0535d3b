/*
 * Reaches GameCommentMoreLikersActivity two ways. The first opens a comment's detail page from its
 * web link, waits for the likers row to replace its ViewStub, and taps it, so the test follows the
 * Intent the comment page builds. The second calls the activity's launch method directly, and then
 * drives a pull-to-refresh through SmartRefreshLayout to check that the refresh ends. Both wait
 * for a non-empty likers adapter before checking anything.
 */
package cn.peltevan.gacha.module.game.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import cn.peltevan.common.model.User;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.detail.comment.GameCommentDetailActivity;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Who liked a game comment, opened from the comment's likers row: every liker the server lists. */
@RunWith(RobolectricTestRunner.class)
public class GameCommentMoreLikersActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theCommentsLikersRowOpensItsLikers() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The link names game 1001 and comment c1; the route leads to GameCommentDetailActivity,
        // whose Intent is built into the activity on the next line.
        Router.launchUrl(from, "http://www.app.example/game/1001/comments/c1");
        GameCommentDetailActivity comment = Robolectric.buildActivity(GameCommentDetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // the likers row takes the place of its stub (next to the game portal) once the likers are in
        View portal = comment.findViewById(R.id.layout_game_portal);
        // The likers row is found by position, right after the game portal in the same parent,
        // because until it is inflated that slot holds a ViewStub with no usable id.
        ViewGroup parent = (ViewGroup) portal.getParent();
        int at = parent.indexOfChild(portal) + 1;
        // A ViewStub replaces itself in its parent when inflated, so the slot stops being a
        // ViewStub once the likers have arrived.
        ApiDevice.await(() -> !(parent.getChildAt(at) instanceof ViewStub));
        // Clicking the inflated row starts the likers activity, and the recorded Intent carries
        // what that row passes along.
        parent.getChildAt(at).performClick();
        Intent intent = shadowOf(comment).getNextStartedActivity();

        GameCommentMoreLikersActivity activity = Robolectric.buildActivity(GameCommentMoreLikersActivity.class, intent).setup().get();
        SimpleAdapter likers = (SimpleAdapter) ((RecyclerView) activity.findViewById(R.id.recycleView)).getAdapter();
        ApiDevice.await(() -> likers.getDatas() != null && !likers.getDatas().isEmpty());

        // Five likers are listed, the same number as the comment's likes, and the next two lines
        // check that they are in served order.
        assertEquals(5, likers.getDatas().size()); // as many as its likes
        assertEquals("小葵", ((User) likers.getDatas().get(0)).getNickname());
        assertEquals("老周", ((User) likers.getDatas().get(1)).getNickname());
    }

    @Test
    public void aPulledRefreshEndsWithItsAnswer() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The arguments are the like count 5, comment id c1 and game id 1001, the same values the
        // first test reaches through the comment page.
        GameCommentMoreLikersActivity.launch(from, 5, "c1", 1001);
        GameCommentMoreLikersActivity activity = Robolectric.buildActivity(GameCommentMoreLikersActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        SimpleAdapter likers = (SimpleAdapter) ((RecyclerView) activity.findViewById(R.id.recycleView)).getAdapter();
        ApiDevice.await(() -> likers.getDatas() != null && !likers.getDatas().isEmpty());

        // autoRefresh(0, 0.5f) starts a refresh straight away with the header pulled halfway, as a
        // user's pull would; the idle lets it begin.
        refresh.autoRefresh(0, 0.5f);
        shadowOf(Looper.getMainLooper()).idle();
        // Each poll advances virtual time by 100 ms, because the header's closing animation runs
        // on the main looper and isRefreshing stays true until it ends.
        ApiDevice.await(() -> { // the answer, then the header's closing animation
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !refresh.isRefreshing();
        });

        // The refresh ends once its answer is in and the header has closed.
        assertFalse(refresh.isRefreshing());
    }
}
