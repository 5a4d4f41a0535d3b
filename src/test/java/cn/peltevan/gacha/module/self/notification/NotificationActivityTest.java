package cn.peltevan.gacha.module.self.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Clicks;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.ShownTexts;
import cn.peltevan.gacha.module.self.conversation.ConversationActivity;

import java.util.List;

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
        ApiDevice.signIn("10001");
        ConversationActivity messages = Robolectric.buildActivity(ConversationActivity.class).setup().get();
        Clicks.click(messages.findViewById(R.id.rl_like));
        Intent opened = shadowOf(messages).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), opened.getComponent().getClassName());

        NotificationActivity notices = Robolectric.buildActivity(NotificationActivity.class, opened).setup().get();
        assertTrue(ShownTexts.of(notices.getWindow().getDecorView()).contains("赞我的"));
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        ApiDevice.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            return list.findViewHolderForAdapterPosition(0) != null
                    && ShownTexts.of(list.findViewHolderForAdapterPosition(0).itemView).contains("咕噜君");
        });

        List<String> shown = ShownTexts.of(list.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(String.valueOf(shown), shown.contains("咕噜君"));
        assertTrue(String.valueOf(shown), shown.contains("原贴:新手入坑指南"));
    }
}
