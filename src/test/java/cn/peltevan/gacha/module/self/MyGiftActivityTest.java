/*
 * Checks the gift list opened with no extras. The platform names on its rows come from the cached
 * config, so the test clears that cache, fetches the config and waits for it before building the
 * screen. It then waits for a known gift and reads the first row's title, platform name, button
 * label and progress text.
 */
package cn.peltevan.gacha.module.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.network.utils.ConfigManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MyGiftActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    /**
     * The helper reads only the first row, whose holder exists once the gift title has shown.
     */
    private static String row(RecyclerView list, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theUsersGiftsShowTheirCodeAndTheConfigsPlatformNames() throws Exception {
        // the rows name the platforms from the config, which ConfigManager fetches when none is cached
        ReflectionHelpers.setStaticField(ConfigCacher.class, "config", null);
        // The fetch is asynchronous, so the test waits until the cache holds a config before
        // opening the gifts screen.
        ConfigManager.fetchConfig();
        ApiDevice.await(() -> ConfigCacher.getConfig() != null);

        // as the self tab's gifts item opens it: no extras
        MyGiftActivity gifts = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        RecyclerView list = gifts.findViewById(R.id.containerList);
        ApiDevice.await(() -> Seen.shows(gifts, "深海探险礼包"));
        assertTrue(Seen.shows(gifts, "深海探险礼包"));

        assertEquals("深海探险礼包", row(list, R.id.gift_title));
        // The platform name shown here is the one the config provides.
        assertEquals("Android", row(list, R.id.tv_for_platform));
        assertEquals("查看", row(list, R.id.btnGift)); // the user holds its code
        // The progress text includes the space before the slash, so it is compared exactly.
        assertEquals("290 /300", row(list, R.id.textProgressGift));
    }
}
