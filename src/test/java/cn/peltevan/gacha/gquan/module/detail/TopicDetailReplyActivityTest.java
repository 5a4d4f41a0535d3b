/*
 * Drives the all-replies screen for a comment built here and passed whole as an intent extra. The
 * shared open helper returns only once the reply list's adapter reports items. The tests then
 * check the comment, its picture and a reply, and a signed-in reply posted through the popup
 * editor and read back from the API. They also check a signed-out tap, which leads to sign-in with
 * no popup.
 */
package cn.peltevan.gacha.gquan.module.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.internal.Clicks;

import cn.peltevan.common.model.Comment;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.User;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.google.gson.Gson;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopicDetailReplyActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** Opens a comment as a topic's comment list opens it ("all replies"), once its replies are listed. */
    private static TopicDetailReplyActivity open() throws InterruptedException {
        // The comment is handed over whole, and its forum, topic and comment ids (11, 501, 601)
        // are the ones the later replies query reads back from.
        User author = new User();
        author.setUserId("8");
        author.setNickname("老玩家");
        Comment comment = new Comment();
        comment.setForumId(11L);
        comment.setTopicId(501L);
        comment.setCommentId(601L);
        comment.setTextContent("先做新手任务");
        comment.setAuthor(author);
        // Media is built by parsing a JSON literal with Gson, which gives the picture a url and an
        // image/png mime type.
        comment.setImages(Collections.singletonList(new Gson().fromJson(
                "{\"url\":\"http://img.app.example/comment/601.png\",\"mimeType\":\"image/png\"}", Media.class)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailReplyActivity.class);
        // The topic author id ("7") differs from the comment's author ("8"), and the origin-topic
        // flag is passed as false.
        intent.putExtra("topicAuthorId", "7");
        intent.putExtra(Constants.KEY_SHOW_ORIGIN_TOPIC, false);
        intent.putExtra("comment", comment);
        TopicDetailReplyActivity screen = Robolectric.buildActivity(TopicDetailReplyActivity.class, intent).setup().get();
        // Returning only once the adapter has items means every test starts with the replies
        // loaded.
        ApiDevice.await(() -> replies(screen) > 0);
        return screen;
    }

    private static int replies(TopicDetailReplyActivity screen) {
        // Looks the list up through the window's decor view and counts a missing view or adapter
        // as zero. This lets the wait poll before the list is bound without a
        // NullPointerException.
        RecyclerView replies = screen.getWindow().getDecorView().findViewById(R.id.replyCommentList);
        return replies != null && replies.getAdapter() != null ? replies.getAdapter().getItemCount() : 0;
    }

    /** A comment opened from a topic's comment list (its "all replies") shows the comment, its picture and its replies. */
    @Test
    public void commentShowsItsReplies() throws Exception {
        TopicDetailReplyActivity screen = open();

        assertTrue(((android.widget.TextView) screen.findViewById(R.id.textCommentContent)).getText().toString().contains("先做新手任务"));
        RecyclerView pictures = screen.findViewById(R.id.commentImageList);
        View picture = pictures.getChildAt(0).findViewById(R.id.multiImageIv);
        // The picture must be on screen, exactly as wide as its list, and at least a quarter as
        // tall as it is wide. For example, a 320-pixel-wide list needs a height of 80 or more
        // (integer division).
        assertTrue(Seen.inWindow(picture) && picture.getWidth() == pictures.getWidth() && picture.getHeight() >= picture.getWidth() / 4);
        ApiDevice.await(() -> Seen.shows(screen, "谢谢提醒"));
        assertTrue(Seen.shows(screen, "谢谢提醒"));
    }

    /** A signed-in user replies to the comment from the reply bar: the reply joins the comment's replies and the box closes. */
    @Test
    public void signedInUserRepliesToTheComment() throws Exception {
        ApiDevice.signIn("10001");
        TopicDetailReplyActivity screen = open();

        // For a signed-in user the reply bar opens a PopupWindow editor, which the test takes as
        // the latest popup from the application shadow.
        screen.findViewById(R.id.tv_comment).performClick();
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText reply = dialog.getContentView().findViewById(R.id.et_comment);
        reply.setText("我也是这么想的");
        Clicks.click(dialog.getContentView().findViewById(R.id.tv_post));
        // The popup closing marks the end of the post. After that, the box must be empty and the
        // reply text must appear in the body returned by the comment's replies endpoint.
        ApiDevice.await(() -> !dialog.isShowing());

        assertFalse(dialog.isShowing());
        assertEquals("", reply.getText().toString());
        String replies = ApiDevice.send("GET", "api.appserver.example/1.3/forums/11/topics/501/comments/601/replies", null);
        assertTrue(replies, replies.contains("\"textContent\":\"我也是这么想的\""));
    }

    /** A signed-out user who taps the reply bar is sent to sign in, and no reply box opens. */
    @Test
    public void signedOutReplyGoesToSignIn() throws Exception {
        TopicDetailReplyActivity screen = open();

        screen.findViewById(R.id.tv_comment).performClick();

        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // After the signed-out tap no popup may exist at all, not merely a hidden one.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
