/*
 * Robolectric tests of the category list screen. Started through ComicClassifyListActivity.start
 * with a ComicCategory built in the test, it must title its toolbar with the category's name and
 * list the comics the API serves for it. Built with no intent, it must finish during setup.
 */
package cn.peltevan.gacha.module.comic.classify.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

import cn.peltevan.gacha.model.ComicCategory;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.comic.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ComicClassifyListActivityTest {
    @Rule
    public final ApiDevice device = new ApiDevice();

    /** A category tapped in the comics' categories opens its list under the category's name, with the comics served. */
    @Test
    public void categoryListsItsComicsUnderItsName() throws Exception {
        // Only id and name are set; the name is expected as the toolbar title.
        ComicCategory category = new ComicCategory();
        category.id = "1";
        category.name = "热血";
        Activity categories = Robolectric.buildActivity(Activity.class).setup().get();
        ComicClassifyListActivity.start(categories, category);
        ComicClassifyListActivity list = Robolectric.buildActivity(ComicClassifyListActivity.class,
                shadowOf(categories).getNextStartedActivity()).setup().get();
        // Comics arrive after setup, so the test waits for one before checking the title and the
        // list.
        ApiDevice.await(() -> Screens.texts(list).contains("星之旅人"));

        assertEquals("热血", ((Toolbar) list.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("星之旅人"));
    }

    /** Opened without a category, the list closes and asks for nothing. */
    @Test
    public void withoutACategoryTheListCloses() {
        // buildActivity without an Intent passes no category, and the activity must already be
        // finishing when setup returns.
        assertTrue(Robolectric.buildActivity(ComicClassifyListActivity.class).setup().get().isFinishing());
    }
}
