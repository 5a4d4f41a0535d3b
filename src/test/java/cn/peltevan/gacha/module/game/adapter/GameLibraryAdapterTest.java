package cn.peltevan.gacha.module.game.adapter;

import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.api.impl.ConfigImpl;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.GameActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game library: the categories of the config the app loaded at launch, in the grid of the game tab's library page. */
@RunWith(RobolectricTestRunner.class)
public class GameLibraryAdapterTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void showsEachCategoryByName() throws Exception {
        ConfigImpl.getConfig().subscribe(ConfigCacher::cache); // as LaunchActivity loads it
        ApiDevice.await(() -> ConfigCacher.getConfig() != null);
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2, false);

        ApiDevice.await(() -> Seen.shows(activity, "休闲"));
        assertTrue(Seen.shows(activity, "角色扮演"));
        assertTrue(Seen.shows(activity, "动作"));
        assertTrue(Seen.shows(activity, "休闲"));
    }
}
