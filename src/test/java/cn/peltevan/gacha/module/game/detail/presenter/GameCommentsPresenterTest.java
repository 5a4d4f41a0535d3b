package cn.peltevan.gacha.module.game.detail.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.GameCommentPostBean;
import cn.peltevan.common.model.User;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.detail.comment.postcomment.presenter.GameCommentPostPresenter2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A game's comments: the list the comment pages show, a comment posted to it, and who liked one. */
@RunWith(RobolectricTestRunner.class)
public class GameCommentsPresenterTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    private final List<String> events = new ArrayList<>();
    private List<GameComment> shown;

    private final GameCommentsPresenter comments = new GameCommentsPresenter((page, list, bySelectChanged) -> {
        shown = list;
        events.add("comments page " + page + (bySelectChanged ? " by filter" : ""));
    });

    private void await(int count) throws InterruptedException {
        ApiDevice.await(() -> events.size() >= count);
        if (events.size() < count) throw new AssertionError("only " + events);
    }

    @Test
    public void commentsOfTheGameAreShownWithTheirAuthors() throws Exception {
        comments.getGameComments(1001, 1, 3, null, 1, true);
        await(1);

        assertEquals("comments page 1 by filter", events.get(0));
        assertEquals(2, shown.size());
        assertEquals("剧情很好，战斗有点难", shown.get(0).getContent());
        assertEquals("阿响", shown.get(0).getAuthor().getNickname());
        assertEquals("c2", shown.get(1).getId());
    }

    @Test
    public void aPostedCommentJoinsTheList() throws Exception {
        GameCommentPostBean bean = new GameCommentPostBean();
        bean.content = "画面不错";
        bean.rating = 5;
        new GameCommentPostPresenter2(new GameCommentPostPresenter2.GameCommentPostView() {
            @Override public void onSendSuccess(boolean isPatched, GameComment comment) {
                events.add(isPatched ? "patched" : "posted");
            }
            @Override public void onSendError(Throwable e) { events.add("error"); }
        }).postGameComment(1001, bean);
        await(1);
        assertEquals("posted", events.get(0));

        comments.getGameComments(1001, 1, 20, null, 1, false);
        await(2);
        assertEquals(3, shown.size());
        assertEquals("画面不错", shown.get(2).getContent());
        assertEquals(5f, shown.get(2).getRating(), 0f);
        assertFalse(events.contains("error"));
    }

    @Test
    public void whoLikedACommentIsListed() throws Exception {
        List<List<User>> likers = new ArrayList<>();
        new GameCommentLikersPresenter(new GameCommentLikersPresenter.CommentLikerListView() {
            @Override public void onGetLikers(List<User> list) { likers.add(list); }
            @Override public void onError(Throwable e) { }
            @Override public void onCompleted() { }
        }).getCommentLikers(1001, "c1", 1);
        ApiDevice.await(() -> !likers.isEmpty());

        assertEquals(2, likers.get(0).size());
        assertEquals("老周", likers.get(0).get(1).getNickname());
    }
}
