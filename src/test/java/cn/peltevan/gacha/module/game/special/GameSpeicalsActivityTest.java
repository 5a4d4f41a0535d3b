package cn.peltevan.gacha.module.game.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.peltevan.common.model.GameSpecial;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.GameActivityTest;
import cn.peltevan.gacha.module.game.GameTests;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The list of specials, opened by the game tab's 专题 → 全部 through its link: each special, a tap opens
 * it; opened plainly as the home page's "more" opens it, a request that fails is told.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSpeicalsActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theSpecialsAreListedAndATapOpensOne() throws Exception {
        Intent link = GameActivityTest.more("专题");
        assertEquals(new ComponentName(RuntimeEnvironment.getApplication(), GameSpeicalsActivity.class), link.getComponent());
        GameSpeicalsActivity activity = Robolectric.buildActivity(GameSpeicalsActivity.class, link).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // autoRefresh's delay
        ApiDevice.await(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(1) != null);

        assertEquals(3, list.getAdapter().getItemCount()); // two specials and the footer
        // the first special's row laid out under the title bar, in the window
        assertTrue(Seen.inWindow(list.findViewHolderForAdapterPosition(0).itemView));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameSpecialDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("s8", ((GameSpecial) opened.getSerializableExtra("specialId")).getSpecialId());
    }

    @Test
    public void aFailedRequestIsToldToTheUser() throws Exception {
        GameTests.server("DELETE", "game/specials/nonfeatured", null); // the server has no specials list
        // as the home page's specials row opens it
        Intent intent = new Intent(Robolectric.buildActivity(Activity.class).get(), GameSpeicalsActivity.class);
        GameSpeicalsActivity list = Robolectric.buildActivity(GameSpeicalsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // autoRefresh's delay
        ApiDevice.await(() -> ShadowToast.getLatestToast() != null);

        String failed = list.getString(R.string.tip_game_text_load_fail);
        assertEquals(failed, ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
    }
}
