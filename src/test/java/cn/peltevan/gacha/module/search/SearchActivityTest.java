package cn.peltevan.gacha.module.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.SearchHis;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;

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

        RecyclerView[] results = new RecyclerView[1];
        ApiDevice.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof SearchArticlesFragment && f.getView() != null) {
                    results[0] = f.getView().findViewById(R.id.rv);
                }
            }
            return results[0] != null && results[0].getAdapter() != null && results[0].getAdapter().getItemCount() >= 3;
        });
        List datas = ((MultipleAdapter) results[0].getAdapter()).getDatas();
        assertEquals(3, datas.size());
        assertEquals("咕噜综合", ((Forum) datas.get(0)).getName());
        assertEquals("咕噜冒险新手攻略", ((Article) datas.get(2)).getTitle());

        List<SearchHis> history = GuluguluApp.getInstance().getDaoSession().getSearchHisDao().loadAll();
        assertEquals(1, history.size());
        assertEquals("咕噜", history.get(0).getText());
    }
}
