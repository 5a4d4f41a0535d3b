/*
 * Robolectric tests of the detail page for book id 101. The page is started through
 * ComicDetailActivity.startById from a bare activity and built from the recorded intent. The tests
 * check the shown book and chapters, and that the read button opens StreamReaderActivity on
 * chapter 1011. They also check that shelving sends a guest to LoginActivity, while for a
 * signed-in reader it changes the label and makes the favorite path on the API server answer 200.
 */
package cn.peltevan.gacha.module.comic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import cn.peltevan.common.util.PreferencesUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.model.ComicChapter;
import cn.peltevan.gacha.module.comic.Screens;
import cn.peltevan.gacha.module.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ComicDetailActivityTest {
    @Rule
    public final ApiDevice device = new ApiDevice();

    @Test
    public void aComicsPageShowsTheBookAndItsChaptersAndOpensTheFirstToRead() throws Exception {
        Activity row = Robolectric.buildActivity(Activity.class).setup().get();
        ComicDetailActivity.startById(row, "101");
        Intent intent = shadowOf(row).getNextStartedActivity();
        final ComicDetailActivity page = Robolectric.buildActivity(ComicDetailActivity.class, intent).setup().get();
        // Waiting for 第3话 to be listed means the book and its chapters have loaded before any text
        // is read.
        ApiDevice.await(() -> Screens.texts(page).contains("第3话"));

        assertEquals("星之旅人", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        assertTrue(Screens.texts(page).toString(), Screens.texts(page).containsAll(java.util.Arrays.asList("青木", "冒险", "第1话")));
        assertEquals("开始阅读", ((TextView) page.findViewById(R.id.enter_tv)).getText().toString());

        Screens.click(page.findViewById(R.id.enter_tv));
        Intent read = shadowOf(page).getNextStartedActivity();
        assertEquals(StreamReaderActivity.class.getName(), read.getComponent().getClassName());
        // The chapter travels as a Serializable extra under COMIC_CHAPTER; 1011 is expected, the
        // first chapter of book 101.
        ComicChapter chapter = (ComicChapter) read.getSerializableExtra("COMIC_CHAPTER");
        assertEquals("1011", chapter.id);
    }

    private static ComicDetailActivity openBook() throws InterruptedException {
        Activity row = Robolectric.buildActivity(Activity.class).setup().get();
        ComicDetailActivity.startById(row, "101");
        final ComicDetailActivity page = Robolectric.buildActivity(ComicDetailActivity.class,
                shadowOf(row).getNextStartedActivity()).setup().get();
        // Waits for the shelf button's label, so both shelf tests start only after the page has
        // loaded.
        ApiDevice.await(() -> Screens.texts(page).contains("添加书架"));
        return page;
    }

    @Test
    public void aGuestWhoShelvesABookIsAskedToSignInFirst() throws Exception {
        ComicDetailActivity page = openBook();
        Screens.click(page.findViewById(R.id.add_favorite_tv));
        Intent signIn = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        // The label stays 添加书架, so a guest's tap changes nothing on the page.
        assertEquals("添加书架", ((TextView) page.findViewById(R.id.add_favorite_tv)).getText().toString());
    }

    @Test
    public void aSignedInReaderPutsTheBookOnTheShelf() throws Exception {
        // Set before openBook so the page treats the reader as signed in.
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "loginKey", true);
        ComicDetailActivity page = openBook();
        Screens.click(page.findViewById(R.id.add_favorite_tv));
        // The label changes right after the tap, before the server has stored the book, so the
        // test then waits on the server as well.
        assertEquals("已添加书架", ((TextView) page.findViewById(R.id.add_favorite_tv)).getText().toString());
        // The favorite path for book 101; a GET on it is expected to answer 200 once the book is
        // shelved.
        final String shelved = System.getProperty("api.standin.url") + "/api.apphost.example/1.3/user/favorites/comics/101";
        ApiDevice.await(() -> status(shelved) == 200);
        assertEquals(200, status(shelved));
    }

    /**
     * Returns the status of a plain GET on url, or -1 when the connection throws, so the await
     * condition gets a number instead of an exception.
     */
    private static int status(String url) {
        try {
            return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
        } catch (java.io.IOException e) {
            return -1;
        }
    }
}
