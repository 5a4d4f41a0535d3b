/*
 * Covers the comment notice's sign-in check and notices that open nothing. Signed out, TYPE 1003
 * opens sign-in; once a cached UserFull holds a user with id 10001, it opens
 * PassiveCommentActivity with noticeType 1003.
 */
package cn.peltevan.gacha.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.module.login.LoginActivity;
import cn.peltevan.gacha.module.self.notification.PassiveCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClickNoticeHandleTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aTappedCommentNoticeOpensTheCommentsOrSignInFirst() {
        Common.context = app;
        UserUtils.cleanAccesstoken(app);
        ClickNoticeHandle.toActivity(app, "{\"TYPE\":1003}");
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        User user = new User();
        user.setUserId("10001");
        UserFull full = new UserFull();
        full.setUser(user);
        // A cached user carrying only an id is enough here for the notice to open the comments.
        UserUtils.setUserFull(app, full);
        ClickNoticeHandle.toActivity(app, "{\"TYPE\":1003}");
        Intent comments = shadowOf(app).getNextStartedActivity();
        assertEquals(PassiveCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(1003, comments.getIntExtra("noticeType", 0));

        // a notice with no type, or not JSON, opens nothing
        ClickNoticeHandle.toActivity(app, "{\"DATA\":{}}");
        ClickNoticeHandle.toActivity(app, "not json");
        // One null check covers both calls above, because a screen started by either would still
        // be queued.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aTopicNoticeWithoutItsTopicOpensNothing() {
        // DATA carries forumId but no topicId, and no screen may start.
        ClickNoticeHandle.toActivity(app, "{\"TYPE\":1007,\"DATA\":\"{\\\"forumId\\\":\\\"11\\\"}\"}");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
