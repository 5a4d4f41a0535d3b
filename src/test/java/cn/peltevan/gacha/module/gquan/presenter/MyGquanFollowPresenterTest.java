/*
 * Tests MyGquanFollowPresenter by attaching a GFollowView that logs each callback name in order
 * and keeps the list handed to followSuccess. Each test calls followedForums, then blocks until
 * the named callback is the latest event. The failure test first removes the followed-forums
 * resource with a raw HTTP DELETE, so the presenter's request fails.
 */
package cn.peltevan.gacha.module.gquan.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import cn.peltevan.common.model.Forum;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.presenter.view.GFollowView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class MyGquanFollowPresenterTest {

    /**
     * Callback names in arrival order; await checks the last entry, and the failure test checks
     * index 0.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Stays null unless followSuccess runs, and followSuccess may itself set it to null.
     */
    private List<Forum> followed;
    private final GFollowView<List<Forum>> view = new GFollowView<List<Forum>>() {
        @Override public void followSuccess(List<Forum> forums) { followed = forums; events.add("followSuccess"); }
        @Override public void sortFollowSuccess(String s) { events.add("sort"); }
        @Override public void onLoadCacheComplete() { events.add("cache"); }
        @Override public void onError(String msg) { events.add("error"); }
    };

    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * The recheck after the wait throws an AssertionError listing every event seen, for example
     * "no error in [followSuccess]", if the latest event still isn't the expected one.
     */
    private void await(String last) throws InterruptedException {
        ApiDevice.await(() -> !events.isEmpty() && events.get(events.size() - 1).equals(last));
        if (events.isEmpty() || !events.get(events.size() - 1).equals(last)) throw new AssertionError("no " + last + " in " + events);
    }

    /** The forum tab's "my forums" list: the followed forums come from the API in their order. */
    @Test
    public void followedForumsAreShownInOrder() throws Exception {
        MyGquanFollowPresenter presenter = new MyGquanFollowPresenter();
        presenter.attachView(view);
        presenter.followedForums();
        await("followSuccess");

        assertEquals(2, followed.size());
        assertEquals("咕噜综合", followed.get(0).getName());
        // The second forum is identified by its id, 12, rather than by name.
        assertEquals(Long.valueOf(12), followed.get(1).getForumId());
    }

    /** A failed request empties the list first, then reports the error. */
    @Test
    public void failedRequestClearsTheListThenReportsTheError() throws Exception {
        // the list is gone on the server: its GET answers 404
        String base = System.getProperty(ApiStandIn.PROPERTY);
        // close() releases the response; the DELETE's own status is not checked.
        new OkHttpClient().newCall(new Request.Builder()
                .url(base + "/api.appserver.example/1.3/user/followed/forums/list").delete().build()).execute().close();

        MyGquanFollowPresenter presenter = new MyGquanFollowPresenter();
        presenter.attachView(view);
        presenter.followedForums();
        await("error");

        // Emptying the list is a followSuccess with null, so it comes first and leaves followed
        // null, while await only proved that error came last.
        assertEquals("followSuccess", events.get(0));
        assertNull(followed);
    }
}
