/*
 * Robolectric test of the screen shown after a book's last page. A ComicBook built in the test is
 * passed through ComicEndActivity.startByBook, and the resulting screen must show the book as
 * finished next to other books served by the API. Its home link must start ComicActivity. It runs
 * at 360x640dp, unlike the taller screens of the other comic tests.
 */
package cn.peltevan.gacha.module.comic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.module.comic.ComicActivity;
import cn.peltevan.gacha.module.comic.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ComicEndActivityTest {
    @Rule
    public final ApiDevice device = new ApiDevice();

    @Test
    public void theEndOfABookRecommendsOthersAndLeadsBackToTheComics() throws Exception {
        // The book carries only id, title, audience and progress; the assertions below expect 机甲少年
        // and 已完结 to appear from it.
        ComicBook book = new ComicBook();
        book.id = "103";
        book.title = "机甲少年";
        book.audience = 1;
        book.progress = 3;
        // as the reader opens it past the last page of the last chapter
        Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
        ComicEndActivity.startByBook(reader, book);
        Intent intent = shadowOf(reader).getNextStartedActivity();
        // startByBook must mark the intent with isEnd set to true.
        assertTrue(intent.getBooleanExtra("isEnd", false));

        final ComicEndActivity end = Robolectric.buildActivity(ComicEndActivity.class, intent).setup().get();
        // Recommendations arrive from the API after setup, so the test waits for one of them
        // before reading the screen.
        ApiDevice.await(() -> Screens.texts(end).contains("樱花学园"));
        assertTrue(Screens.texts(end).toString(), Screens.texts(end).containsAll(java.util.Arrays.asList("机甲少年", "已完结", "星之旅人", "樱花学园")));

        // end_home_tv must lead back to the comic screen.
        Screens.click(end.findViewById(R.id.end_home_tv));
        assertEquals(ComicActivity.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());
    }
}
