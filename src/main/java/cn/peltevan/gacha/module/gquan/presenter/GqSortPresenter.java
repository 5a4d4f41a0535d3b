/*
 * Asks the server to move one followed forum directly before or after another and passes the
 * server's string result to an ISortView. sortFollowSuccess fills one ForumSort that is created on
 * first use and reused, so each call overwrites the previous source, pivot and direction. release
 * runs the base release and then detaches the view.
 */
package cn.peltevan.gacha.module.gquan.presenter;

import android.text.TextUtils;

import cn.peltevan.common.model.ForumSort;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.base.NetSubscriber;
import cn.peltevan.gacha.gquan.base.BasePresenter;
import cn.peltevan.gacha.interfaces.presenter.ISortAttentionGQ;
import cn.peltevan.gacha.interfaces.view.ISortView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GqSortPresenter extends BasePresenter<ISortView> implements ISortAttentionGQ{

    private Subscription mSubscription;
    private ForumSort mForumSort;

    @Override
    public void sortFollowSuccess(String source, String pivot, boolean whence) {// true: before pivot, false: after pivot
        // If either id is empty, no request is sent and the view gets no callback.
        if(TextUtils.isEmpty(source)||TextUtils.isEmpty(pivot)){
            return;
        }
        if(mForumSort == null){
            mForumSort = new ForumSort();
        }
        mForumSort.source = source;
        mForumSort.pivot = pivot;
        // Example: whence true with source "a" and pivot "b" sends Move.before, asking for a to
        // sit just ahead of b; whence false sends Move.after. The method is always index.
        mForumSort.whence = whence? ForumSort.Move.before:ForumSort.Move.after;
        mForumSort.method = ForumSort.MoveType.index;

        mSubscription = ApiService.getApi(QuanziApi.class)
                .getSortFollowedForums(mForumSort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<ApiResultModel<String>>() {
                    @Override
                    public void onSuccess(ApiResultModel<String> data) {
                        ISortView iSortView = getView();
                        if(iSortView != null){
                            iSortView.sortFollowSuccess(data.getData());
                        }
                    }
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        // The view is re-read at callback time and skipped when null, so a result
                        // arriving after detach is dropped.
                        ISortView iSortView = getView();
                        if(iSortView != null){
                            // The view gets an empty message; the Throwable itself is not passed
                            // on.
                            iSortView.onError("");
                        }
                    }
                });
        addToCompsite(mSubscription);
    }
    @Override
    public void release() {
        super.release();
        detachView();
    }
}
