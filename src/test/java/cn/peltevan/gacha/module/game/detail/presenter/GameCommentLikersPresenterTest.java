/*
 * Checks that the likers of one game comment are fetched and handed to the view. Only onGetLikers
 * records anything; the error and completion callbacks are left empty. The test waits for the
 * first list to arrive and checks its size and the nickname of its second user.
 */
package cn.peltevan.gacha.module.game.detail.presenter;

import static org.junit.Assert.assertEquals;

import cn.peltevan.common.model.User;
import cn.peltevan.gacha.gquan.ApiDevice;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Who liked a game's comment. */
@RunWith(RobolectricTestRunner.class)
public class GameCommentLikersPresenterTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void whoLikedACommentIsListed() throws Exception {
        List<List<User>> likers = new ArrayList<>();
        // Each delivered list is appended, so likers.get(0) is the first answer.
        new GameCommentLikersPresenter(new GameCommentLikersPresenter.CommentLikerListView() {
            @Override public void onGetLikers(List<User> list) { likers.add(list); }
            @Override public void onError(Throwable e) { }
            @Override public void onCompleted() { }
        }).getCommentLikers(1001, "c1", 1);
        ApiDevice.await(() -> !likers.isEmpty());

        // c1 has five likes, which matches the count of five that the comment holder test reads
        // for the same comment.
        assertEquals(5, likers.get(0).size());
        assertEquals("老周", likers.get(0).get(1).getNickname());
    }
}
