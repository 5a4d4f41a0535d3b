/*
 * Supplies the search screen with hot-search terms and as-you-type suggestions from the server,
 * and keeps a local search history in a greenDAO table. The two network methods pick an endpoint
 * by an int index, register their subscriptions through addToCompsite, and report only successes
 * to the view. History methods read, insert and delete rows synchronously on the calling thread.
 * release runs the base release and then detaches the view.
 */
package cn.peltevan.gacha.interfaces.presenter;

import cn.peltevan.common.model.SearchHis;
import cn.peltevan.common.model.SearchHisDao;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.SearchApi;
import cn.peltevan.gacha.gquan.base.BasePresenter;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.rx.SimpleSubscriber;
import cn.peltevan.gacha.interfaces.view.IHotSearchView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.Query;

import rx.Observable;
import rx.Subscription;

public class SearchPresenter extends BasePresenter<IHotSearchView> {


    /**
     * QueryBuilder内部缓存了它创建的Query对象。 理想情况下，每次使用一次后，都应该重复使用相同的Query ，前提是它们所使用的参数相同。
     */
    private Query<SearchHis> querryHis;

    /**
     * The DAO is taken from the application's DaoSession when the presenter is constructed, so the
     * app instance must already have its session.
     */
    private SearchHisDao searchHisDao = GuluguluApp.getInstance().getDaoSession().getSearchHisDao();

    public void getHotSearch(int searchType) {
        //热门搜索

        SearchApi searchApi = ApiService.getApi(SearchApi.class);

        // Only 0 through 3 select a request. Any other searchType leaves this null, and the
        // compose call below then throws a NullPointerException.
        Observable<ApiResultList<String>> hotSearchObservable = null;

        // The index order here is 0 game, 1 info, 2 topic and 3 user, which differs from the order
        // used by getMatchSearch.
        switch (searchType) {
            case 0:
                hotSearchObservable = searchApi.getGameHotSearchList();
                break;
            case 1:
                hotSearchObservable = searchApi.getInfoHotSearchList();
                break;
            case 2:
                hotSearchObservable = searchApi.getTopicHotSearchList();
                break;
            case 3:
                hotSearchObservable = searchApi.getUserHotSearchList();
                break;
        }

        Subscription searchSubscription = hotSearchObservable.compose(new RxCommonTransformer<ApiResultList<String>>())
                .subscribe(new SimpleSubscriber<ApiResultList<String>>() {
                    @Override
                    public void onNext(ApiResultList<String> stringApiListModel) {
                        super.onNext(stringApiListModel);
                        List<String> hotStringList = stringApiListModel.getData().getItems();
                        if (hotStringList != null) {
                            // The view may already be detached when the response arrives, so it is
                            // checked before use.
                            IHotSearchView iHotSearchView = getView();
                            if (iHotSearchView != null) {
                                iHotSearchView.onGetHotSearchSuccess(hotStringList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged. The view gets no failure callback, and any
                        // earlier hot list stays on screen.
                        super.onError(e);
                        LogUtil.d("----searchHotSearch onSendError is " + e);

                    }
                });

        addToCompsite(searchSubscription);

    }

    public void getHistorySearch() {

        // The query is built once and then reused on every call, ordered by Id from highest to
        // lowest.
        if (querryHis == null) {
            querryHis = searchHisDao.queryBuilder().orderDesc(SearchHisDao.Properties.Id).build();
        }

        // list() runs the query again on each call, so rows inserted or deleted since the last
        // call are reflected.
        List<SearchHis> searchHisList = querryHis.list();

        if (searchHisList != null) {
            IHotSearchView iHotSearchView = getView();
            if (iHotSearchView != null) {
                {
                    List<SearchHis> showHis = new ArrayList<>();
                    // At most 10 entries are shown. For example, with 14 stored rows, the 10 with
                    // the highest Id are passed on and the other 4 are left out.
                    if (searchHisList.size() > 10) {
                        for (int i = 0; i < 10; i++) {
                            showHis.add(searchHisList.get(i));
                        }
                    } else {
                        showHis.addAll(searchHisList);
                    }

                    iHotSearchView.onGetHistorySearchSuccess(showHis);
                }
            }
        }
    }

    public void addSearchHis(String content) {
        // The lookup matches the exact text. A term that is already stored is not inserted again,
        // so it keeps its old Id and its place in the history order.
        List<SearchHis> searchHisList = searchHisDao.queryBuilder().where(SearchHisDao.Properties.Text.eq(content)).list();
        if (searchHisList == null || searchHisList.size() == 0) {
            SearchHis searchHis = new SearchHis();
            searchHis.setText(content);
            searchHisDao.insert(searchHis);
            LogUtil.d("----searchHisDao insert item is " + searchHis);
        } else {
            LogUtil.d("-----searchHis size is " + searchHisList.size());
        }

    }


    /**
     * The index order here is 0 topic, 1 game, 2 user and 3 info. Any other pos leaves
     * matchObservable null, and the compose call below then throws a NullPointerException.
     */
    public void getMatchSearch(int pos, String input) {
        SearchApi searchApi = ApiService.getApi(SearchApi.class);

        Observable<ApiResultList<String>> matchObservable = null;


        switch (pos) {
            case 0:
                matchObservable = searchApi.getMatchTopicSearch(input);
                break;
            case 1:
                matchObservable = searchApi.getMatchGameSearch(input);
                break;
            case 2:
                matchObservable = searchApi.getMatchUserSearch(input);
                break;
            case 3:
                matchObservable = searchApi.getMatchInfoSearch(input);
                break;
        }


        Subscription searchSubscription = matchObservable.compose(new RxCommonTransformer<ApiResultList<String>>())
                .subscribe(new SimpleSubscriber<ApiResultList<String>>() {
                    @Override
                    public void onNext(ApiResultList<String> stringApiResultListModel) {
                        super.onNext(stringApiResultListModel);
                        List<String> matchStringList = stringApiResultListModel.getData().getItems();
                        LogUtil.d("----matchStringList is " + matchStringList);

                        IHotSearchView iHotSearchView = getView();
                        // Both the view and the list must be non-null before suggestions are
                        // delivered.
                        if (iHotSearchView != null && matchStringList != null) {
                            iHotSearchView.onGetMatchSearchSuccess(matchStringList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged and not reported to the view.
                        super.onError(e);
                        LogUtil.e("---getMatch error is " + e);
                    }
                });

        addToCompsite(searchSubscription);
    }


    public void deleteSearchHis(SearchHis searchHis) {
        // Deletion runs synchronously on the calling thread. Because getHistorySearch re-runs its
        // query, the next call no longer shows the deleted row.
        searchHisDao.delete(searchHis);
    }

    public void deleteAllSearch() {
        // Clears the whole history table, after which getHistorySearch passes an empty list to the
        // view.
        searchHisDao.deleteAll();
    }

    @Override
    public void release() {
        // The base release runs while the view is still attached, and the view is detached
        // afterwards.
        super.release();
        detachView();
    }
}
