/*
 * Posts a comment through PostTopicCommentActivity, then checks it three ways: in the API's
 * comment list, in the topic page's floor label and count, and in the topic's row on the forum's
 * 精华 tab. A second test opens the emotion panel before any keyboard has been shown. holding
 * narrows the forum page's view tree to the row showing a given title and read count, so the row's
 * count is checked on its own.
 */
package cn.peltevan.gacha.gquan.module.gquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.peltevan.common.model.Comment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PostTopicCommentActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * A comment written on a topic is posted to it, the screen closes telling its caller so, and the
     * topic shows it on the next floor; the topic's page and its row in the forum count it.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void commentIsPostedToTheTopic() throws Exception {
        // The IDs go in as longs under the activity's own key constants.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostTopicCommentActivity.class);
        intent.putExtra(PostTopicCommentActivity.FORUM_ID, 11L);
        intent.putExtra(PostTopicCommentActivity.TOPIC_ID, 501L);
        PostTopicCommentActivity screen = Robolectric.buildActivity(PostTopicCommentActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_comment)).setText("第一次抽到金卡");
        assertTrue(Seen.shows(screen, "发布"));

        screen.findViewById(R.id.tv_publish).performClick();
        ApiDevice.await(screen::isFinishing);

        assertTrue(screen.isFinishing());
        // 1 is the result code the screen leaves when it closes after posting.
        assertEquals(1, shadowOf(screen).getResultCode());
        // Reads the comments straight from the API in a blocking call, apart from any screen.
        List<Comment> comments = ApiService.getApi(QuanziApi.class)
                .getTopicComments(11, 501, 20, null, null, 0).toBlocking().first().getData().getItems();
        // The new comment is expected last among the returned items.
        assertEquals("第一次抽到金卡", comments.get(comments.size() - 1).getTextContent());

        // on the topic, under its three comments, on the next floor
        Intent topic = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class);
        topic.putExtra("forumId", 11L);
        topic.putExtra("topicId", 501L);
        Activity shown = Robolectric.buildActivity(TopicDetailActivity.class, topic).setup().get();
        ApiDevice.await(() -> Seen.shows(shown, "第一次抽到金卡"));
        // Floor labels run one ahead of the count: this comment shows as 第5楼, while the count
        // below reads 4.
        assertTrue(Seen.shows(shown, "第5楼"));
        TextView count = shown.findViewById(R.id.tv_comment_num);
        // The count must lie inside the window, not only be present in the view tree.
        assertTrue(Seen.inWindow(count));
        assertEquals("4", count.getText().toString());

        Intent forum = new Intent(RuntimeEnvironment.getApplication(), GquanActivity.class);
        // GquanActivity takes forumId as a String, unlike the long extras the topic page reads.
        forum.putExtra("forumId", "11");
        Activity list = Robolectric.buildActivity(GquanActivity.class, forum).setup().get();
        ApiDevice.await(() -> list.findViewById(R.id.viewPager) != null);
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(1, false); // 精华, where the stuck topic has its row
        ApiDevice.await(() -> Seen.shows(list, "从哪里开始玩？") && Seen.shows(list, "320"));
        // The title and the read count "320" together single out the row, so the "4" below is
        // matched within it and not elsewhere on the page.
        View row = holding(list.getWindow().getDecorView(), "从哪里开始玩？", "320");
        assertTrue(Seen.shows(row, "4"));
    }

    /** The emotion panel shows when it is opened before a keyboard was ever up. */
    @Test
    public void theEmotionPanelShowsBeforeAnyKeyboard() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostTopicCommentActivity.class);
        intent.putExtra(PostTopicCommentActivity.FORUM_ID, 11L);
        intent.putExtra(PostTopicCommentActivity.TOPIC_ID, 501L);
        PostTopicCommentActivity screen = Robolectric.buildActivity(PostTopicCommentActivity.class, intent).setup().get();
        screen.findViewById(R.id.cb_emotion).performClick();
        // Runs the posted main-thread work so the panel is laid out before the check.
        shadowOf(Looper.getMainLooper()).idle();

        // The container's first child is the panel, and it counts as shown only when it lies
        // inside the window.
        assertTrue(Seen.inWindow(((FrameLayout) screen.findViewById(R.id.fl_container)).getChildAt(0)));
    }

    /** The innermost view that shows the topic's title and its read count: its row. */
    private static View holding(View view, String title, String reads) {
        // Steps into the first child that shows both strings, and a non-ViewGroup ends the loop at
        // once. When no child holds both, as inside a row whose title and count sit in separate
        // views, the current view is that row and is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (Seen.shows(child, title) && Seen.shows(child, reads)) return holding(child, title, reads);
        }
        return view;
    }
}
