/*
 * Follows another user's home fans tile to his followers list. The home must forward userId 20002
 * in the intent, and the list started from that intent must show one of his fans.
 */
package cn.peltevan.gacha.module.self.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import butterknife.internal.Clicks;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HisFansActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    /** Another user's home's fans count opens his followers. */
    @Test
    public void hisFansAreListed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisHomeActivity.class).putExtra("userId", "20002");
        HisHomeActivity home = Robolectric.buildActivity(HisHomeActivity.class, intent).setup().get();
        // The tile is tapped after the profile shows, since a home whose user did not load opens
        // nothing from this tile.
        ApiDevice.await(() -> Seen.shows(home, "只玩独立游戏"));
        Clicks.click(home.findViewById(R.id.rl_he_fans));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals("20002", opened.getStringExtra("userId"));

        HisFansActivity screen = Robolectric.buildActivity(HisFansActivity.class, opened).setup().get();
        // The followers arrive asynchronously, so the assertion waits on them first.
        ApiDevice.await(() -> Seen.shows(screen, "夜猫子玩家"));
        assertTrue(Seen.shows(screen, "夜猫子玩家"));
    }
}
