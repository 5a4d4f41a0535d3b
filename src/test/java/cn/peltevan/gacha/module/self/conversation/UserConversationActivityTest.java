package cn.peltevan.gacha.module.self.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import butterknife.internal.Clicks;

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
        ApiDevice.await(() -> "2".equals(((TextView) home.findViewById(R.id.text_he_fans_count)).getText().toString()));
        Clicks.click(home.findViewById(R.id.mLayoutSendMessage));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(UserConversationActivity.class.getName(), opened.getComponent().getClassName());

        UserConversationActivity talk = Robolectric.buildActivity(UserConversationActivity.class, opened).setup().get();
        ApiDevice.await(() -> Seen.shows(talk, "你好，周末一起玩咕噜冒险吗？") && Seen.shows(talk, "好啊，晚上八点见"));
        for (String shown : new String[] {"咕噜老玩家", "你好，周末一起玩咕噜冒险吗？", "好啊，晚上八点见"}) {
            assertTrue(shown, Seen.shows(talk, shown));
        }
    }
}
