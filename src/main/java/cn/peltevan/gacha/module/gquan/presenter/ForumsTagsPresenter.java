/*
 * Loads pages of forums tagged with mSlug, 20 per page, into the list presenter's mModel and tells
 * the view when a refresh or load-more ends. fetchData decides whether a request is needed, and
 * getForumsTagsList replaces mModel on refresh and appends to it on load-more. isEmptyList is set
 * by each response that has a body and carries over between calls. Once a page comes back empty,
 * load-more skips the network and only ends the spinner, until a forced refresh runs. With a null
 * or empty slug, fetchData does nothing, not even end a spinner.
 */
package cn.peltevan.gacha.module.gquan.presenter;

import android.text.TextUtils;

import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.ForumsTags;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.base.NetSubscriber;
import cn.peltevan.gacha.presenter.BaseListPresenter;
import cn.peltevan.gacha.presenter.view.BaseListView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForumsTagsPresenter extends BaseListPresenter<List<Forum>, BaseListView> {
    private static final String FORUMS = "forums";
    private String mSlug;

    public ForumsTagsPresenter(String slug) {
        this.mSlug = slug;
    }

    @Override
    public void fetchData(boolean forceUpdate, int page) {
        if (!TextUtils.isEmpty(mSlug)) {
            if (forceUpdate) {
                getForumsTagsList(forceUpdate, page);
            } else {
                // Example: page 3 returns no forums, so isEmptyList becomes true, and the next
                // load-more lands in the else branch and only calls loadMoreComplete.
                if (!isEmptyList) {
                    getForumsTagsList(forceUpdate, page);
                } else {
                    if (mView != null)
                        mView.loadMoreComplete();
                }
            }
        }

    }

    private void getForumsTagsList(final boolean forceUpdate, int page) {

        mSubscription = ApiService.getApi(QuanziApi.class)
                .getForumsTagsList(mSlug,FORUMS, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<ApiResultModel<ForumsTags>>() {
                    @Override
                    public void onSuccess(ApiResultModel<ForumsTags> data) {
                        if (data.getData() != null) {
                            List<Forum> forms = data.getData().getForums();
                            // This is set before the refresh/load-more split, so a refresh that
                            // returns nothing also stops later load-more calls until another
                            // refresh returns items.
                            isEmptyList = forms == null || forms.isEmpty();
                            if (forceUpdate) {
                                // A refresh swaps in the server's list reference, dropping every
                                // page loaded before.
                                mModel = forms;
                                if (mView != null)
                                    mView.refreshComplete();
                            } else {
                                if (!isEmptyList) {
                                    mModel.addAll(forms);
                                    if (mView != null)
                                        mView.loadMoreComplete();
                                } else {
                                    if (mView != null)
                                        mView.loadMoreComplete();
                                }
                            }
                        } else {
                            // A missing data body ends the matching spinner, and
                            // leaves isEmptyList as it was.
                            if (mView != null) {
                                if (forceUpdate)
                                    mView.refreshComplete();
                                else
                                    mView.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors leave isEmptyList and mModel as they were and send the view an
                        // empty message whether a refresh or a load-more failed.
                        if (mView != null)
                            mView.onError("");
                    }
                });
    }
}
