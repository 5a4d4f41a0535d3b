package cn.peltevan.gacha.module.game.template.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.detail.comment.GameCommentPageHolderCreater;
import cn.peltevan.gacha.module.game.template.main.GameTemplateActivity;
import cn.peltevan.gacha.module.game.template.main.GameTemplateActivityTest;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A game's comment list, as a person reaches it: on a template game's page, 评价 opens the editor with
 * the page's game, and after the post the editor opens the list with that game: its score and stars,
 * the bar, then its comments.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCommentListActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theGamesScoreAndBarComeBeforeItsComments() throws Exception {
        GameTemplateActivity page = GameTemplateActivityTest.openTemplateGame();
        ApiDevice.signIn("20002");
        page.findViewById(R.id.tv_comment).performClick();
        Intent editor = shadowOf(page).getNextStartedActivity();
        GameCommentListActivity.launch(page, (Game) editor.getSerializableExtra("game"));
        Intent intent = shadowOf(page).getNextStartedActivity();

        GameCommentListActivity activity = Robolectric.buildActivity(GameCommentListActivity.class, intent).setup().get();
        LoadMoreRecyclerView list = activity.findViewById(R.id.rv);
        MultipleAdapter adapter = (MultipleAdapter) list.getAdapter();
        ApiDevice.await(() -> adapter.getDatas().size() > 2);

        assertEquals("云海物语", ((Game) adapter.getDatas().get(0)).getTitle());
        assertEquals(GameCommentPageHolderCreater.EMPTY, adapter.getDatas().get(2)); // it has no comments yet
        // laid out as a person sees them: the score and its stars, the bar, the post bar at the bottom
        ApiDevice.await(() -> Seen.shows(activity, "9.1"));
        assertTrue(Seen.shows(activity, "9.1"));
        assertEquals(7, ((ProgressBar) activity.findViewById(R.id.pb_star_five)).getProgress());
        assertTrue(Seen.shows(activity, "发表评价"));
        assertTrue(Seen.inWindow(activity.findViewById(R.id.icon_back)));
    }
}
