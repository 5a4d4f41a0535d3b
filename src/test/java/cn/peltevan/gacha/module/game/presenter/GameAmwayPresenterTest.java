/*
 * Checks the recommended-comments page's presenter for a successful load and a failed one. Each
 * test builds a presenter and attaches a view that records either the comment list or the error
 * text into shared fields. It then waits for the first event. The failure case first sends a
 * DELETE for the same API path, after which the load reports a network failure.
 */
package cn.peltevan.gacha.module.game.presenter;

import static org.junit.Assert.assertEquals;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.presenter.view.GameAmwayView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ApiStandIn;

/** The am-way page: players' recommended comments with their games, and a failed load. */
@RunWith(RobolectricTestRunner.class)
public class GameAmwayPresenterTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * Collects event names and error texts in arrival order; each test checks only the first.
     */
    private final List<String> events = new ArrayList<>();
    private List<GameComment> shown;

    /**
     * Attaches the view before returning, so no answer can arrive before a view is there to
     * receive it.
     */
    private GameAmwayPresenter presenter() {
        GameAmwayPresenter presenter = new GameAmwayPresenter();
        presenter.attachView(new GameAmwayView() {
            @Override public void onGameAmwaySucessInfos(List<GameComment> comments) { shown = comments; events.add("shown"); }
            // The error text itself is recorded as the event, so it can be compared directly.
            @Override public void onGameAmwayError(String error) { events.add(error); }
        });
        return presenter;
    }

    @Test
    public void recommendedCommentsShowWithTheirGames() throws Exception {
        presenter().getGameAmwayInfos(1, 20);
        ApiDevice.await(() -> !events.isEmpty());

        assertEquals("shown", events.get(0));
        // Each comment arrives with its game, so the game's title is read from the comment without
        // a second request.
        assertEquals("浮岛越建越大，停不下来，强烈安利", shown.get(0).getContent());
        assertEquals("云海物语", shown.get(0).getGame().getTitle());
    }

    @Test
    public void aFailedLoadTellsTheNetworkFailed() throws Exception {
        String base = System.getProperty(ApiStandIn.PROPERTY);
        // Sends a DELETE for the recommended-comments path to the API base named by
        // ApiStandIn.PROPERTY; the load below then fails.
        new OkHttpClient().newCall(new Request.Builder()
                .url(base + "/api.appserver.example/1.3/games/comments/recommended").delete().build()).execute().close();

        presenter().getGameAmwayInfos(1, 20);
        ApiDevice.await(() -> !events.isEmpty());

        // On failure the view receives the fixed message 网络请求失败 rather than the underlying
        // exception.
        assertEquals("网络请求失败", events.get(0));
    }
}
