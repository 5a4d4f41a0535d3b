package cn.peltevan.gacha.module.game.explore.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.peltevan.common.model.Game;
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

/** The game tab's explore page: which portal sections it shows, and a failed load. */
@RunWith(RobolectricTestRunner.class)
public class GameExplorePresenterTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    private final List<String> events = new ArrayList<>();
    private List shown;

    private final GameExplorePresenter presenter = new GameExplorePresenter(new GameExplorePresenter.GameExploreView() {
        @Override public void onGetDatas(List datas) { shown = datas; events.add("datas"); }
        @Override public void onGetMore(List<UISection> datas) { events.add("more"); }
        @Override public void onError() { events.add("error"); }
    });

    private void await(String event) throws InterruptedException {
        ApiDevice.await(() -> events.contains(event));
        if (!events.contains(event)) throw new AssertionError("no " + event + " in " + events);
    }

    /** Banners always, game and special sections only with items, the other kinds not at all. */
    @Test
    public void showsBannersAndTheGameAndSpecialSectionsThatHaveItems() throws Exception {
        presenter.reqUIsections();
        await("datas");

        assertEquals(5, shown.size()); // the empty 本周无更新 and the other kinds left out
        assertEquals(2, ((UISection) shown.get(0)).type);
        UISection games = (UISection) shown.get(1);
        assertEquals("新游推荐", games.getTitle());
        assertEquals("星之旅人", ((Game) games.getData().get(0)).getTitle());
        assertEquals("专题", ((UISection) shown.get(4)).getTitle());

        // scrolled to its end, the page asks for more sections, and is told there are none
        presenter.reqMore(1);
        await("more");
    }

    /** Left while its sections load, the page is told nothing of them, and nothing fails. */
    @Test
    public void aPageLeftWhileItLoadsIsToldNothing() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler was = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            presenter.reqUIsections();
            presenter.detach();
            long answered = System.currentTimeMillis() + 1000;
            ApiDevice.await(() -> System.currentTimeMillis() > answered);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(was);
        }

        assertEquals(new ArrayList<>(), crashes);
        assertEquals(new ArrayList<>(), events);
    }

    @Test
    public void aFailedLoadIsReportedWithNoList() throws Exception {
        String base = System.getProperty(ApiStandIn.PROPERTY);
        new OkHttpClient().newCall(new Request.Builder()
                .url(base + "/api.appserver.example/1.3/portals/games").delete().build()).execute().close();

        presenter.reqUIsections();
        await("error");

        assertNull(shown);
    }
}
