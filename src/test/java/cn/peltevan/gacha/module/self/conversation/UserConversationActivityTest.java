package cn.peltevan.gacha.module.self.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Clicks;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.ShownTexts;
import cn.peltevan.gacha.module.self.home.HisHomeActivity;

import java.util.ArrayList;
import java.util.List;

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
        ApiDevice.await(() -> "58".equals(((TextView) home.findViewById(R.id.text_he_fans_count)).getText().toString()));
        Clicks.click(home.findViewById(R.id.mLayoutSendMessage));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(UserConversationActivity.class.getName(), opened.getComponent().getClassName());

        UserConversationActivity talk = Robolectric.buildActivity(UserConversationActivity.class, opened).setup().get();
        assertTrue(ShownTexts.of(talk.getWindow().getDecorView()).contains("咕噜老玩家"));
        RecyclerView list = talk.findViewById(R.id.containerList);
        ApiDevice.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        List<String> shown = new ArrayList<>();
        for (int position = 0; position < 2; position++) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            shown.addAll(ShownTexts.of(list.findViewHolderForAdapterPosition(position).itemView));
        }
        assertTrue(String.valueOf(shown), shown.contains("你好，周末一起玩咕噜冒险吗？"));
        assertTrue(String.valueOf(shown), shown.contains("好啊，晚上八点见"));
    }
}
