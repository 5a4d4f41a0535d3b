/*
 * Loads article search results page by page for a list view, keeping the accumulated list in
 * mModel and the forum of the latest response in forum. fetchData decides whether a request may
 * start, and searchInfo issues it and merges the result. The inherited isRunning flag lets only
 * one request run at a time. isEmptyList stops load-more once a page comes back empty, until the
 * next refresh.
 */
package cn.peltevan.gacha.presenter;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.base.NetSubscriber;
import cn.peltevan.gacha.network.Network;
import cn.peltevan.gacha.presenter.view.BaseListView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchInfoPresenter extends BaseListPresenter<List<Article>, BaseListView> {

    /**
     * Set to the ID of the last article on the most recent non-empty page.
     */
    private String mArticleId;

    /**
     * Search keyword sent with every request; set it through setSearchTip before fetching.
     */
    String searchTip;

    public Forum forum;

    /**
     * Only read, as the page a refresh asks for; load-more uses the page passed to fetchData.
     */
    int pageNum = 1;
    int pageSize = 20;

    public void setSearchTip(String searchTip) {
        this.searchTip = searchTip;
    }

    @Override
    public void fetchData(boolean isRefresh,  int page) {
        // Calls made while a request runs are dropped, not queued.
        if (isRunning) {
            return;
        }
        if (isRefresh) {
            isEmptyList = false;
            // A refresh ignores the page argument and clears isEmptyList so that loading more
            // works again.
            searchInfo(pageNum, pageSize, searchTip, isRefresh);
        } else {
            if (isEmptyList) {
                return;
            }
            searchInfo(page, pageSize, searchTip, isRefresh);
        }
    }

    /**
     * The pageNum and pageSize parameters shadow the fields of the same name; isRunning is set
     * before subscribing, so a fetchData call during the request returns early.
     */
    private void searchInfo(int pageNum, int pageSize, String key, final boolean isRefresh) {
        isRunning = true;
        mSubscription = Network.getSearchApi().getSearchInfo(pageSize, pageNum, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<ApiResultListModel<Article>>() {
                    @Override
                    public void onSuccess(ApiResultListModel<Article> searchInfoResult) {
                        LogUtil.d("-----searchInfoResult is " + searchInfoResult);
                        // When data is null, the view is still told the request finished, and
                        // onCompleted clears isRunning.
                        if (searchInfoResult.getData() != null) {
                            forum = searchInfoResult.getData().getForum();
                            List<Article> articles = searchInfoResult.getData().getItems();
                            if (articles != null && !articles.isEmpty()) {
                                mArticleId = articles.get(articles.size() - 1).getArticleId() + "";
                            }
                            LogUtil.d("----article size is "+(articles == null ? 0 : articles.size())+" artical isEmpty is "+(articles == null || articles.isEmpty()));
                            if (articles == null || articles.isEmpty()) {
                                // A null or empty page marks the list as ended, so later load-more
                                // calls return early until a refresh.
                                isEmptyList = true;
                            }
                            if (isRefresh) {
                                // A refresh replaces the whole list, possibly with null; a
                                // load-more appends, or adopts the page as the list when none
                                // exists yet.
                                mModel = articles;
                                if (mView != null) {
                                    mView.refreshComplete();
                                }
                            } else {
                                if (mModel == null) {
                                    mModel = articles;
                                } else if (articles != null) {
                                    mModel.addAll(articles);
                                }
                                if (mView != null) {
                                    mView.loadMoreComplete();
                                }
                            }
                        } else if (mView != null) {
                            if (isRefresh) {
                                mView.refreshComplete();
                            } else {
                                mView.loadMoreComplete();
                            }
                        }


                    }

                    @Override
                    public void onCompleted() {
                        isRunning = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears isRunning here as well because RxJava does not call onCompleted
                        // after onError.
                        isRunning = false;
                        if (mView != null) {
                            mView.onError("");
                        }
                    }
                });
    }
}
