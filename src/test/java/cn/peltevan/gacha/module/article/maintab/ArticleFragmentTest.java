package cn.peltevan.gacha.module.article.maintab;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

import cn.peltevan.gacha.MainActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.main.MainFragmentFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ArticleFragmentTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    private final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);

    /** The main screen keeps its tabs until it is destroyed; the next test starts a fresh one. */
    @After
    public void closeMainScreen() {
        main.pause().stop().destroy();
    }

    /** The article tab of the main screen: one tab per listable category of the config, then the specials tab. */
    @Test
    public void articleTabShowsTheCategoriesThenSpecials() throws Exception {
        MainActivity activity = main.setup().get();
        activity.selectTab(MainFragmentFactory.MAIN_ARTICLE);
        ApiDevice.await(() -> {
            TabLayout tabs = activity.findViewById(R.id.article_list_tablayout);
            return tabs != null && tabs.getTabCount() > 0;
        });

        TabLayout tabs = activity.findViewById(R.id.article_list_tablayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("新闻", tabs.getTabAt(0).getText().toString());
        assertEquals("攻略", tabs.getTabAt(2).getText().toString());
        assertEquals("专题", tabs.getTabAt(3).getText().toString());
    }
}
