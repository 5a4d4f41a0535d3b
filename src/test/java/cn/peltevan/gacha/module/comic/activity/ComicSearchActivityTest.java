/*
 * One Robolectric test: the search button of ComicActivity starts ComicSearchActivity, which is
 * built here from the recorded intent. Typing 星之 and tapping search must list 星之旅人 as served by
 * the API. No sign-in flag is written.
 */
package cn.peltevan.gacha.module.comic.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.comic.ComicActivity;
import cn.peltevan.gacha.module.comic.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ComicSearchActivityTest {
    @Rule
    public final ApiDevice device = new ApiDevice();

    /** The comic screen's search button opens the search; the words searched list the comics served. */
    @Test
    public void searchedWordsListTheComics() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicActivity.class);
        ComicActivity comics = Robolectric.buildActivity(ComicActivity.class, intent).setup().get();
        // On the comic home this id is the search button; ComicShelfTest uses the same id as the
        // manage button on the shelf page.
        comics.findViewById(R.id.toolbar_right_tv).performClick();
        ComicSearchActivity search = Robolectric.buildActivity(ComicSearchActivity.class,
                shadowOf(comics).getNextStartedActivity()).setup().get();

        ((EditText) search.findViewById(R.id.search_et)).setText("星之");
        // The query is already in search_et when search_tv is tapped, and results arrive
        // asynchronously, hence the wait.
        search.findViewById(R.id.search_tv).performClick();
        ApiDevice.await(() -> Screens.texts(search).contains("星之旅人"));

        assertTrue(Screens.texts(search).toString(), Screens.texts(search).contains("星之旅人"));
    }
}
