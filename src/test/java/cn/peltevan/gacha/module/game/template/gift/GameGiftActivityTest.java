package cn.peltevan.gacha.module.game.template.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.api.impl.ConfigImpl;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gquan.adapter.GiftAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A game's gifts, opened for the game as its page opens them: every gift, and a short page is the last. */
@RunWith(RobolectricTestRunner.class)
public class GameGiftActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theGamesGiftsAreListedAndAShortPageIsTheLast() throws Exception {
        ConfigImpl.getConfig().subscribe(ConfigCacher::cache); // as LaunchActivity loads it
        ApiDevice.await(() -> ConfigCacher.getConfig() != null);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GameGiftActivity.launch(from, 1001L);
        Intent intent = shadowOf(from).getNextStartedActivity();

        GameGiftActivity activity = Robolectric.buildActivity(GameGiftActivity.class, intent).setup().get();
        GiftAdapter adapter = (GiftAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        ApiDevice.await(() -> adapter.getData() != null && !adapter.getData().isEmpty());

        assertEquals(2, adapter.getData().size());
        assertEquals("新手礼包", adapter.getData().get(0).getName());
        assertTrue(adapter.getIsLast());
        // laid out as a person sees them: the back button in the title bar, the gifts' rows under it
        ApiDevice.await(() -> Seen.shows(activity, "新手礼包"));
        assertTrue(Seen.shows(activity, "新手礼包"));
        assertTrue(Seen.inWindow(activity.findViewById(R.id.iv_back)));
    }
}
