/*
 * Checks SearchPresenter's search history against the app's database. A view stub records in shown
 * the list passed to onGetHistorySearchSuccess, and the test adds twelve terms and two repeats
 * before reading back both the stored rows and the shown history.
 */
package cn.peltevan.gacha.interfaces.presenter;

import static org.junit.Assert.assertEquals;

import cn.peltevan.common.model.SearchHis;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.interfaces.view.IHotSearchView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search screen's history, kept in the database through SearchPresenter. */
@RunWith(RobolectricTestRunner.class)
public class SearchPresenterTest {

    private List<SearchHis> shown;

    private final IHotSearchView view = new IHotSearchView() {
        @Override public void onGetHotSearchSuccess(List<String> hotSearchList) { }
        // Only the history callback keeps its list; the test reads shown right after
        // getHistorySearch, so this check relies on the list arriving before that call returns.
        @Override public void onGetHistorySearchSuccess(List<SearchHis> searchHisList) { shown = searchHisList; }
        @Override public void onGetMatchSearchSuccess(List<String> hotSearchList) { }
    };

    /** A term searched again is stored once and keeps its place; the history shows the ten newest, newest first. */
    @Test
    public void eachTermIsKeptOnceAndTheTenNewestShow() {
        SearchPresenter presenter = new SearchPresenter();
        presenter.attachView(view);
        // Adds 词1 to 词12, then 词12 and 词1 again. The stored count stays 12, so a repeat adds no
        // row. With ten shown newest first, the first is 词12 and the tenth is 词3, so searching 词1
        // again did not move it ahead of the newer terms.
        for (int i = 1; i <= 12; i++) presenter.addSearchHis("词" + i);
        presenter.addSearchHis("词12");
        presenter.addSearchHis("词1");

        assertEquals(12, GuluguluApp.getInstance().getDaoSession().getSearchHisDao().loadAll().size());
        presenter.getHistorySearch();
        assertEquals(10, shown.size());
        assertEquals("词12", shown.get(0).getText());
        assertEquals("词3", shown.get(9).getText());
    }
}
