package cn.peltevan.gacha.module.game.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.GameReviewComment;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.GameTests;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A game's review, opened with the review as a game page opens it: the review first, its comments on
 * the first load-more; liking it needs a signed-in user, leaves the review to comment on, and a second
 * tap undoes the like.
 */
@RunWith(RobolectricTestRunner.class)
public class GameReviewActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @After
    public void signOut() {
        GameTests.signOut();
    }

    private static GameReviewActivity open() throws Exception {
        // the review the game's page is served and opens
        String served = GameTests.server("GET", "games/1001/review", null);
        GameReview review = new Gson().fromJson(new JsonParser().parse(served).getAsJsonObject().get("data"), GameReview.class);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GameReviewActivity.launch(from, review);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(GameReviewActivity.class, intent).setup().get();
    }

    @Test
    public void theReviewComesFirstThenItsComments() throws Exception {
        GameReviewActivity activity = open();
        MultipleAdapter adapter = (MultipleAdapter) ((LoadMoreRecyclerView) activity.findViewById(R.id.rv)).getAdapter();
        assertEquals("星之旅人评测", ((GameReview) adapter.getDatas().get(0)).getTitle());

        activity.doLoadMore();
        ApiDevice.await(() -> adapter.getDatas().size() > 1);

        // no likes: no likers bar; a separator and the comment bar, then the first page of comments
        assertEquals(18, adapter.getDatas().size());
        assertEquals("玩家1", ((GameReviewComment) adapter.getDatas().get(3)).getAuthor().getNickname());
        // laid out as a person sees them: the back button in the title bar, the review, the comment bar at the bottom
        assertTrue(Seen.inWindow(activity.findViewById(R.id.iv_back)));
        assertTrue(Seen.shows(activity, "剧情扎实的回合制冒险"));
        assertTrue(Seen.shows(activity, "写评论"));
    }

    @Test
    public void likingTheReviewNeedsASignedInUserAndAgainUndoesIt() throws Exception {
        GameReviewActivity activity = open();
        ImageView like = activity.findViewById(R.id.fk_post_bar).findViewById(R.id.iv_like);
        like.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        ApiDevice.signIn("20002");
        Thread.sleep(1001); // the bar takes one tap a second
        like.performClick();
        ApiDevice.await(() -> GameTests.iconOf(like) == R.drawable.icon_like_sel);
        assertEquals(R.drawable.icon_like_sel, GameTests.iconOf(like));
        // the review the like gives back is the one the comment box answers
        activity.findViewById(R.id.fk_post_bar).findViewById(R.id.tv_comment).performClick();
        EditText box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.et_comment);
        assertEquals("回复：小葵", box.getHint().toString());

        Thread.sleep(1001);
        like.performClick();
        ApiDevice.await(() -> GameTests.iconOf(like) == R.drawable.icon_like_nor);
        assertEquals(R.drawable.icon_like_nor, GameTests.iconOf(like));
    }
}
