package cn.peltevan.gacha.module.article.maintab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;


import cn.peltevan.gacha.MainActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.article.pick.PickArticleFragment;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.main.MainFragmentFactory;

import java.time.Duration;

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

    /** The article tab of the main screen: one tab per listable category of the config, then the specials tab; a category's tab shows its own articles. */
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

        // the 评测 tab shows its own articles, not the 攻略 ones
        tabs.getTabAt(1).select();
        ApiDevice.await(() -> Seen.shows(activity, "咕噜冒险评测：小岛上的大世界"));
        assertTrue(Seen.shows(activity, "咕噜冒险评测：小岛上的大世界"));
        assertFalse(Seen.shows(activity, "咕噜冒险新手攻略"));
    }

    /** Fewer than six picks are followed at once by the first page of the other articles, without a scroll. */
    @Test
    public void fewPicksAreFollowedByTheOtherArticles() throws Exception {
        MainActivity activity = main.setup().get();
        activity.selectTab(MainFragmentFactory.MAIN_ARTICLE);
        RecyclerView[] rv = new RecyclerView[1];
        ApiDevice.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the picks page refreshes itself after a delay
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof PickArticleFragment && page.getView() != null) rv[0] = page.getView().findViewById(R.id.rv);
                }
            }
            return rv[0] != null && rv[0].getAdapter() != null && rv[0].getAdapter().getItemCount() >= 4;
        });

        assertEquals(3, ((MultipleAdapter) rv[0].getAdapter()).getDatas().size());
        String[] titles = {"本月最值得期待的五款新游", "老玩家的回忆：十年前的那些游戏"};
        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            rv[0].scrollToPosition(i + 1);
            ApiDevice.await(() -> Seen.shows(activity, title));
            assertTrue(title, Seen.shows(activity, title));
        }
    }
}
