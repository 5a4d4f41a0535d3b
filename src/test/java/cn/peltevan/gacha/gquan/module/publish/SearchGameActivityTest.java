/*
 * Checks the game search used to link a game to a topic. A query is typed and submitted through
 * the keyboard's search action, and the results list is awaited. Tapping a result must close the
 * search.
 */
package cn.peltevan.gacha.gquan.module.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchGameActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** A game to link to a topic: the search lists the games found; picking one closes the search. */
    @Test
    public void searchListsGamesAndAPickCloses() throws Exception {
        SearchGameActivity screen = Robolectric.setupActivity(SearchGameActivity.class);
        EditText search = screen.findViewById(R.id.et_search);
        search.setText("咕噜");
        // Submits the query the way the keyboard's search key does; the results list is read only
        // after that.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = screen.findViewById(R.id.rv_game_list);
        ApiDevice.await(() -> Seen.shows(list, "星之旅人"));

        // Counts adapter items rather than laid-out children, so rows outside the window are
        // included.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(Seen.shows(list.getChildAt(0).findViewById(R.id.tv_title), "星之旅人"));
        list.getChildAt(1).performClick();
        assertTrue(screen.isFinishing());
    }
}
