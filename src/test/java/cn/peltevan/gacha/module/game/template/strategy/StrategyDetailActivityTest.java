/*
 * Reaches StrategyDetailActivity in two ways. One clicks the first row of the template game's
 * strategy page, using GameTemplateActivityTest's helpers. The other uses the intent
 * GameActivityTest.banner builds. In the first, title and date are asserted right after setup with
 * no wait. In the banner case, the test waits for the title to fill in from the fetch.
 */
package cn.peltevan.gacha.module.game.template.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.GameActivityTest;
import cn.peltevan.gacha.module.game.template.main.GameTemplateActivity;
import cn.peltevan.gacha.module.game.template.main.GameTemplateActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A strategy article, opened from the template game's strategy page: its title and day, with no fetch of its own; opened by a
 * banner's link, fetched by its id.
 */
@RunWith(RobolectricTestRunner.class)
public class StrategyDetailActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theTappedArticleIsShown() throws Exception {
        GameTemplateActivity game = GameTemplateActivityTest.openTemplateGame();
        RecyclerView list = (RecyclerView) GameTemplateActivityTest.page(game, 2, GameStrategyFragment.class).getView();
        // The strategy list loads asynchronously after the page attaches, so the first row must be
        // bound before it can be clicked.
        ApiDevice.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(game).getNextStartedActivity();

        StrategyDetailActivity activity = Robolectric.buildActivity(StrategyDetailActivity.class, intent).setup().get();

        // Nothing is awaited before these checks, so the values must be in place as soon as setup
        // returns.
        assertEquals("浮岛开局攻略：前三天怎么建", ((TextView) activity.findViewById(R.id.tv_title_article)).getText().toString());
        assertEquals("2026-12-10", ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
        ApiDevice.await(() -> Seen.shows(activity, "浮岛开局攻略：前三天怎么建"));
        assertTrue(Seen.shows(activity, "浮岛开局攻略：前三天怎么建"));
        // shared with the article's share image
        activity.findViewById(R.id.iv_share).performClick();
    }

    @Test
    public void aBannersLinkOpensTheArticleByItsId() throws Exception {
        Intent link = GameActivityTest.banner(1);
        // Checks that the banner targets this activity by its explicit component before the test
        // builds the activity from it.
        assertEquals(new ComponentName(RuntimeEnvironment.getApplication(), StrategyDetailActivity.class), link.getComponent());

        StrategyDetailActivity activity = Robolectric.buildActivity(StrategyDetailActivity.class, link).setup().get();

        TextView title = activity.findViewById(R.id.tv_title_article);
        // The title starts empty and is filled after the fetch, so a non-empty length means the
        // article has loaded.
        ApiDevice.await(() -> title.getText().length() > 0);
        assertEquals("浮岛开局攻略：前三天怎么建", title.getText().toString());
        assertEquals("2026-12-10", ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
    }
}
