/*
 * Pages through articles filtered by the tag id taken from an InfoTitleModel at construction.
 * Paging follows the last article id of the latest page, and isRunning allows one request at a
 * time. isEmptyList stops load-more after an empty page. Refresh replaces mModel and load-more
 * fills mMoreArticles. A cached list under a key built from the tag id can be shown through
 * CacheObserver.
 */
package cn.peltevan.gacha.module.info.presenter;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.InfoTitleModel;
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

public class NewOtherInfoListPresenter extends BaseListPresenter<List<Article>, BaseListView> {
    private static final String OTHER_INFO_LIST_KEY = "OTHER_INFO_LIST_KEY";
    private boolean isRunning;
    private String mArticleId;
    public List<Article> mMoreArticles;
    private CacheHelper<List<Article>> mCacheHelper;
    /**
     * Copied from infoTitleModel.tagId; it is sent with every request and appended to the cache
     * key.
     */
    private String mTagId;

    public NewOtherInfoListPresenter(InfoTitleModel infoTitleModel) {
        super();
        mTagId = infoTitleModel.tagId;
        mCacheHelper = new CacheHelper<>();
    }

    public void loadLocalCache() {
        // The key is the constant followed by the tag id; e.g. tag "7" gives
        // "OTHER_INFO_LIST_KEY7", so each tag has its own cache entry.
        mCacheHelper.loadLocalCache(OTHER_INFO_LIST_KEY + mTagId, new CacheObserver());
    }

    @Override
    public void fetchData(boolean isRefresh, int page) {
        // While a request runs, calls are ignored. The page argument is unused here as well.
        if (isRunning) {
            return;
        }
        if (isRefresh) {
            // Refresh re-enables load-more and starts with a null cursor, so the first page is
            // requested.
            isEmptyList = false;
            getArticleTagsPosts(isRefresh, null);
        } else {
            if (!isEmptyList) {
                getArticleTagsPosts(isRefresh, mArticleId);
            }
        }
    }

    private void getArticleTagsPosts(final boolean isRefresh, String discussId) {
        isRunning = true;
        mSubscription = Network.getInformationApi()
                .getArticleTagsPosts(mTagId, discussId)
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
                            // The last item's id is the next cursor; e.g. ids 40, 39, 38 give
                            // "38". An empty page leaves the cursor unchanged.
                            mArticleId = (articles.get(articles.size() - 1).getArticleId() + "");
                        }
                        // Here an empty refresh also sets isEmptyList, so load-more stays off
                        // until the next refresh.
                        if ((null == articles || articles.isEmpty())) {
                            isEmptyList = true;
                        }
                        if (isRefresh) {
                            mModel = articles;
                            if (mView != null) {
                                mView.refreshComplete();
                            }
                        } else {
                            // Holds just this page; the view must append it itself after
                            // loadMoreComplete.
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
            // Cached entries are applied only while mCacheHelper reports not loaded and a view is
            // attached.
            if (!mCacheHelper.isLoaded() && mView != null) {
                mModel = entities;
                mView.refreshComplete();
            }
        }
    }
}
