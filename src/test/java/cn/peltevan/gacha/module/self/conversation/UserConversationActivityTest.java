/*
 * Opens the one-to-one conversation screen in two ways while signed in as user 10001. The first
 * test goes through the send-message control on user 20002's home screen and follows the intent
 * that screen starts. It waits for the home's fan count before clicking, then checks the other
 * user's nickname and both sides' messages. The second test builds the screen directly with a User
 * extra and sends a message between create and start. It checks that the history and the new
 * message both appear.
 */
package cn.peltevan.gacha.module.self.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Clicks;

import cn.peltevan.common.model.User;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.self.home.HisHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UserConversationActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    /** "Send a message" on another user's home opens the conversation with him: titled with his name, his and my messages. */
    @Test
    public void theConversationWithAUserShowsBothSidesMessages() throws Exception {
        ApiDevice.signIn("10001");
        Intent toHome = new Intent(RuntimeEnvironment.getApplication(), HisHomeActivity.class).putExtra("userId", "20002");
        HisHomeActivity home = Robolectric.buildActivity(HisHomeActivity.class, toHome).setup().get();
        // Waiting for the fan count to read "2" shows the profile request has answered before the
        // send-message control is clicked.
        ApiDevice.await(() -> "2".equals(((TextView) home.findViewById(R.id.text_he_fans_count)).getText().toString()));
        Clicks.click(home.findViewById(R.id.mLayoutSendMessage));
        Intent opened = shadowOf(home).getNextStartedActivity();
        // Only the target class is checked here; the extras are whatever the home put on the
        // intent, and the next step uses them unchanged.
        assertEquals(UserConversationActivity.class.getName(), opened.getComponent().getClassName());

        UserConversationActivity talk = Robolectric.buildActivity(UserConversationActivity.class, opened).setup().get();
        ApiDevice.await(() -> Seen.shows(talk, "你好，周末一起玩咕噜冒险吗？") && Seen.shows(talk, "好啊，晚上八点见"));
        // Each assertion's message is the text itself, so a failure says which string was missing.
        for (String shown : new String[] {"咕噜老玩家", "你好，周末一起玩咕噜冒险吗？", "好啊，晚上八点见"}) {
            assertTrue(shown, Seen.shows(talk, shown));
        }
    }

    /** A message sent while the history is still loading: the history still shows, and the message with it. */
    @Test
    public void aMessageSentBeforeTheHistoryHasComeLeavesTheHistoryComing() throws Exception {
        ApiDevice.signIn("10001");
        User him = new User();
        him.setUserId("20002");
        him.setNickname("咕噜老玩家");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserConversationActivity.class).putExtra("user", him);
        // Only create runs here; start, resume and visible come after the send, so the message
        // goes out while the history is still loading.
        ActivityController<UserConversationActivity> opening = Robolectric.buildActivity(UserConversationActivity.class, intent).create();
        UserConversationActivity talk = opening.get();
        ((EditText) talk.findViewById(R.id.inputContent)).setText("晚上见");
        Clicks.click(talk.findViewById(R.id.btnSend));
        opening.start().resume().visible();
        // Waits on the last history message and the sent one together, since either may arrive
        // last.
        ApiDevice.await(() -> Seen.shows(talk, "好啊，晚上八点见") && Seen.shows(talk, "晚上见"));
        for (String shown : new String[] {"你好，周末一起玩咕噜冒险吗？", "好啊，晚上八点见", "晚上见"}) {
            assertTrue(shown, Seen.shows(talk, shown));
        }
    }
}
