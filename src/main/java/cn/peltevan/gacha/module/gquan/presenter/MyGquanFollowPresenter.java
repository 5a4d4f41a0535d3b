/*
 * Loads the user's followed forums and sends reorder requests for a GFollowView. followedForums
 * fetches the list, keeps it in mData and passes it to followSuccess. A missing body or a failed
 * call yields followSuccess(null), and a failed call also triggers onError. sortFollowSuccess
 * reuses one ForumSort across calls to describe the move and hands the server's string to the
 * view's sortFollowSuccess. Both requests write the same mSubscription field, so starting one
 * replaces the stored reference to the other.
 */
package cn.peltevan.gacha.module.gquan.presenter;

import android.text.TextUtils;

import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.ForumSort;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.base.NetSubscriber;
import cn.peltevan.gacha.interfaces.presenter.ISortAttentionGQ;
import cn.peltevan.gacha.presenter.BaseCachePresenter;
import cn.peltevan.gacha.presenter.view.GFollowView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyGquanFollowPresenter extends BaseCachePresenter<List<Forum>,GFollowView<List<Forum>>> implements ISortAttentionGQ {

    private static final String TAG = MyGquanFollowPresenter.class.getSimpleName();
    /**
     * This is the last list received. A success with a body replaces it, while a missing body or
     * an error leaves it unchanged.
     */
    private List<Forum> mData;
    private ForumSort mForumSort;

    public void followedForums() {

        mSubscription = ApiService.getApi(QuanziApi.class)
                .getFollowedForums()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<ApiResultList<Forum>>() {
                    @Override
                    public void onSuccess(ApiResultList<Forum> data) {
                        // Both the response object and its body are null-checked, and either being
                        // null is treated the same way.
                        if (data != null && data.getData() != null ) {
                            mData = data.getData().getItems();
                            if(mView != null)
                                mView.followSuccess(mData);
                        } else {
                            if(mView != null)
                                mView.followSuccess(null);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView != null) {
                            // followSuccess(null) comes first, so the view sees the same null as
                            // in the missing-body case, followed by the error.
                            mView.followSuccess(null);
                            mView.onError("");
                        }
                    }
                });
    }

    @Override
    public void sortFollowSuccess(String source, String pivot, boolean whence) {// true: before pivot, false: after pivot
        // If source or pivot is empty, the method returns before any request and the view is not
        // told.
        if(TextUtils.isEmpty(source)||TextUtils.isEmpty(pivot)){
            return;
        }
        if(mForumSort == null){
            mForumSort = new ForumSort();
        }
        mForumSort.source = source;
        mForumSort.pivot = pivot;
        // Example: whence true maps to Move.before and false to Move.after. The method is always
        // index.
        mForumSort.whence = whence? ForumSort.Move.before:ForumSort.Move.after;
        mForumSort.method = ForumSort.MoveType.index;

        mSubscription = ApiService.getApi(QuanziApi.class)
                .getSortFollowedForums(mForumSort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<ApiResultModel<String>>() {
                    @Override
                    public void onSuccess(ApiResultModel<String> data) {
                        if(mView != null){
                            mView.sortFollowSuccess(data.getData());
                        }
                    }
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        if(mView != null) {
                            // Sort failures send only an empty error message; mData is not
                            // touched.
                            mView.onError("");
                        }
                    }
                });
    }

}
