/*
 * Fetches one forum through the QuanziApi service and hands it to a ForumView. The request runs on
 * the io scheduler, and the Forum is unwrapped from its ApiResultModel and delivered on the
 * Android main thread. detach clears the view and cancels the stored request, so call it when the
 * view goes away.
 */
package cn.peltevan.gacha.gquan.presenter;

import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.presenter.view.ForumView;
import cn.peltevan.gacha.network.BaseObserver;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ForumPresenter {

    private ForumView mView;
    private Subscription mSubscription;

    public ForumPresenter(ForumView view) {
        mView = view;
    }

    public void getForum(long forumId) {
        // Each call overwrites mSubscription, so detach cancels only the most recent request.
        mSubscription = ApiService.getApi(QuanziApi.class)
                .getForum(forumId)
                .map(new Func1<ApiResultModel<Forum>, Forum>() {
                    @Override
                    public Forum call(ApiResultModel<Forum> forumApiResultModel) {
                        // Only the data payload passes downstream; the wrapper's other fields are
                        // dropped here.
                        return forumApiResultModel.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Forum>() {
                    @Override
                    public void onNext(Forum forum) {
                        // A result that arrives after detach has cleared the view is dropped.
                        if (mView != null)
                            mView.onGetForum(forum);
                    }
                });
    }

    public void detach() {
        mView = null;
        if (mSubscription != null)
            mSubscription.unsubscribe();
    }

}
