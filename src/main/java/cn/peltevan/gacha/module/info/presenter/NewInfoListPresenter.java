/*
 * Drives a paged article list. A refresh fetches from the start, each load-more continues after
 * the last article id seen, and a local cache can fill the list before the network answers.
 * isRunning keeps one request in flight. isEmptyList, inherited with mModel, mView and
 * mSubscription, stops load-more once a page comes back empty. Refresh results replace mModel,
 * while load-more results go to mMoreArticles for the view to read.
 */
package cn.peltevan.gacha.module.info.presenter;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.base.NetSubscriber;
import cn.peltevan.gacha.network.Network;
import cn.peltevan.gacha.presenter.BaseListPresenter;
import cn.peltevan.gacha.presenter.view.BaseListView;
import cn.peltevan.gacha.util.cache.CacheHelper;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewInfoListPresenter extends BaseListPresenter<List<Article>, BaseListView> {
    private static final String NEW_INFO_LIST_KEY = "NEW_INFO_LIST_KEY";
    /**
     * Set when a request starts and cleared in onCompleted or onError; while it is true, fetchData
     * ignores calls.
     */
    private boolean isRunning;
    /**
     * Load-more cursor. It holds the last article id of the latest non-empty page, as a string,
     * and refresh does not use it.
     */
    private String mArticleId;
    /**
     * Holds only the most recent load-more page, not the whole list; the view reads it after
     * loadMoreComplete.
     */
    public List<Article> mMoreArticles;
    private CacheHelper<List<Article>> mCacheHelper = new CacheHelper<>();

    /**
     * Results arrive through CacheObserver, which ignores them once a network refresh has
     * succeeded.
     */
    public void loadLocalCache() {
        mCacheHelper.loadLocalCache(NEW_INFO_LIST_KEY, new CacheObserver());
    }

    @Override
    public void fetchData(boolean isReferesh, int page) {
        // Drops overlapping calls instead of queuing them. The page argument is unused because
        // paging follows mArticleId.
        if (isRunning) {
            return;
        }
        if (isReferesh) {
            // A refresh clears the end-of-list flag, so load-more works again after the list has
            // run out.
            isEmptyList = false;
            getArticlePosts(isReferesh, null);
        } else {
            if (!isEmptyList) {
                getArticlePosts(isReferesh, mArticleId);
            }
        }
    }

    private void getArticlePosts(final boolean isRefresh, String discussId) {
        isRunning = true;
        mSubscription = Network.getInformationApi()
                .search(discussId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<ApiResultListModel<Article>>() {

                    @Override
                    public void onSuccess(ApiResultListModel<Article> data) {
                        if (data.getData() == null) {
                            return;
                        }
                        List<Article> articles = data.getData().getItems();
                        if (null != articles && !articles.isEmpty()) {
                            // The last item's id becomes the cursor; e.g. ids 105, 104, 103 set
                            // mArticleId to "103", which the next load-more passes to search. An
                            // empty page keeps the old cursor.
                            mArticleId = (articles.get(articles.size() - 1).getArticleId() + "");
                        }
                        if (isRefresh) {
                            // Only the first successful refresh is written to the cache.
                            // setLoaded(true) then blocks later writes and stops CacheObserver
                            // from replacing network data.
                            if (!mCacheHelper.isLoaded()) {
                                mCacheHelper.saveLocalCache(articles, NEW_INFO_LIST_KEY);
                            }
                            mCacheHelper.setLoaded(true);
                            mModel = articles;
                            if (mView != null) {
                                mView.refreshComplete();
                            }
                        } else {
                            // Only an empty load-more page ends paging; an empty refresh leaves
                            // load-more enabled.
                            if ((null == articles || articles.isEmpty())) {
                                isEmptyList = true;
                            }
                            mMoreArticles = articles;
                            if (mView != null) {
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
                        isRunning = false;
                        if (mView != null) {
                            mView.onError("");
                        }
                    }
                });
    }

    private class CacheObserver implements Observer<List<Article>> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(List<Article> entities) {
            // Cached data is shown only while no network refresh has loaded, so a late cache read
            // cannot overwrite fresh results.
            if (!mCacheHelper.isLoaded() && mView != null) {
                mModel = entities;
                mView.refreshComplete();
            }
        }
    }
}
