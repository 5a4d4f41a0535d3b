/*
 * Robolectric tests of the comic screen's bookshelf and history pages. They reach these pages by
 * switching the pager to page 2 or 3 after ComicActivityTest.openComics has loaded the home. A
 * signed-in reader is simulated by writing true under the loginKey preference before the screen
 * opens; the guest test writes nothing.
 */
package cn.peltevan.gacha.module.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.peltevan.common.util.PreferencesUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The comic screen's bookshelf and reading-history tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ComicShelfTest {
    @Rule
    public final ApiDevice device = new ApiDevice();

    /**
     * Opens the comic home, then jumps the pager to the given page without animation so that page
     * is current at once.
     */
    private static ComicActivity openTab(int tab) throws InterruptedException {
        ComicActivity comics = ComicActivityTest.openComics();
        ((ViewPager) comics.findViewById(R.id.pager)).setCurrentItem(tab, false);
        return comics;
    }

    @Test
    public void aSignedInReaderSeesTheBooksOnTheShelfAndWhereTheyStoppedReading() throws Exception {
        // Written before the screen is built, so the shelf loads as it would for a signed-in
        // reader.
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "loginKey", true);
        final ComicActivity shelf = openTab(2);
        ApiDevice.await(() -> Screens.texts(shelf).contains("樱花学园"));
        assertTrue(Screens.texts(shelf).toString(), Screens.texts(shelf).contains("樱花学园"));

        // A second ComicActivity is built for the history page instead of switching pages on the
        // first one.
        final ComicActivity history = openTab(3);
        ApiDevice.await(() -> Screens.texts(history).contains("看到第2话"));
        assertTrue(Screens.texts(history).toString(), Screens.texts(history).contains("星之旅人"));
    }

    /** Back, while the shelf is managed with nothing selected, leaves managing and keeps the screen. */
    @Test
    public void backLeavesManagingTheShelf() throws Exception {
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "loginKey", true);
        final ComicActivity shelf = openTab(2);
        ApiDevice.await(() -> Screens.texts(shelf).contains("樱花学园"));
        TextView manage = shelf.findViewById(R.id.toolbar_right_tv);
        // On the shelf page, toolbar_right_tv is the manage button; tapping it enters managing
        // with nothing selected.
        Screens.click(manage);
        shelf.onBackPressed();
        // Because the activity is not finishing, back was handled by the shelf; the label
        // returning to 管理 shows that managing ended.
        assertFalse(shelf.isFinishing());
        assertEquals("管理", manage.getText().toString());
    }

    @Test
    public void theShelfAsksAGuestToSignIn() throws Exception {
        // No loginKey is written here, so the shelf must show its sign-in prompt instead of books.
        final ComicActivity shelf = openTab(2);
        ApiDevice.await(() -> Screens.texts(shelf).contains("登录后才能用书架哦"));
        assertTrue(Screens.texts(shelf).toString(), Screens.texts(shelf).contains("登录后才能用书架哦"));
    }
}
