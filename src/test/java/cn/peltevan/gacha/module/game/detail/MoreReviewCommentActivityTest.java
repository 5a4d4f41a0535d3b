/*
 * One test of MoreReviewCommentActivity: it first loads page 1 of the review's comments through
 * GameReviewPresenter with a view that only collects them. It then hands the first four to the
 * screen through its launch helper, checks the first row's text both in its view holder and as
 * Seen on screen, and finally calls onRefresh and waits for the list to reach sixteen items.
 */
package cn.peltevan.gacha.module.game.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.GameReviewComment;
import cn.peltevan.common.model.User;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.presenter.GameReviewPresenter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * All comments on a game's review, opened with the comments already loaded as the review's comment
 * row hands them over (ReviewCommentHolder's "more"); a pull reloads the first page from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreReviewCommentActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * Filled only by the presenter's onGetComments callback; read after ApiDevice.await sees it
     * non-empty.
     */
    private final List<GameReviewComment> loaded = new ArrayList<>();

    @Test
    public void theHandedCommentsShowAndAPullReloadsTheFirstPage() throws Exception {
        // Only onGetComments matters here; the other callbacks are left empty.
        new GameReviewPresenter(new GameReviewPresenter.GameReviewView() {
            @Override public void onGetComments(List<GameReviewComment> comments, int page, boolean hasMore) { loaded.addAll(comments); }
            @Override public void onSendSuccess(GameReviewComment comment) { }
            @Override public void onGetLikers(List<User> taps, int position) { }
            @Override public void onLikeChanged(GameReview review) { }
        }).getComments(1001, 1);
        ApiDevice.await(() -> !loaded.isEmpty());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // subList is a view backed by loaded, so the four comments are copied into their own list
        // before launch takes them.
        MoreReviewCommentActivity.launch(from, new ArrayList<>(loaded.subList(0, 4)), 1001L);
        Intent intent = shadowOf(from).getNextStartedActivity();

        MoreReviewCommentActivity activity = Robolectric.buildActivity(MoreReviewCommentActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ApiDevice.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Five items: the four handed-over comments plus the footer.
        assertEquals(5, list.getAdapter().getItemCount()); // four comments and the footer
        assertEquals("第1楼：同意评测的结论",
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString());

        ApiDevice.await(() -> Seen.shows(activity, "第1楼：同意评测的结论"));
        assertTrue(Seen.shows(activity, "第1楼：同意评测的结论"));

        activity.onRefresh();
        // After the pull, 16 items are the first page as the server returns it plus the footer,
        // replacing the four handed over.
        ApiDevice.await(() -> list.getAdapter().getItemCount() == 16);
        assertEquals(16, list.getAdapter().getItemCount());
    }
}
