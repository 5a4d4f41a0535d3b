package cn.peltevan.gacha.module.game;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game tab in its own screen: explore, rank, library and new games under one tab strip, on explore. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theGameTabShowsItsFourPagesAndOpensOnExplore() throws Exception {
        // created and resumed, not laid out: the lists' footer holder (module/home) has no binding yet
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).create().start().resume().get();

        TabLayout tabs = activity.findViewById(R.id.game_tablayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("发现", tabs.getTabAt(0).getText().toString());
        assertEquals("排行", tabs.getTabAt(1).getText().toString());
        assertEquals("游戏库", tabs.getTabAt(2).getText().toString());
        assertEquals("新游", tabs.getTabAt(3).getText().toString());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
