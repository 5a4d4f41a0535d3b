package cn.peltevan.gacha.gquan.module.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** Publishing an empty topic in a forum is refused on the title, and the editor stays open. */
    @Test
    public void emptyTopicIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class);
        intent.putExtra(PublishActivity.FORUM_ID, 11L);
        PublishActivity screen = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        screen.findViewById(R.id.tv_publish).performClick();

        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
        assertEquals("标题字数不足", toast.getText().toString());
        assertFalse(screen.isFinishing());
    }
}
