package cn.peltevan.gacha.gquan.module.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.peltevan.gacha.R;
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
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = screen.findViewById(R.id.rv_game_list);
        ApiDevice.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("星之旅人", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        list.getChildAt(1).performClick();
        assertTrue(screen.isFinishing());
    }
}
