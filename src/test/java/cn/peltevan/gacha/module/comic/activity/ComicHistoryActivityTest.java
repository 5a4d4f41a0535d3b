/*
 * One Robolectric test: with the reader marked signed in, the history button of ComicActivity
 * starts ComicHistoryActivity. That screen, built from the recorded intent, must list 星之旅人
 * together with the chapter reached, 看到第2话.
 */
package cn.peltevan.gacha.module.comic.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.peltevan.common.util.PreferencesUtils;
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
public class ComicHistoryActivityTest {
    @Rule
    public final ApiDevice device = new ApiDevice();

    /** The comic screen's history button opens a signed-in reader's history: each comic and where they stopped. */
    @Test
    public void historyButtonShowsWhereTheReaderStopped() throws Exception {
        // Written before ComicActivity is built so the history loads for a signed-in reader.
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "loginKey", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicActivity.class);
        ComicActivity comics = Robolectric.buildActivity(ComicActivity.class, intent).setup().get();
        // The home's content is not awaited; only this button is needed, and the intent it starts
        // is read right after the click.
        comics.findViewById(R.id.toolbar_right02_tv).performClick();

        ComicHistoryActivity history = Robolectric.buildActivity(ComicHistoryActivity.class,
                shadowOf(comics).getNextStartedActivity()).setup().get();
        // History arrives after setup. Waiting for the progress line first lets both assertions
        // read a loaded screen.
        ApiDevice.await(() -> Screens.texts(history).contains("看到第2话"));

        assertTrue(Screens.texts(history).toString(), Screens.texts(history).contains("星之旅人"));
        assertTrue(Screens.texts(history).toString(), Screens.texts(history).contains("看到第2话"));
    }
}
