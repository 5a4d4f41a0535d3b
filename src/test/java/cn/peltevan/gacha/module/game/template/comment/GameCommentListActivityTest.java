package cn.peltevan.gacha.module.game.template.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.GsonUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A game's comment list, opened for the game as its page opens it: the game, the bar, then its comments. */
@RunWith(RobolectricTestRunner.class)
public class GameCommentListActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theGamesCommentsFollowTheGameAndTheBar() throws Exception {
        Game game = GsonUtil.toBean("{\"id\": 1001, \"title\": \"星之旅人\", \"commented\": \"no\", \"stats\": {\"comments\": 2, \"rank\": {\"avg\": 8.6, \"max\": 10}, \"rating\": {\"5\": 1, \"4\": 1, \"3\": 0, \"2\": 0, \"1\": 0}}}", Game.class);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GameCommentListActivity.launch(from, game);
        Intent intent = shadowOf(from).getNextStartedActivity();

        GameCommentListActivity activity = Robolectric.buildActivity(GameCommentListActivity.class, intent).setup().get();
        LoadMoreRecyclerView list = activity.findViewById(R.id.rv);
        MultipleAdapter adapter = (MultipleAdapter) list.getAdapter();
        ApiDevice.await(() -> adapter.getDatas().size() > 2);

        List<GameComment> comments = new ArrayList<>();
        for (Object item : adapter.getDatas()) {
            if (item instanceof GameComment) comments.add((GameComment) item);
        }
        assertEquals("星之旅人", ((Game) adapter.getDatas().get(0)).getTitle());
        assertEquals(2, comments.size());
        assertEquals("剧情很好，战斗有点难", comments.get(0).getContent());
        // laid out as a person sees them: the comment rows under the bar, the post bar at the bottom
        ApiDevice.await(() -> Seen.shows(activity, "剧情很好，战斗有点难"));
        assertTrue(Seen.shows(activity, "发表评价"));
        assertTrue(Seen.inWindow(activity.findViewById(R.id.icon_back)));
    }
}
