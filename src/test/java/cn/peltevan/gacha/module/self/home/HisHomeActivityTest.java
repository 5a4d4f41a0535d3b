package cn.peltevan.gacha.module.self.home;

import static org.junit.Assert.assertEquals;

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
public class HisHomeActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    private static String text(HisHomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void anotherUsersPageShowsTheirNameAndCounts() throws Exception {
        // as a comment notice opens the page of the user who wrote it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisHomeActivity.class).putExtra("userId", "20002");
        HisHomeActivity home = Robolectric.buildActivity(HisHomeActivity.class, intent).setup().get();
        ApiDevice.await(() -> "58".equals(text(home, R.id.text_he_fans_count)));

        assertEquals("58", text(home, R.id.text_he_fans_count));
        assertEquals("咕噜老玩家", text(home, R.id.tv_self_nickname));
        assertEquals("只玩独立游戏", text(home, R.id.tv_self_signature));
    }
}
