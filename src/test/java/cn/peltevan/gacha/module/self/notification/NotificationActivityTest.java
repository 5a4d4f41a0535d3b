/*
 * Signs in, opens the messages screen and taps its thumbs-up row. It then starts the notices
 * screen from the captured intent and checks it shows the liker's name and the liked topic's
 * title.
 */
package cn.peltevan.gacha.module.self.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import butterknife.internal.Clicks;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.self.conversation.ConversationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    /** The messages screen's "thumbs-up" row opens the notices of that type: who liked which topic. */
    @Test
    public void thumbUpsToMeShowWhoLikedWhichTopic() throws Exception {
        // Signs in first, since the messages and notices are the signed-in user's.
        ApiDevice.signIn("10001");
        ConversationActivity messages = Robolectric.buildActivity(ConversationActivity.class).setup().get();
        View likes = messages.findViewById(R.id.rl_like);
        String thumbs = messages.getString(R.string.text_passive_thumped);
        // Waits for the row label before checking the row is in the window and clicking it.
        ApiDevice.await(() -> Seen.shows(messages, thumbs));
        assertTrue(Seen.inWindow(likes));
        Clicks.click(likes);
        Intent opened = shadowOf(messages).getNextStartedActivity();
        // The row must open the notices screen itself, checked by class name.
        assertEquals(NotificationActivity.class.getName(), opened.getComponent().getClassName());

        NotificationActivity notices = Robolectric.buildActivity(NotificationActivity.class, opened).setup().get();
        ApiDevice.await(() -> Seen.shows(notices, "咕噜君"));
        // The notices screen shows the same thumbs-up label string as the row that opened it.
        assertTrue(Seen.shows(notices, thumbs));
        assertTrue(Seen.shows(notices, "咕噜君"));
        // The liked topic appears after the 原贴 prefix and a colon.
        assertTrue(Seen.shows(notices, "原贴:我的第一篇攻略"));
    }
}
