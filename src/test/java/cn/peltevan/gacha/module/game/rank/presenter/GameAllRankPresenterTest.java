/*
 * Asks GameAllRankPresenter for page 1 of the overall rank through a lambda view that stores the
 * page number and games it is handed. The test then waits for that callback and checks the page
 * number it got back, the count of three, and the first title and third id, which shows the
 * server's order is kept.
 */
package cn.peltevan.gacha.module.game.rank.presenter;

import static org.junit.Assert.assertEquals;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.gquan.ApiDevice;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The overall rank of the game tab: the games in the order the server ranks them. */
@RunWith(RobolectricTestRunner.class)
public class GameAllRankPresenterTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * Written by the callback and read on the test thread; ranked stays null until the callback
     * runs.
     */
    private int page;
    private List<Game> ranked;

    @Test
    public void theRankShowsTheGamesInTheirOrder() throws Exception {
        new GameAllRankPresenter((p, games) -> {
            page = p;
            ranked = games;
        }).getOverAllRank(1);
        // A non-null ranked marks the callback's arrival, and page is set just before it.
        ApiDevice.await(() -> ranked != null);

        assertEquals(1, page);
        assertEquals(3, ranked.size());
        assertEquals("云海物语", ranked.get(0).getTitle());
        assertEquals(Long.valueOf(1003), ranked.get(2).getId());
    }
}
