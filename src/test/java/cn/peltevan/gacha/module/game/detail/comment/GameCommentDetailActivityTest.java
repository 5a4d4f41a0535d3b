/*
 * Two tests of GameCommentDetailActivity, both reached through Router.launchUrl with a comment
 * link whose started intent builds the screen. The first waits for two replies and checks the
 * comment's text, its reply count, the replies' data, what Seen reports on screen, and the likers
 * row's layout. The second signs in, waits for the likers text, posts a GameCommentLikeEvent for a
 * different comment id on the default EventBus, and checks the shown like count has not changed.
 */
package cn.peltevan.gacha.module.game.detail.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.GameCommentReply;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.detail.comment.event.GameCommentLikeEvent;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A comment on a game, opened by its link: the comment and its reply count, then its replies. */
@RunWith(RobolectricTestRunner.class)
public class GameCommentDetailActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theCommentIsShownWithItsReplies() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.launchUrl(from, "http://www.app.example/game/1001/comments/c1");
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Confirms the router mapped the link to this screen before the intent is used to build
        // it.
        assertEquals(GameCommentDetailActivity.class.getName(), intent.getComponent().getClassName());

        GameCommentDetailActivity activity = Robolectric.buildActivity(GameCommentDetailActivity.class, intent).setup().get();
        SimpleAdapter replies = (SimpleAdapter) ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter();
        // Waits for both replies to reach the adapter; the data assertions below read its list
        // directly.
        ApiDevice.await(() -> replies.getItemCount() == 2);

        assertEquals("剧情很好，战斗有点难", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        // The reply count shown matches the two replies served.
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_comment_num)).getText().toString());
        assertEquals("第三章的boss确实难", ((GameCommentReply) replies.getDatas().get(0)).getContent());
        assertEquals("老周", ((GameCommentReply) replies.getDatas().get(1)).getAuthor().getNickname());
        // the replies laid out by the screen itself, where a person sees them
        ApiDevice.await(() -> Seen.shows(activity, "老周"));
        assertTrue(Seen.shows(activity, "第三章的boss确实难"));
        assertTrue(Seen.shows(activity, "老周"));
        // its two likers' avatars and the count side by side, in one row
        ApiDevice.await(() -> Seen.shows(activity, "人点赞"));
        View count = activity.findViewById(R.id.tv_like_num);
        // As in the review's likers bar, the row's second child is taken as an avatar beside the
        // count.
        View avatar = ((ViewGroup) count.getParent()).getChildAt(1);
        assertTrue(Seen.inWindow(avatar) && avatar.getRight() <= count.getLeft()
                && avatar.getTop() < count.getBottom() && count.getTop() < avatar.getBottom());
    }

    @Test
    public void aLikeOfAnotherCommentLeavesThisOneAsItIs() throws Exception {
        ApiDevice.signIn("20001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.launchUrl(from, "http://www.app.example/game/1001/comments/c1");
        GameCommentDetailActivity activity = Robolectric.buildActivity(GameCommentDetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        ApiDevice.await(() -> Seen.shows(activity, "人点赞"));
        TextView likes = activity.findViewById(R.id.tv_like_num);
        // Captured only after the likers text shows, so the comparison is against the loaded count
        // rather than the initial text.
        String shown = likes.getText().toString();

        // another comment, liked on another screen, while this one is open
        GameComment other = new GameComment();
        // The id differs from the open comment c1, and the comment is marked liked.
        other.setId("c2");
        other.setLiked(YesNo.yes);
        EventBus.getDefault().post(new GameCommentLikeEvent(other));

        // Compared right after the post, against the text captured before it.
        assertEquals(shown, likes.getText().toString());
    }
}
