package cn.peltevan.gacha.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.SearchHis;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.ShownTexts;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewSearchActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** The news tab's search button opens the search on its news tab: hot searches show, a typed keyword finds articles and is kept in history. */
    @Test
    public void hotSearchesThenArticlesFoundAndKeptInHistory() throws Exception {
        Intent intent = new Intent(Common.context, NewSearchActivity.class);
        intent.putExtra("search_type", 1);
        NewSearchActivity activity = Robolectric.buildActivity(NewSearchActivity.class, intent).setup().get();
        RecyclerView hot = activity.findViewById(R.id.recycleview_hot);
        ApiDevice.await(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 2);
        layOut(hot);
        List<String> hotShown = ShownTexts.of(hot);
        assertTrue(String.valueOf(hotShown), hotShown.contains("咕噜冒险"));

        EditText edit = activity.findViewById(R.id.mSearchEdit);
        edit.setText("咕噜");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchInfoListFragment news = (SearchInfoListFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchInfoListFragment).findFirst().get();
        RecyclerView results = news.getView().findViewById(R.id.recyclerView);
        ApiDevice.await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() >= 3);
        List<String> shown = new ArrayList<>();
        for (int position = 0; position < 3; position++) {
            results.scrollToPosition(position);
            layOut(results);
            shown.addAll(ShownTexts.of(results.findViewHolderForAdapterPosition(position).itemView));
        }

        assertTrue(String.valueOf(shown), shown.contains("咕噜综合"));
        assertTrue(String.valueOf(shown), shown.contains("咕噜冒险新手攻略"));
        List<SearchHis> history = GuluguluApp.getInstance().getDaoSession().getSearchHisDao().loadAll();
        assertEquals(1, history.size());
        assertEquals("咕噜", history.get(0).getText());
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }
}
