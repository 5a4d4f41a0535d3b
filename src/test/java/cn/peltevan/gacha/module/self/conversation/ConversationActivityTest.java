/*
 * Checks the messages screen against a Remind stored through UserUtils before the activity is
 * built. Nonzero counts must be badged, zero counts must hide their badge, and a count over 99
 * must show as "99+". The test then swipes the first conversation row open, clicks its last button
 * and confirms the dialog. Finally it checks that the row is gone from the screen and from a fresh
 * blocking fetch of the conversations.
 */
package cn.peltevan.gacha.module.self.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.common.model.Remind;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    /** The remind is the signed-in user's cached counts; later tests start without one. */
    @After
    public void dropTheCachedRemind() {
        UserUtils.setmRemind(null);
    }

    @Test
    public void theMessagesScreenBadgesTheUnreadNoticesOnlyOverTheConversations() throws Exception {
        // Mentions and notifications are 0, comments 3 and thumbups 120, so one Remind covers a
        // hidden badge, a plain badge and a capped badge.
        Remind remind = new Remind();
        remind.setMentions(0L);
        remind.setComments(3L);
        remind.setThumbups(120L);
        remind.setNotifications(0L);
        // Stored before the activity is built, because the badges are checked right after setup
        // with no wait on the counts.
        UserUtils.setmRemind(remind);

        ConversationActivity messages = Robolectric.buildActivity(ConversationActivity.class).setup().get();
        TextView comments = messages.findViewById(R.id.tv_comments_tip_num);
        TextView likes = messages.findViewById(R.id.tv_like_tip_num);

        // the conversations under the notices: the stand-in's one with 咕噜老玩家
        ApiDevice.await(() -> Seen.shows(messages, "咕噜老玩家"));
        assertTrue(Seen.shows(messages, "咕噜老玩家"));
        assertTrue(Seen.inWindow(comments));
        assertEquals("3", comments.getText().toString());
        // 120 is more than 99, so the likes badge shows the capped text instead of the number.
        assertEquals("99+", likes.getText().toString());
        assertEquals(View.GONE, messages.findViewById(R.id.tv_at_me_tip_num).getVisibility());
        assertEquals(View.GONE, messages.findViewById(R.id.tv_system_notice_tip_num).getVisibility());

        // the conversation swiped open, 删除, and confirmed: the row goes
        ViewGroup list = messages.findViewById(R.id.recyclerView);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        // Scrolling the row sideways by its first child's width acts as the swipe that opens it;
        // idling the looper lets the scroll settle before the button is looked up.
        row.scrollTo(row.getChildAt(0).getWidth(), 0);
        ShadowLooper.idleMainLooper();
        // The delete button is taken as the last child of the row's first child, so this lookup
        // depends on that layout order.
        View delete = ((ViewGroup) row.getChildAt(0)).getChildAt(((ViewGroup) row.getChildAt(0)).getChildCount() - 1);
        assertTrue(Seen.shows(delete, "删除"));
        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row may only go once the delete request has answered, so the test waits before it
        // checks the row is gone.
        ApiDevice.await(() -> !Seen.shows(messages, "咕噜老玩家"));
        assertFalse(Seen.shows(messages, "咕噜老玩家"));
        // nor does it come back when the messages are asked for again
        assertTrue(ApiService.getApi(UserApi.class).getConversations().toBlocking().first().getData().getItems().isEmpty());
    }
}
