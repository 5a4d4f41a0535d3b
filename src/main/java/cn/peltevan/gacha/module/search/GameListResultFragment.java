/*
 * Game search results list that pages through the search API and feeds a SearchGameAdapter. Each
 * loadData shows the adapter's loading footer, requests one page, and on success records the
 * returned forum and decides whether more pages exist. The injectGQuan flag set in onCreate and
 * the injectGQuan override pass the latest forum to the adapter. Page views and non-empty searches
 * are reported to Statistics.
 */
package cn.peltevan.gacha.module.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.com.umeng.enums.SearchTypeEnum;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.adapter.SearchGameAdapter;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.SearchApi;
import cn.peltevan.gacha.module.widget.BaseRecyclerViewFragment;
import cn.peltevan.gacha.network.ErrorHandler;

import com.peltevan.gulutool.statistics.Statistics;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameListResultFragment extends BaseRecyclerViewFragment<Game, String> {
    /**
     * Forum from the latest page response; null until a page arrives.
     */
    Forum forum;

    @Override
    public RecyclerView.Adapter getAdapter() {
        // A new adapter is built on each call and given the shared mDataList; its loading footer
        // starts hidden.
        mDataAdapter = new SearchGameAdapter(getActivity());
        ((SearchGameAdapter) mDataAdapter).refreshData(mDataList);
        ((SearchGameAdapter) mDataAdapter).setShowLoading(false);
        return mDataAdapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectGQuan = true;
    }

    @Override
    public void refreshList(String keyword) {
        super.refreshList(keyword);
        // Blank keywords, such as a cleared search box, are not reported as searches.
        if (!TextUtils.isEmpty(keyword)) {
            Statistics.searchClick(SearchTypeEnum.game, keyword);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.searchGames, "搜索游戏", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.searchGames, "搜索游戏", null);
    }

    @Override
    public void loadData(final int pageNum, final int pageSize, String keyword) {
        // A new search starts at page 1, so the last-page mark left by the previous keyword is
        // cleared.
        if (pageNum == 1 && mDataAdapter != null) {
            //每次新的搜索进来  需要把isLast置为false
            ((SearchGameAdapter) mDataAdapter).setIsLast(false);
        }
        if (mDataAdapter != null) {
            //加载过程中 先显示加载中
            ((SearchGameAdapter) mDataAdapter).setShowLoading(true);
            mDataAdapter.notifyDataSetChanged();
        }
        // Arguments go as page size, page number, keyword, then platform; the request runs on the
        // IO scheduler and results arrive on the main thread.
        subscription = ApiService.getApi(SearchApi.class)
                .getSearchGames(pageSize, pageNum, keyword, Constants.platform)
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<Game>>() {
                    @Override
                    public void onCompleted() {
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        unsubscribe();
                        NewToast.show(ErrorHandler.getErrorMessage(e), false);
                        loadFail(e);
                    }

                    @Override
                    public void onNext(final ApiResultList<Game> gameReviewApiResultModel) {
                        // Each page overwrites forum, so the most recently loaded page wins.
                        forum = gameReviewApiResultModel.getData().getForum();
                        loadSuccess(gameReviewApiResultModel, new BaseRecyclerViewFragment.NoMoreCallBack() {
                            @Override
                            public void noMore(boolean err) {
                                if (mDataAdapter != null) {
                                    // A short page marks the end: with pageSize 20, a page of 13
                                    // items sets isLast, while a full page of 20 leaves more pages
                                    // loadable.
                                    if (gameReviewApiResultModel.getData().getItems().size() < pageSize) {
                                        //服务器数据返回小于应得数据需要把isLast改为true 以免去无意义的上拉加载更多
                                        ((SearchGameAdapter) mDataAdapter).setIsLast(true);
                                        LogUtil.d("-----searchGameAdapter setIsLast is true");
                                    } else {
                                        ((SearchGameAdapter) mDataAdapter).setIsLast(false);
                                        LogUtil.d("-----searchGameAdapter setIsLast is false");
                                    }
                                    // An empty first page hides the loading footer; every other
                                    // case keeps it shown.
                                    if (pageNum == 1 && gameReviewApiResultModel.getData().getItems().size() <= 0) {
                                        ((SearchGameAdapter) mDataAdapter).setShowLoading(false);
                                    } else {
                                        ((SearchGameAdapter) mDataAdapter).setShowLoading(true);
                                    }
                                }
                            }
                        });
                    }
                });
    }

    @Override
    protected void injectGQuan() {
        super.injectGQuan();
        ((SearchGameAdapter) mDataAdapter).setForum(forum);
    }
}
