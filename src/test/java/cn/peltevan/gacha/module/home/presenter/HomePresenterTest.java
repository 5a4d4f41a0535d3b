/*
 * Tests HomePresenter through a HomeView that copies each feed into feeds, keeps the last list of
 * more recommendations, and logs every callback name. await counts occurrences of an event rather
 * than checking only the last one, because a cached reload calls onGetDatas twice. The tests cover
 * the row layout of a fresh feed, a cached reload followed by reqMore, and a failed feed after the
 * home resource is deleted with a raw HTTP DELETE.
 */
package cn.peltevan.gacha.module.home.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.peltevan.common.model.Banner;
import cn.peltevan.common.model.Broadcast;
import cn.peltevan.common.model.Recommendation;
import cn.peltevan.common.model.UISection;
import cn.peltevan.gacha.gquan.ApiDevice;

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
public class HomePresenterTest {

    private final List<String> events = new ArrayList<>();
    /**
     * Each onGetDatas list is copied, so later changes to the list passed in cannot alter a
     * recorded feed.
     */
    private final List<List> feeds = new ArrayList<>();
    private List<Recommendation> more;

    private final HomePresenter.HomeView view = new HomePresenter.HomeView() {
        @Override public void onGetDatas(List data) { feeds.add(new ArrayList(data)); events.add("datas"); }
        @Override public void onGetMore(List<Recommendation> list) { more = list; events.add("more"); }
        @Override public void onError() { events.add("error"); }
    };

    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * Passes once the event has arrived at least the given number of times; await("datas", 3)
     * waits for the third onGetDatas. The recheck turns a wait that ends short into an
     * AssertionError listing the events.
     */
    private void await(String event, int times) throws InterruptedException {
        ApiDevice.await(() -> events.stream().filter(event::equals).count() >= times);
        if (events.stream().filter(event::equals).count() < times) throw new AssertionError("no " + event + " in " + events);
    }

    /** The home tab's feed: the banners as one row, each recommendation a row, the special whole, each live broadcast a row. */
    @Test
    public void homeFeedShowsBannersRecommendationsSpecialAndBroadcast() throws Exception {
        HomePresenter presenter = new HomePresenter(view);
        presenter.reqDatas(false);
        await("datas", 1);

        List feed = feeds.get(0);
        // Six rows: the banner list at 0, two recommendations at 1 and 2, the special section at
        // 3, and two broadcasts at 4 and 5.
        assertEquals(6, feed.size());
        List<Banner> banners = (List<Banner>) feed.get(0);
        assertEquals("新作上线", banners.get(0).getTitle());
        assertEquals("本周新游盘点", ((Recommendation) feed.get(1)).title);
        assertEquals(2, ((Recommendation) feed.get(2)).styleFromSection);
        assertEquals(5, ((UISection) feed.get(3)).type);
        assertEquals("晚上好, 一起唱歌", ((Broadcast) feed.get(4)).getTitle());
        assertEquals("昨晚的唱歌直播", ((Broadcast) feed.get(5)).getTitle());
    }

    /** A second load shows the cached feed first, then the network's; more recommendations follow. */
    @Test
    public void cachedFeedComesFirstThenMoreRecommendations() throws Exception {
        HomePresenter presenter = new HomePresenter(view);
        presenter.reqDatas(false);
        await("datas", 1);
        // One datas from the first load plus two from this one, cache then network, makes 3; the
        // size checks only show that both have as many rows as the first feed.
        presenter.reqDatas(true);
        await("datas", 3);
        assertEquals(feeds.get(0).size(), feeds.get(1).size());
        assertEquals(feeds.get(0).size(), feeds.get(2).size());

        presenter.reqMore(1);
        await("more", 1);
        assertEquals("老游戏新玩法", more.get(0).title);
    }

    /** A feed that fails to load reports the error to the tab and shows no rows. */
    @Test
    public void failedFeedReportsTheError() throws Exception {
        // Deleting the home portal resource makes the next reqDatas fail.
        String base = System.getProperty(ApiStandIn.PROPERTY);
        new OkHttpClient().newCall(new Request.Builder()
                .url(base + "/api.appserver.example/1.3/portals/home").delete().build()).execute().close();

        new HomePresenter(view).reqDatas(false);
        await("error", 1);
        // An empty feeds list means onGetDatas never ran, not even with an empty list.
        assertTrue(feeds.isEmpty());
    }
}
