package cn.peltevan.gacha.gquan.module.detail;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.peltevan.common.model.Comment;
import cn.peltevan.common.model.User;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.gquan.NewGquanFragmentTest;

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

    /** A comment opened from a topic's comment list (its "all replies") shows the comment and its replies. */
    @Test
    public void commentShowsItsReplies() throws Exception {
        User author = new User();
        author.setUserId("8");
        author.setNickname("老玩家");
        Comment comment = new Comment();
        comment.setForumId(11L);
        comment.setTopicId(501L);
        comment.setCommentId(601L);
        comment.setTextContent("先做新手任务");
        comment.setAuthor(author);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailReplyActivity.class);
        intent.putExtra("topicAuthorId", "7");
        intent.putExtra(Constants.KEY_SHOW_ORIGIN_TOPIC, false);
        intent.putExtra("comment", comment);
        TopicDetailReplyActivity screen = Robolectric.buildActivity(TopicDetailReplyActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        ApiDevice.await(() -> {
            RecyclerView replies = root.findViewById(R.id.replyCommentList);
            return replies != null && replies.getAdapter() != null && replies.getAdapter().getItemCount() > 0;
        });
        RecyclerView replies = root.findViewById(R.id.replyCommentList);
        replies.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        replies.layout(0, 0, 1080, 1920);

        assertTrue(((android.widget.TextView) root.findViewById(R.id.textCommentContent)).getText().toString().contains("先做新手任务"));
        assertTrue(NewGquanFragmentTest.shows(replies, "谢谢提醒"));
    }
}
