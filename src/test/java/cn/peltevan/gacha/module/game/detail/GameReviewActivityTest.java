package cn.peltevan.gacha.module.game.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.GameReviewComment;
import cn.peltevan.common.model.GameReviewStats;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A game's review, opened with the review as a game page opens it: the review first, its comments on the first load-more. */
@RunWith(RobolectricTestRunner.class)
public class GameReviewActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theReviewComesFirstThenItsComments() throws Exception {
        GameReview review = new GameReview();
        review.setGameId(1001L);
        review.setTitle("星之旅人评测");
        review.setStats(new GameReviewStats());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GameReviewActivity.launch(from, review);
        Intent intent = shadowOf(from).getNextStartedActivity();

        GameReviewActivity activity = Robolectric.buildActivity(GameReviewActivity.class, intent)
                .create().start().resume().get();
        MultipleAdapter adapter = (MultipleAdapter) ((LoadMoreRecyclerView) activity.findViewById(R.id.rv)).getAdapter();
        assertEquals("星之旅人评测", ((GameReview) adapter.getDatas().get(0)).getTitle());

        activity.doLoadMore();
        ApiDevice.await(() -> adapter.getDatas().size() > 1);

        // no likes: no likers bar; a separator and the comment bar, then the first page of comments
        assertEquals(18, adapter.getDatas().size());
        assertEquals("玩家1", ((GameReviewComment) adapter.getDatas().get(3)).getAuthor().getNickname());
    }
}
