package cn.peltevan.gacha.module.game.template.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.detail.comment.postcomment.PostGameCommentActivity2;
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
 * the bar, then the comment just posted.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCommentListActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theGamesScoreAndBarComeBeforeItsComments() throws Exception {
        GameTemplateActivity page = GameTemplateActivityTest.openTemplateGame();
        ApiDevice.signInOnTheSignInScreen();
        page.findViewById(R.id.tv_comment).performClick();
        PostGameCommentActivity2 editor = Robolectric.buildActivity(PostGameCommentActivity2.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        ((RatingBar) editor.findViewById(R.id.rating_bar)).setRating(5);
        ((EditText) editor.findViewById(R.id.et_comment)).setText("云海里的每座岛都值得一去");
        editor.findViewById(R.id.tv_post).performClick();
        ApiDevice.await(editor::isFinishing);
        Intent intent = shadowOf(editor).getNextStartedActivity();

        GameCommentListActivity activity = Robolectric.buildActivity(GameCommentListActivity.class, intent).setup().get();
        LoadMoreRecyclerView list = activity.findViewById(R.id.rv);
        MultipleAdapter adapter = (MultipleAdapter) list.getAdapter();
        ApiDevice.await(() -> adapter.getDatas().size() > 2);

        assertEquals("云海物语", ((Game) adapter.getDatas().get(0)).getTitle());
        // laid out as a person sees them: the score and its stars, the bar, then, scrolled to the end
        // past the game's other comment, the comment just posted by its author
        ApiDevice.await(() -> Seen.shows(activity, "9.1"));
        assertEquals(7, ((ProgressBar) activity.findViewById(R.id.pb_star_five)).getProgress());
        list.scrollToPosition(adapter.getDatas().size() - 1);
        ApiDevice.await(() -> Seen.shows(activity, "咕噜新人"));
        assertTrue(Seen.shows(activity, "云海里的每座岛都值得一去"));
        assertTrue(Seen.inWindow(activity.findViewById(R.id.icon_back)));
    }
}
