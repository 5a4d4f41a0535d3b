package cn.peltevan.gacha.gquan.module.gquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.peltevan.common.model.Comment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.ApiDevice;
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

    /** A comment written on a topic is posted to it, the screen closes telling its caller so, and the topic shows it on the next floor. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void commentIsPostedToTheTopic() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostTopicCommentActivity.class);
        intent.putExtra(PostTopicCommentActivity.FORUM_ID, 11L);
        intent.putExtra(PostTopicCommentActivity.TOPIC_ID, 501L);
        PostTopicCommentActivity screen = Robolectric.buildActivity(PostTopicCommentActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_comment)).setText("第一次抽到金卡");
        assertTrue(Seen.shows(screen, "发布"));

        screen.findViewById(R.id.tv_publish).performClick();
        ApiDevice.await(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertEquals(1, shadowOf(screen).getResultCode());
        List<Comment> comments = ApiService.getApi(QuanziApi.class)
                .getTopicComments(11, 501, 20, null, null, 0).toBlocking().first().getData().getItems();
        assertEquals("第一次抽到金卡", comments.get(comments.size() - 1).getTextContent());

        // on the topic, under its three comments, on the next floor
        Intent topic = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class);
        topic.putExtra("forumId", 11L);
        topic.putExtra("topicId", 501L);
        Activity shown = Robolectric.buildActivity(TopicDetailActivity.class, topic).setup().get();
        ApiDevice.await(() -> Seen.shows(shown, "第一次抽到金卡"));
        assertTrue(Seen.shows(shown, "第5楼"));
    }
}
