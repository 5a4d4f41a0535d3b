/*
 * Pages through specials of type "post", 20 per page, by page number passed in from the caller.
 * isRunning allows one request at a time, and isEmptyList stops load-more after an empty page.
 * Null entries are dropped from each page. A refresh replaces mModel, while load-more appends to
 * mModel in place. CacheObserver can show a cached list under SPECIAL_LIST_KEY until the helper
 * reports loaded.
 */
package cn.peltevan.gacha.module.info.presenter;

import cn.peltevan.common.model.ArticleSpecial;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.base.NetSubscriber;
import cn.peltevan.gacha.network.Network;
import cn.peltevan.gacha.presenter.BaseListPresenter;
import cn.peltevan.gacha.presenter.view.BaseListView;
import cn.peltevan.gacha.util.cache.CacheHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpecialListPresenter extends BaseListPresenter<List<ArticleSpecial>, BaseListView> {
    private static final String SPECIAL_LIST_KEY = "SPECIAL_LIST_KEY";
    private static final String POST = "post";
    private boolean isRunning;
    private CacheHelper<List<ArticleSpecial>> mCacheHelper = new CacheHelper<>();

    public void loadLocalCache() {
        mCacheHelper.loadLocalCache(SPECIAL_LIST_KEY, new CacheObserver());
    }

    @Override public void fetchData(boolean isRefresh, int page) {
        if (isRunning) {
            return;
        }
        if (isRefresh) {
            isEmptyList = false;
            // Both branches send the caller's page as a string; e.g. page 3 becomes "3", with a
            // page size of "20".
            getSpecialList(isRefresh, String.valueOf(page));
        } else {
            if (!isEmptyList) {
                getSpecialList(isRefresh, String.valueOf(page));
            }
        }
    }

    private void getSpecialList(final boolean isRefresh, String page) {
        isRunning = true;
        mSubscription = Network.getInformationApi()
                .getSpecialList(POST, page, String.valueOf(20))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<ApiResultListModel<ArticleSpecial>>() {

                    @Override
                    public void onSuccess(ApiResultListModel<ArticleSpecial> data) {
                        if (data.getData() == null) {
                            return;
                        }
                        List<ArticleSpecial> list = data.getData().getItems();
                        List<ArticleSpecial> noNullPostList = new ArrayList<>();
                        // A null items list is treated as empty, and null entries are skipped, so
                        // this path never adds null elements to mModel.
                        for (ArticleSpecial post : list != null ? list : new ArrayList<ArticleSpecial>()) {
                            if (post != null) {
                                noNullPostList.add(post);
                            }
                        }
                        // Counted after filtering; e.g. a page of [null, null] is empty and ends
                        // paging.
                        if (noNullPostList.isEmpty()) {
                            isEmptyList = true;
                        }
                        if (isRefresh) {
                            mModel = noNullPostList;
                            if (mView != null) {
                                mView.refreshComplete();
                            }
                        } else {
                            // Appends to the list the view already holds, so load-more needs
                            // mModel set by an earlier refresh or cache load.
                            mModel.addAll(noNullPostList);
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

    private class CacheObserver implements Observer<List<ArticleSpecial>> {

        @Override public void onCompleted() {

        }

        @Override public void onError(Throwable e) {

        }

        @Override public void onNext(List<ArticleSpecial> infoArticleSpecial) {
            // Cache data is applied only while the helper reports not loaded and a view is
            // attached.
            if (!mCacheHelper.isLoaded() && mView != null) {
                mModel = infoArticleSpecial;
                mView.refreshComplete();
            }
        }
    }
}
