/*
 * One Robolectric test: ComicCommendListActivity, started through its static start from a bare
 * activity and built from the recorded intent, must list 星之旅人 once the recommendations arrive from
 * the API.
 */
package cn.peltevan.gacha.module.comic.commend.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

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
public class ComicCommendListActivityTest {
    @Rule
    public final ApiDevice device = new ApiDevice();

    /** The "more" of the comics' recommendations lists the recommended comics served. */
    @Test
    public void recommendedComicsAreListed() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // start takes only a Context, so the intent carries nothing set by the test.
        ComicCommendListActivity.start(home);
        ComicCommendListActivity list = Robolectric.buildActivity(ComicCommendListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The list fills after setup, so the test waits for the title before asserting it.
        ApiDevice.await(() -> Screens.texts(list).contains("星之旅人"));

        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("星之旅人"));
    }
}
