/*
 * Opens the comment screen with only forum, topic and comment ids in its intent and checks that
 * the comment's body is fetched and filled in.
 */
package cn.peltevan.gacha.gquan.module.detail;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopicDetailReplayActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** A reply notice opens the comment by its ids (forum, topic, "commentId "): the comment is fetched and shown. */
    @Test
    public void commentOpenedByItsIdsIsFetchedAndShown() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailReplayActivity.class);
        intent.putExtra("forumId", 11L);
        intent.putExtra("topicId", 501L);
        // The key carries a trailing space, and the extra is put under that exact string.
        intent.putExtra("commentId ", 602L);
        TopicDetailReplayActivity screen = Robolectric.buildActivity(TopicDetailReplayActivity.class, intent).setup().get();
        // The content view starts out empty, so the wait needs both the view and non-empty text
        // before the contains check runs.
        ApiDevice.await(() -> screen.findViewById(R.id.textCommentContent) != null
                && ((TextView) screen.findViewById(R.id.textCommentContent)).getText().length() > 0);

        assertTrue(((TextView) screen.findViewById(R.id.textCommentContent)).getText().toString().contains("每天记得签到"));
    }
}
