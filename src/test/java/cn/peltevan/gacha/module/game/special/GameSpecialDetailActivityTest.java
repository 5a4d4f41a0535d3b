package cn.peltevan.gacha.module.game.special;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.peltevan.common.model.GameSpecial;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A game special's screen, opened from its card as the explore page opens it. */
@RunWith(RobolectricTestRunner.class)
public class GameSpecialDetailActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theSpecialShowsItsHeadingAndAGameRowEach() throws Exception {
        GameSpecial special = new GameSpecial();
        special.setSpecialId("s9");
        special.setHeading("像素风");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GameSpecialDetailActivity.launch(from, special);
        Intent intent = shadowOf(from).getNextStartedActivity();

        GameSpecialDetailActivity activity = Robolectric.buildActivity(GameSpecialDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        ApiDevice.await(() -> list.getAdapter().getItemCount() > 1);

        assertEquals("像素风合集", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // the special's head, its two games and the footer
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
