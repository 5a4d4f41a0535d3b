package cn.peltevan.gacha.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.impl.ConfigImpl;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gquan.adapter.GiftAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every game's gifts, opened plainly as the explore page's gift button opens it: all the served gifts, a short page the last. */
@RunWith(RobolectricTestRunner.class)
public class GiftsActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void allGamesGiftsAreListed() throws Exception {
        // the app's config, fetched and cached at launch (the rows name each gift's platform from it)
        ConfigImpl.getConfig().subscribe(ConfigCacher::cache);
        ApiDevice.await(() -> ConfigCacher.getConfig() != null);
        GiftsActivity activity = Robolectric.buildActivity(GiftsActivity.class).setup().get();
        GiftAdapter adapter = (GiftAdapter) ((RecyclerView) activity.findViewById(R.id.containerList)).getAdapter();
        ApiDevice.await(() -> adapter.getData() != null && !adapter.getData().isEmpty());

        assertEquals(4, adapter.getData().size());
        assertEquals("深海探险礼包", adapter.getData().get(1).getName());
        assertTrue(adapter.getIsLast());
    }
}
