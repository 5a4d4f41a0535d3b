/*
 * Checks the game-page presenter, loading a game by id: a known id fills in the game, and an
 * unknown one fails with the HTTP status. The view keeps either the game or the failure. Each test
 * waits for one of the two and then checks that the other stayed null.
 */
package cn.peltevan.gacha.module.game.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A game's page: the game it loads by id, and a game the server doesn't know. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailPresenterTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    private Game game;
    private Throwable failure;

    /**
     * Each callback only stores its argument, so exactly one of game or failure is set after a
     * single load.
     */
    private final GameDetailPresenter presenter = new GameDetailPresenter(new GameDetailPresenter.GameDetailView() {
        @Override public void onGetGame(Game g) { game = g; }
        @Override public void onGetGameFailed(Throwable e) { failure = e; }
    });

    @Test
    public void theGameIsLoadedById() throws Exception {
        presenter.getGame(1001);
        // Waits for either outcome, so a failure ends the wait too instead of running it out.
        ApiDevice.await(() -> game != null || failure != null);

        assertNull(failure);
        assertEquals("星之旅人", game.getTitle());
        assertEquals("在星海间旅行的回合制冒险", game.getBrief());
        // The hasGift field is read as the YesNo enum, not as a boolean.
        assertEquals(YesNo.yes, game.getHasGift());
    }

    @Test
    public void anUnknownGameFailsTheLoad() throws Exception {
        // 4040 is an id the server does not have.
        presenter.getGame(4040);
        ApiDevice.await(() -> game != null || failure != null);

        assertNull(game);
        // The failure is retrofit's RxJava HttpException, and its code carries the 404 status.
        assertEquals(404, ((retrofit2.adapter.rxjava.HttpException) failure).code());
    }
}
