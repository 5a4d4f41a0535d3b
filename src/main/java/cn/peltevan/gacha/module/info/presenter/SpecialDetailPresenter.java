/*
 * Loads the articles of one special in pages of 15, using the last article id as a since-cursor. A
 * cursor of 0 asks for the first page. isRunning allows one request at a time, and isEmptyList
 * stops load-more after an empty page. Refresh results replace mModel and load-more results go to
 * mMoreArticles. The requested id, not a flag, decides which of the two a response is.
 */
package cn.peltevan.gacha.module.info.presenter;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.base.NetSubscriber;
import cn.peltevan.gacha.network.Network;
import cn.peltevan.gacha.presenter.BaseListPresenter;
import cn.peltevan.gacha.presenter.view.BaseListView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpecialDetailPresenter extends BaseListPresenter<List<Article>, BaseListView> {
    private boolean isRunning;
    /**
     * The since-cursor. It starts at 0, moves to the last article id of each non-empty page, and
     * returns to 0 on an empty one.
     */
    private long lastId;
    public List<Article> mMoreArticles;
    private String mSpecialId;

    public SpecialDetailPresenter(String mSpecialId) {
        this.mSpecialId = mSpecialId;
    }

    @Override public void fetchData(boolean isRefresh, int page) {
        if (isRunning) {
            return;
        }
        if (isRefresh) {
            isEmptyList = false;
            // Refresh always asks from 0, whatever lastId holds, and re-enables load-more.
            getSpecialDetail(0, 15);
        } else {
            if (!isEmptyList) {
                getSpecialDetail(lastId, 15);
            }
        }
    }

    /**
     * After this, a load-more requests from 0, and onSuccess treats the result as a refresh
     * because id is 0.
     */
    public void resetSinceId() {
        lastId = 0;
    }

    private void getSpecialDetail(final long id, int limit) {
        isRunning = true;
        mSubscription = Network.getInformationApi()
                .getArticlesOfSpecial(mSpecialId, id, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<ApiResultListModel<Article>>() {

                    @Override
                    public void onSuccess(ApiResultListModel<Article> data) {
                        if (data.getData() == null) {
                            return;
                        }
                        List<Article> posts = data.getData().getItems();
                        if ((null == posts || posts.isEmpty())) {
                            isEmptyList = true;
                        }
                        if (posts != null && !posts.isEmpty()) {
                            // E.g. a page ending with article 88 sets lastId to 88, so the next
                            // load-more calls getArticlesOfSpecial(mSpecialId, 88, 15).
                            lastId = posts.get(posts.size() - 1).getArticleId();
                        } else {
                            // An empty page resets the cursor and, with isEmptyList set above,
                            // blocks load-more until a refresh.
                            lastId = 0;
                        }
                        // Uses the captured request id; a load-more sent while lastId is 0
                        // therefore replaces mModel.
                        if (id == 0) {
                            mModel = posts;
                            if (mView != null) {
                                mView.refreshComplete();
                            }
                        } else {
                            mMoreArticles = posts;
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
}
