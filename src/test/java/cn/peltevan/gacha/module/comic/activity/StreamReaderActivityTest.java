/*
 * One Robolectric test of the scrolling reader. Chapter 1011 of book 101 is passed through
 * StreamReaderActivity.start, and once its pages have loaded into scroll_zoom_list_view, the
 * adapter must hold the chapter's two pages between an edge row at each end.
 */
package cn.peltevan.gacha.module.comic.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.model.ComicChapter;
import cn.peltevan.gacha.model.ComicPage;
import cn.peltevan.gacha.module.comic.adapter.ComicStreamAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreamReaderActivityTest {
    @Rule
    public final ApiDevice device = new ApiDevice();

    @Test
    public void aChapterIsReadPageByPage() throws Exception {
        ComicChapter first = new ComicChapter();
        first.id = "1011";
        first.bookId = "101";
        first.title = "第1话";
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        StreamReaderActivity.start(page, first);
        Intent intent = shadowOf(page).getNextStartedActivity();

        final StreamReaderActivity reader = Robolectric.buildActivity(StreamReaderActivity.class, intent).setup().get();
        final ListView pages = reader.findViewById(R.id.scroll_zoom_list_view);
        // A count above 2 means at least one page has arrived beyond the two edge rows.
        ApiDevice.await(() -> pages.getAdapter().getCount() > 2);
        // the chapter's two pages, between the list's top and bottom edge rows
        ComicStreamAdapter adapter = (ComicStreamAdapter) pages.getAdapter();
        assertEquals(4, adapter.getCount());
        // getPageItem takes a row position: rows 1 and 2 are pages p1 and p2, while rows 0 and 3
        // are the edges.
        assertEquals("p1", ((ComicPage) adapter.getPageItem(1)).id);
        assertEquals("p2", ((ComicPage) adapter.getPageItem(2)).id);
    }
}
