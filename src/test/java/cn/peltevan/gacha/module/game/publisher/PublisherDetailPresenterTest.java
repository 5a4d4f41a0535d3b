package cn.peltevan.gacha.module.game.publisher;

import static org.junit.Assert.assertEquals;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GamePublisherDetail;
import cn.peltevan.gacha.gquan.ApiDevice;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A publisher's page: its card and its games, both handed to the one view. */
@RunWith(RobolectricTestRunner.class)
public class PublisherDetailPresenterTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    private GamePublisherDetail publisher;
    private List<Game> games;
    private int page;

    @Test
    public void thePublisherAndItsGamesAreShown() throws Exception {
        PublisherDetailView view = new PublisherDetailView() {
            @Override public void onGetPublisherInfo(GamePublisherDetail p) { publisher = p; }
            @Override public void onGetPublisherGames(List<Game> g, int pageId) { games = g; page = pageId; }
        };
        new PublisherDetailPresenter(view).getPublisherInfo("p3");
        new PublisherGamesPresenter(view).getPublisherGames("p3", 1);
        ApiDevice.await(() -> publisher != null && games != null);

        assertEquals("北极星工作室", publisher.getName());
        assertEquals("专注回合制与像素风的独立团队", publisher.getDescription());
        assertEquals(1, page);
        assertEquals("像素农场", games.get(1).getTitle());
    }
}
