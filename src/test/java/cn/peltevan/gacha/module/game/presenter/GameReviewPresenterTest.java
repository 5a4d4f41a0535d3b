/*
 * Checks the presenter of a review's comments. Every view callback appends an event, and
 * onGetComments also keeps the list and the more flag. In the first test, a page of 15 comments
 * sets more to true. In the second, a sent comment becomes the single item on page 2, which sets
 * more to false.
 */
package cn.peltevan.gacha.module.game.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.GameReviewComment;
import cn.peltevan.common.model.User;
import cn.peltevan.gacha.gquan.ApiDevice;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The comments under a game's review: a full page of 15 says more may follow, any other size ends the list. */
@RunWith(RobolectricTestRunner.class)
public class GameReviewPresenterTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    private final List<String> events = new ArrayList<>();
    private List<GameReviewComment> shown;
    private boolean hasMore;

    /**
     * Only onGetComments stores data; the other callbacks just name their event, so an unexpected
     * callback shows up in the event list.
     */
    private final GameReviewPresenter presenter = new GameReviewPresenter(new GameReviewPresenter.GameReviewView() {
        @Override public void onGetLikers(List<User> users, int page) { events.add("likers"); }
        @Override public void onGetComments(List<GameReviewComment> comments, int page, boolean more) {
            shown = comments;
            hasMore = more;
            events.add("comments page " + page);
        }
        @Override public void onSendSuccess(GameReviewComment comment) { events.add("sent"); }
        @Override public void onLikeChanged(GameReview review) { events.add("like"); }
    });

    /**
     * Waits until at least count events have arrived, and fails with the whole event list if they
     * never do.
     */
    private void await(int count) throws InterruptedException {
        ApiDevice.await(() -> events.size() >= count);
        if (events.size() < count) throw new AssertionError("only " + events);
    }

    @Test
    public void aFullPageOfReviewCommentsSaysMoreMayFollow() throws Exception {
        presenter.getComments(1001, 1);
        await(1);

        assertEquals("comments page 1", events.get(0));
        assertEquals(15, shown.size());
        assertEquals("玩家1", shown.get(0).getAuthor().getNickname());
        // 15 comments make a full page, so more may follow.
        assertTrue(hasMore);
    }

    @Test
    public void aCommentSentToTheReviewShowsAndAPageOfOtherSizeEndsTheList() throws Exception {
        // Sends a comment to review 1001. The next test step waits for the sent event before
        // asking for page 2.
        presenter.sendReviewComment(1001, "评测写得很细");
        await(1);
        assertEquals("sent", events.get(0));

        presenter.getComments(1001, 2);
        await(2);
        assertEquals("comments page 2", events.get(1));
        // Page 1 holds the first 15 comments, so the newly sent one is the only comment on page 2.
        assertEquals(1, shown.size()); // the 16th, after the 15 of page 1
        assertEquals("评测写得很细", shown.get(0).getContent());
        // One comment is fewer than a full page of 15, so the list ends here.
        assertFalse(hasMore);
    }
}
