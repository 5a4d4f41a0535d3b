/*
 * Checks the game-list presenter, loading page 1 of a category's games. The callback stores the
 * page number and the list, and the test waits for the list before checking both.
 */
package cn.peltevan.gacha.module.game.presenter;

import static org.junit.Assert.assertEquals;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.GameListParam;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A game list (a category's games): the games of the page asked for. */
@RunWith(RobolectricTestRunner.class)
public class GameListPresenterTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    private int page;
    private List<Game> shown;

    @Test
    public void theListShowsTheGamesOfThePage() throws Exception {
        GameListParam param = new GameListParam();
        // categoryIds is a string, here the single category 7.
        param.categoryIds = "7";
        // The callback gets back the page number it answered for, which must be the page that was
        // asked for.
        new GameListPresenter((p, games) -> {
            page = p;
            shown = games;
        }).getGameList(1, param);
        ApiDevice.await(() -> shown != null);

        assertEquals(1, page);
        assertEquals(2, shown.size());
        // The list has two games, with 深海物语 second.
        assertEquals("深海物语", shown.get(1).getTitle());
    }
}
