package cn.peltevan.gacha.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.SearchHis;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.adapter.MatchSearchAdapter;
import cn.peltevan.gacha.gquan.ApiDevice;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** A keyword chip of an article opens the search on its news tab: the keyword goes into the history and the articles show. */
    @Test
    public void keywordSearchShowsArticlesAndIsKeptInHistory() throws Exception {
        Intent intent = new Intent(Common.context, SearchActivity.class);
        intent.putExtra(SearchActivity.SEARCH_TYPE, 1);
        intent.putExtra(SearchActivity.SEARCH_TAG, "咕噜");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        ApiDevice.await(() -> Seen.shows(activity, "咕噜冒险新手攻略"));
        assertTrue(Seen.shows(activity, "咕噜综合"));
        assertTrue(Seen.shows(activity, "咕噜冒险新手攻略"));

        List<SearchHis> history = GuluguluApp.getInstance().getDaoSession().getSearchHisDao().loadAll();
        assertEquals(1, history.size());
        assertEquals("咕噜", history.get(0).getText());

        // opened again, as the home tab's search box opens it, over the kept history: the hot searches show
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, new Intent(Common.context, SearchActivity.class)).setup().get();
        ApiDevice.await(() -> Seen.shows(again, "星之旅人"));
        assertTrue(Seen.shows(again, "星之旅人"));

        // typing, with the keyboard open (it takes the lower part of the screen), offers what matches it
        ((EditText) again.findViewById(R.id.mSearchEdit)).setText("新手");
        RecyclerView tips = again.findViewById(R.id.recycleviewSearchTip);
        ApiDevice.await(() -> tips.getAdapter() instanceof MatchSearchAdapter && tips.getChildCount() > 0);
        View screen = again.findViewById(R.id.linearInputLayout);
        screen.layout(screen.getLeft(), screen.getTop(), screen.getRight(), screen.getBottom() / 2);
        assertTrue(Seen.shows(again, "新手入坑指南"));
    }
}
