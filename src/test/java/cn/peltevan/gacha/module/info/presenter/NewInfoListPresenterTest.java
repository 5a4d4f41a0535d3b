/*
 * Tests NewInfoListPresenter with a BaseListView that records each callback as a word in events
 * ("refresh", "more", "error"), so the order of results can be checked. await(count) polls until
 * that many events have arrived, then asserts there are exactly that many, which catches a
 * callback fired twice. put() replaces or deletes the served article/posts page before a load, so
 * a test can make the next page empty or make loading fail.
 */
package cn.peltevan.gacha.module.info.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.presenter.view.BaseListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ApiStandIn;

/** Paging of the latest information list (NewInfoListFragment's presenter). */
@RunWith(RobolectricTestRunner.class)
public class NewInfoListPresenterTest {

    /**
     * Filled by the view's callbacks in the order they fire; JUnit makes a new test instance for
     * each test, so every test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @Rule
    public final ApiDevice api = new ApiDevice();

    private NewInfoListPresenter presenter() {
        NewInfoListPresenter presenter = new NewInfoListPresenter();
        presenter.attachView(new BaseListView() {
            @Override public void refreshComplete() { events.add("refresh"); }
            @Override public void loadMoreComplete() { events.add("more"); }
            // Cache loads are not recorded, so they never count toward await.
            @Override public void onLoadCacheComplete() { }
            @Override public void onError(String msg) { events.add("error"); }
        });
        return presenter;
    }

    private void await(int count) throws InterruptedException {
        ApiDevice.await(() -> events.size() >= count);
        // Asserting equality after waiting for at least count catches an extra callback that
        // arrived along with the awaited ones.
        assertEquals(String.valueOf(events), count, events.size());
    }

    private static void put(String path, String json) throws Exception {
        String base = System.getProperty(ApiStandIn.PROPERTY);
        Request.Builder request = new Request.Builder().url(base + "/api.apphost.example/1.3/" + path);
        // A null json sends DELETE, which removes the page so the next fetch fails; otherwise the
        // JSON is PUT as the page's body.
        request = json == null ? request.delete() : request.put(RequestBody.create(MediaType.parse("application/json"), json));
        new OkHttpClient().newCall(request.build()).execute().close();
    }

    /**
     * An empty page ends the list: the next load-more asks nothing, so a refresh made right after
     * it is not dropped as one already running; the refresh opens paging again.
     */
    @Test
    public void anEmptyPageEndsTheListUntilARefresh() throws Exception {
        NewInfoListPresenter presenter = presenter();
        // fetchData(true, ...) is a refresh; false asks for the next page.
        presenter.fetchData(true, 0);
        await(1);
        // The first refresh loads the two served articles into mModel.
        assertEquals(2, presenter.mModel.size());

        // An empty items array makes the next page come back empty.
        put("article/posts", "{\"items\": [], \"meta\": {}}");
        presenter.fetchData(false, 0);
        await(2);
        assertTrue(presenter.mMoreArticles.isEmpty());
        // isEmptyList marks the end of paging after the empty page.
        assertTrue(presenter.isEmptyList);

        // This load-more after the end is expected to send no request and fire no callback, and
        // the refresh right after it must still run, so exactly three events arrive.
        presenter.fetchData(false, 0);
        presenter.fetchData(true, 0);
        await(3);
        assertEquals(Arrays.asList("refresh", "more", "refresh"), events);
        // The refresh clears the end-of-list flag.
        assertEquals(false, presenter.isEmptyList);
    }

    /** A list that fails to load tells the screen, and a later refresh is not blocked by the failed one. */
    @Test
    public void aFailedLoadIsReportedAndDoesNotBlockTheNext() throws Exception {
        // Deletes the page before any load, so both refreshes fail.
        put("article/posts", null);
        NewInfoListPresenter presenter = presenter();
        presenter.fetchData(true, 0);
        await(1);
        // A second refresh after the failed one still runs and reports its own error, showing that
        // the failure left nothing marked as running.
        presenter.fetchData(true, 0);
        await(2);
        assertEquals(Arrays.asList("error", "error"), events);
    }
}
