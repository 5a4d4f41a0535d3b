/*
 * Pages through a special's articles by cursor rather than page number, for a BaseListView.
 * fetchData chooses either a refresh (cursor 0) or a load-more from lastId, and getSpecialDetail
 * sends the request. Its callback stores the page in mModel or mMoreArticles and then signals the
 * view. The isRunning flag blocks overlapping requests, and the isEmptyList flag, shared with the
 * base presenter, stops load-more after an empty page.
 */
package cn.peltevan.gacha.module.article.special.presenter;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.article.ArticleApi;
import cn.peltevan.gacha.base.NetSubscriber;
import cn.peltevan.gacha.presenter.BaseListPresenter;
import cn.peltevan.gacha.presenter.view.BaseListView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpecialDetailPresenter extends BaseListPresenter<List<Article>, BaseListView> {
    private String mSpecialId;
    /**
     * Cursor for the next load-more: the articleId of the last article received, or 0 after an
     * empty page or resetSinceId.
     */
    private long lastId;
    public List<Article> mMoreArticles;
    private boolean isRunning;

    public SpecialDetailPresenter(String specialId) {
        mSpecialId = specialId;
    }

    @Override
    public void fetchData(boolean isRefresh, int page) {
        // Ignores the call while a request is in flight; isRunning is cleared only in onCompleted
        // or onError. The page argument is unused because paging follows lastId.
        if (isRunning) return;
        if (isRefresh) {
            isEmptyList = false;
            getSpecialDetail(0, 15);
        } else {
            // After an empty page, load-more does nothing until a refresh clears isEmptyList.
            if (!isEmptyList) {
                getSpecialDetail(lastId, 15);
            }
        }
    }

    public void resetSinceId() {
        lastId = 0L;
    }


    private void getSpecialDetail(long sinceId, int limit) {
        isRunning = true;
        mSubscription = ApiService.getApi(ArticleApi.class)
                .getArticlesOfSpecial(mSpecialId, sinceId, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<ApiResultList<Article>>() {
                    @Override
                    public void onSuccess(ApiResultList<Article> data) {
                        if (data.getData() != null) {
                            List<Article> articles = data.getData().getItems();
                            if (articles == null || articles.isEmpty()) {
                                isEmptyList = true;
                            }
                            if (articles != null && !articles.isEmpty()) {
                                // Example: a page whose last article has articleId 42 makes the
                                // next load-more request sinceId 42.
                                lastId = articles.get(articles.size() - 1).getArticleId();
                            } else {
                                lastId = 0;
                            }
                            // Routing follows this request's sinceId, so a load-more sent while
                            // lastId is 0 is handled as a refresh and replaces mModel.
                            if (sinceId == 0) {
                                mModel = articles;
                                if (mView != null) {
                                    mView.refreshComplete();
                                }
                            } else {
                                // Callers read the extra page from this public field after
                                // loadMoreComplete.
                                mMoreArticles = articles;
                                if (mView != null) {
                                    mView.loadMoreComplete();
                                }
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
}
