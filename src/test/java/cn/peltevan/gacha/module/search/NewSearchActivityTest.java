/*
 * Robolectric tests of the search screen opened on its news tab, with search_type 1 in the intent
 * as the news tab's button sends it. One test waits for the hot searches, submits a keyword
 * through the keyboard's search action, checks that a forum and an article are found, and checks
 * that the keyword is the only entry in the search history stored in the database. The other test
 * answers the article search with an empty body. It then finds the news list fragment and checks
 * that its empty picture is shown and its loading indicator is gone.
 */
package cn.peltevan.gacha.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.SearchHis;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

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
        // The hot searches load asynchronously after setup, so the test waits for one of them
        // before checking the other.
        ApiDevice.await(() -> Seen.shows(activity, "新手攻略"));
        assertTrue(Seen.shows(activity, "咕噜冒险"));

        EditText edit = activity.findViewById(R.id.mSearchEdit);
        edit.setText("咕噜");
        // Sending the IME search action submits the typed keyword, the same way the keyboard's
        // search key does.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ApiDevice.await(() -> Seen.shows(activity, "咕噜冒险新手攻略"));

        assertTrue(Seen.shows(activity, "咕噜综合"));
        assertTrue(Seen.shows(activity, "咕噜冒险新手攻略"));
        // Reading straight from the DAO checks what was stored, not what the screen shows. Exactly
        // one row means the keyword was saved once.
        List<SearchHis> history = GuluguluApp.getInstance().getDaoSession().getSearchHisDao().loadAll();
        assertEquals(1, history.size());
        assertEquals("咕噜", history.get(0).getText());
    }

    /** A search the server answers with no data ends its loading and shows the nothing-found picture. */
    @Test
    public void aSearchAnsweredWithNoDataShowsNothingFound() throws Exception {
        // This answer is registered before the activity is built, so the very first article search
        // receives it.
        ApiDevice.send("PUT", "api.apphost.example/1.3/search/articles", "null");
        Intent intent = new Intent(Common.context, NewSearchActivity.class);
        intent.putExtra("search_type", 1);
        NewSearchActivity activity = Robolectric.buildActivity(NewSearchActivity.class, intent).setup().get();
        EditText edit = activity.findViewById(R.id.mSearchEdit);
        edit.setText("咕噜");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchInfoListFragment news = null;
        // The loop keeps the last SearchInfoListFragment it finds among the activity's fragments,
        // and that fragment is the news list whose views are checked below.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchInfoListFragment) {
                news = (SearchInfoListFragment) fragment;
            }
        }
        View nothingFound = news.emptyIv;
        ApiDevice.await(() -> nothingFound.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, nothingFound.getVisibility());
        // The progress view must be GONE as well as the empty picture being shown, which proves
        // the empty answer also ended the loading state.
        assertEquals(View.GONE, news.loadProgress.getVisibility());
    }
}
