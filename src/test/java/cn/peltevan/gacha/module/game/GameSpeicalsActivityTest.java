package cn.peltevan.gacha.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import cn.peltevan.common.model.GameSpecial;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.special.GameSpecialDetailActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older list of specials, opened plainly as the game tab's history row opens it: each special, a tap opens it. */
@RunWith(RobolectricTestRunner.class)
public class GameSpeicalsActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theSpecialsAreListedAndATapOpensOne() throws Exception {
        GameSpeicalsActivity activity = Robolectric.buildActivity(GameSpeicalsActivity.class).setup().get();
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
}
