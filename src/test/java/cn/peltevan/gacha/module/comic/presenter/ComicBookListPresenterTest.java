/*
 * Drives the paging of two comic list presenters, RecentUpdatePresenter and FirstReleasePresenter,
 * against the books the test API server returns, through a view that records callbacks. Each load
 * clears the view's last callback, calls loadData and waits until a callback arrives, so each
 * assertion reads the outcome of that one call. Between loads the books path is rewritten or
 * removed to reach the empty and error outcomes.
 */
package cn.peltevan.gacha.module.comic.presenter;

import static org.junit.Assert.assertEquals;

import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.comic.Screens;
import cn.peltevan.gacha.module.comic.commend.presenter.FirstReleasePresenter;
import cn.peltevan.gacha.module.comic.commend.presenter.RecentUpdatePresenter;
import cn.peltevan.gacha.mvp.view.ComicListParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The paging the comic list screens rest on, against the API stand-in's books. */
@RunWith(RobolectricTestRunner.class)
public class ComicBookListPresenterTest {
    @Rule
    public final ApiDevice device = new ApiDevice();

    /** Notes the last callback a list screen heard. */
    static class Screen implements ComicListParams {
        /**
         * Empty means no callback yet, and load relies on that to know when to stop waiting.
         */
        String heard = "";

        @Override
        public void onLoadComplete() {
            heard = "complete";
        }

        @Override
        public void onLoadFailed() {
            heard = "more";
        }

        @Override
        public void onLoadEmpty() {
            heard = "empty";
        }

        @Override
        public void onLoadError(String errorMessage) {
            heard = "error " + errorMessage;
        }
    }

    private static String load(ComicBookListPresenter presenter, final Screen screen, boolean refreshing, int page)
            throws InterruptedException {
        // Reset first: a value left from the previous load would end the wait at once and return a
        // stale outcome.
        screen.heard = "";
        presenter.loadData(refreshing, page);
        ApiDevice.await(() -> !screen.heard.isEmpty());
        return screen.heard;
    }

    @Test
    public void aPagePastTheBooksAddsNoneAndAPullDownStartsOver() throws Exception {
        RecentUpdatePresenter presenter = new RecentUpdatePresenter();
        Screen screen = new Screen();
        presenter.attachView(screen);

        assertEquals("complete", load(presenter, screen, true, 1));
        assertEquals(3, presenter.data.size());
        assertEquals("星之旅人", presenter.books.get(0).title);

        // Page 2 returns no books, so the presenter reports empty, keeps the three it had and
        // still records page 2.
        assertEquals("empty", load(presenter, screen, false, 2));
        assertEquals(3, presenter.data.size());
        assertEquals(2, presenter.page);

        // Refreshing page 1 again leaves three items, not six, so a refresh replaces the list
        // instead of adding to it.
        assertEquals("complete", load(presenter, screen, true, 1));
        assertEquals(3, presenter.data.size());
    }

    @Test
    public void anEmptyFurtherPageEndsTheListAndAFailureIsTold() throws Exception {
        FirstReleasePresenter presenter = new FirstReleasePresenter();
        Screen screen = new Screen();
        presenter.attachView(screen);
        load(presenter, screen, true, 1);

        // The books are replaced by an empty list, so the further page comes back empty while the
        // earlier three stay.
        Screens.send("PUT", "/api.apphost.example/1.3/comic/books", "{\"items\":[]}");
        assertEquals("empty", load(presenter, screen, false, 2));
        assertEquals(3, presenter.books.size());

        // With the books path removed, a refresh reaches onLoadError with the message asserted
        // below.
        Screens.send("DELETE", "/api.apphost.example/1.3/comic/books", null);
        assertEquals("error 加载数据失败", load(presenter, screen, true, 1));
    }
}
