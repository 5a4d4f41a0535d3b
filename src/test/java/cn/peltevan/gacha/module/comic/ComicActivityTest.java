/*
 * Robolectric tests of the comic home screen. Each test opens an activity, waits for text served
 * by the API, taps a view, then reads the intent that was started and builds that activity from it
 * to check its content. openComics is shared with ComicShelfTest, so its wait condition decides
 * when any caller may start reading the screen. Texts come through Screens, which counts only text
 * views shown inside the window, and the 2000dp height lets more rows lie inside that window.
 */
package cn.peltevan.gacha.module.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.comic.classify.activity.ComicClassifyRankActivity;
import cn.peltevan.gacha.module.comic.commend.activity.ComicCommendMoreActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ComicActivityTest {
    @Rule
    public final ApiDevice device = new ApiDevice();

    /** The comic screen, opened as the daily page's comic shortcut opens it. */
    static ComicActivity openComics() throws InterruptedException {
        // A bare Activity serves only as the Context for the Intent, the way the daily page would
        // supply one.
        Activity daily = Robolectric.buildActivity(Activity.class).setup().get();
        final ComicActivity comics = Robolectric.buildActivity(ComicActivity.class,
                new Intent(daily, ComicActivity.class)).setup().get();
        // setup() returns before the API answers. Waiting here for the recent-updates title lets
        // callers rely on the home sections being present once this method returns.
        ApiDevice.await(() -> Screens.texts(comics).contains("最近更新"));
        return comics;
    }

    /**
     * Walks up from a view to its nearest ancestor with id root_fl, the section row. The text
     * passed in must lie inside such a row.
     */
    private static View row(View view) {
        while (view.getId() != R.id.root_fl) view = (View) view.getParent();
        return view;
    }

    @Test
    public void theHomeShowsItsSectionsAndASectionOpensItsWholeList() throws Exception {
        ComicActivity comics = openComics();
        List<String> home = Screens.texts(comics);
        assertTrue(home.toString(), home.contains("人气推荐") && home.contains("G站首发") && home.contains("星之旅人"));

        // The click goes to the row around the 最近更新 title, not to the title's own text view.
        Screens.click(row(Screens.withText(comics, "最近更新")));
        // Robolectric records started intents instead of launching them, so the next screen is
        // built by hand from the recorded Intent.
        Intent more = shadowOf(comics).getNextStartedActivity();
        assertEquals(ComicCommendMoreActivity.class.getName(), more.getComponent().getClassName());

        // Building from the recorded Intent keeps the extras ComicActivity put in it, so the list
        // opens for the section that was tapped.
        final ComicCommendMoreActivity list = Robolectric.buildActivity(ComicCommendMoreActivity.class, more).setup().get();
        ApiDevice.await(() -> Screens.texts(list).contains("机甲少年"));
        assertTrue(Screens.texts(list).containsAll(java.util.Arrays.asList("最近更新", "星之旅人", "樱花学园", "机甲少年")));
    }

    @Test
    public void theRankingsShowTheTopThreeInOneRowAndTheRestOneARow() throws Exception {
        ComicActivity comics = openComics();
        ((ViewPager) comics.findViewById(R.id.pager)).setCurrentItem(1);
        // After the pager moves to its second page, the test waits for that page's served text 热血.
        ApiDevice.await(() -> Screens.texts(comics).contains("热血"));

        // hot_fl must open the ranking by popularity, which the intent carries as the int extra
        // BY.
        Screens.click(comics.findViewById(R.id.hot_fl));
        Intent ranked = shadowOf(comics).getNextStartedActivity();
        assertEquals(ComicClassifyRankActivity.TYPE_POPULARITY, ranked.getIntExtra("BY", -1));
        final ComicClassifyRankActivity rank = Robolectric.buildActivity(ComicClassifyRankActivity.class, ranked).setup().get();
        ApiDevice.await(() -> Screens.texts(rank).contains("月下剑客"));
        android.support.v7.widget.RecyclerView list = rank.findViewById(R.id.recyclerView);
        // The toolbar title must name the popularity ranking.
        assertEquals("人气榜", ((android.support.v7.widget.Toolbar) rank.findViewById(R.id.toolbar)).getTitle());
        // four books: the first three share the top row, the fourth has its own
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aListThatCannotLoadShowsTheEmptyPicture() throws Exception {
        // The books path is deleted before the list opens, so the list's very first load already
        // fails.
        Screens.send("DELETE", "/api.apphost.example/1.3/comic/books", null);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Using start() fills the intent with the same extras the app sends for the G-site-first
        // section.
        ComicCommendMoreActivity.start(home, ComicCommendMoreActivity.TYPE_GSITE_FIRST);
        final ComicCommendMoreActivity list = Robolectric.buildActivity(ComicCommendMoreActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        final View empty = list.findViewById(R.id.empty_iv);
        // The empty picture becomes visible only after the failed load is handled, so the test
        // waits for it before asserting.
        ApiDevice.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The section's title is still shown even though its list failed to load.
        assertTrue(Screens.texts(list).contains("G站首发"));
    }
}
