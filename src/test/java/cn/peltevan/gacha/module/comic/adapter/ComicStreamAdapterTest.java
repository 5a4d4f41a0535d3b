/*
 * Unit test of ComicStreamAdapter's row positions as chapters are set, prepended and appended.
 * Each row maps to a page, or to null for the edge row at either end. It checks that rows keep
 * their page after a prepend shifts them, that getAppendPosition and indexOfPage agree on the
 * first appended page, and that the page locator reports a page's index and count within its own
 * chapter.
 */
package cn.peltevan.gacha.module.comic.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import cn.peltevan.gacha.model.ComicPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ComicStreamAdapterTest {

    /**
     * Builds count pages of one chapter, numbered from 1; for example, chapter("c2", 3) gives
     * pages 1, 2 and 3.
     */
    private static List<ComicPage> chapter(String chapterId, int count) {
        List<ComicPage> pages = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ComicPage page = new ComicPage();
            page.chapterId = chapterId;
            page.page = i + 1;
            pages.add(page);
        }
        return pages;
    }

    @Test
    public void chaptersLoadedBeforeAndAfterKeepTheirPlaceAndPageNumbers() {
        ComicStreamAdapter adapter = new ComicStreamAdapter();
        List<ComicPage> second = chapter("c2", 3);
        adapter.setPages(second);
        // an edge row above and below the pages
        assertEquals(5, adapter.getCount());
        assertNull(adapter.getPageItem(0));
        assertSame(second.get(0), adapter.getPageItem(1));
        // With 3 pages, row 0 is an edge, rows 1 to 3 are pages and row 4 is an edge, so the count
        // is 3 + 2 = 5.
        assertNull(adapter.getPageItem(4));

        List<ComicPage> first = chapter("c1", 2);
        adapter.prependPages(first);
        // the reader selects pages.size() + 1 to stay on the page it showed
        assertSame(second.get(0), adapter.getPageItem(first.size() + 1));

        List<ComicPage> third = chapter("c3", 4);
        adapter.appendPages(third);
        // getAppendPosition is the row where the appended chapter's first page lands.
        assertSame(third.get(0), adapter.getPageItem(adapter.getAppendPosition()));
        assertEquals(adapter.getAppendPosition(), adapter.indexOfPage(third.get(0)));

        // a page's place in its own chapter: [index, the chapter's page count]
        assertEquals(Arrays.asList(2, 3), adapter.getPageLocator().locate(second.get(2)));
        assertEquals(Arrays.asList(0, 4), adapter.getPageLocator().locate(third.get(0)));
        // A page from a chapter that was never added gives -1.
        assertEquals(-1, adapter.indexOfPage(chapter("c9", 1).get(0)));
    }
}
