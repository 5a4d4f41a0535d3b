package cn.peltevan.gacha.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.peltevan.gacha.MainActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    private final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);

    /** The main screen keeps its tabs until it is destroyed; the next test starts a fresh one. */
    @After
    public void closeMainScreen() {
        main.pause().stop().destroy();
    }

    /** The main screen opens on the home tab, which shows the feed that the API serves. */
    @Test
    public void homeTabShowsTheFeed() throws Exception {
        MainActivity activity = main.setup().get();
        RecyclerView feed = activity.findViewById(R.id.rv);
        ApiDevice.await(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 5);

        // under the banners, the recommended article, then the recommended game, as a person scrolls to them
        String[] recommended = {"本周新游盘点", "咕噜冒险"};
        for (int i = 0; i < recommended.length; i++) {
            String title = recommended[i];
            feed.scrollToPosition(i + 1);
            ApiDevice.await(() -> Seen.shows(activity, title));
            assertTrue(title, Seen.shows(activity, title));
        }
    }

    /** Tapping the banner that shows opens its page: 新作上线 its game's page, 周末活动 its event's web page. */
    @Test
    public void eachBannerOpensItsPage() throws Exception {
        MainActivity activity = main.setup().get();
        RecyclerView feed = activity.findViewById(R.id.rv);
        ApiDevice.await(() -> feed.findViewHolderForAdapterPosition(0) != null);
        ViewPager banners = (ViewPager) feed.findViewHolderForAdapterPosition(0).itemView;

        Intent[] opened = new Intent[2];
        for (int i = 0; i < opened.length; i++) {
            banners.setCurrentItem(2000 + i, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < banners.getChildCount(); c++) {
                View page = banners.getChildAt(c);
                if (page.getLeft() == banners.getScrollX()) {
                    page.performClick();
                }
            }
            opened[i] = shadowOf(activity).getNextStartedActivity();
        }

        assertEquals(GameDetailActivity.class.getName(), opened[0].getComponent().getClassName());
        GameDetailActivity game = Robolectric.buildActivity(GameDetailActivity.class, opened[0]).setup().get();
        ApiDevice.await(() -> Seen.shows(game, "极光远征"));
        assertTrue(Seen.shows(game, "极光远征"));
        assertEquals("gulu.webview", opened[1].getAction());
        assertEquals("http://www.app.example/event/72", opened[1].getStringExtra("stringUrl"));
    }

    /** Scrolling to the end adds a page of recommendations, each card with its article's title, summary and reads; the page past the last one is empty and ends the feed with the no-more footer. */
    @Test
    public void moreRecommendationsUntilAnEmptyPageEndsTheFeed() throws Exception {
        MainActivity activity = main.setup().get();
        RecyclerView[] rv = new RecyclerView[1];
        ApiDevice.await(() -> {
            rv[0] = activity.findViewById(R.id.rv);
            return rv[0] != null && rv[0].getAdapter() != null && rv[0].getAdapter().getItemCount() >= 6;
        });
        HomeFragment home = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        int feed = rv[0].getAdapter().getItemCount();

        home.doLoadMore();
        ApiDevice.await(() -> rv[0].getAdapter().getItemCount() > feed);
        assertEquals(feed + 1, rv[0].getAdapter().getItemCount());
        rv[0].scrollToPosition(feed);
        ApiDevice.await(() -> Seen.shows(activity, "六个隐藏关卡的入口一览"));
        assertTrue(Seen.shows(activity, "咕噜冒险隐藏关卡全收集"));
        assertTrue(Seen.shows(activity, "六个隐藏关卡的入口一览"));
        assertTrue(Seen.shows(activity, "3900浏览"));

        // the next page is past the end of the served recommendations
        home.doLoadMore();
        String noMore = activity.getString(R.string.loading_no_more);
        ApiDevice.await(() -> {
            rv[0].scrollToPosition(rv[0].getAdapter().getItemCount() - 1);
            return Seen.shows(activity, noMore);
        });
        assertEquals(feed + 1, rv[0].getAdapter().getItemCount());
        assertTrue(Seen.shows(activity, noMore));
    }
}
