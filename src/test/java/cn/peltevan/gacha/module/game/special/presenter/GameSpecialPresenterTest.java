package cn.peltevan.gacha.module.game.special.presenter;

import static org.junit.Assert.assertEquals;

import cn.peltevan.common.model.GameRecommend;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A game special's page: its heading and the games it gathers. */
@RunWith(RobolectricTestRunner.class)
public class GameSpecialPresenterTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    private GameRecommend shown;

    @Test
    public void theSpecialShowsItsHeadingAndGames() throws Exception {
        new GameSpecialPresenter(recommend -> shown = recommend).getGameSpecial("s9");
        ApiDevice.await(() -> shown != null);

        assertEquals("像素风合集", shown.getSpecial().getHeading());
        assertEquals(2, shown.getGames().size());
        assertEquals("地牢骰子", shown.getGames().get(1).getTitle());
    }
}
