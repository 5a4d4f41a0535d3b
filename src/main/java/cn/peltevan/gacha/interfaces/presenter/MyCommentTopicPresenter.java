/*
 * Pages through the comments written by the signed-in user and hands each page to the shared list
 * callback. Each loadData call issues a new request with no in-flight guard. Each subscription is
 * registered through addToCompsite.
 */
package cn.peltevan.gacha.interfaces.presenter;

import cn.peltevan.common.model.Comment;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCommentTopicPresenter extends BaseListContainerPresenter {

    private void getMyCommentTopicList(long sinceId) {
        // A fixed page of 20 comments is requested from the sinceId cursor. No user id is sent.
        Subscription subscription = ApiService.getApi(UserApi.class).getCommentsByMe(20, sinceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSafeSubscriber<ApiResultList<Comment>>(getView()) {
                    @Override
                    public void onSafeNext(ApiResultList<Comment> result) {
                        List<Comment> commentList = result.getData().getItems();
                        // A null items list is filtered out by onGetListDataSuccss, so the view
                        // gets no callback for it.
                        onGetListDataSuccss(commentList);
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        // Errors are forwarded to the view without being logged here.
                        getView().onGetDataListFail(e);
                    }
                });
        addToCompsite(subscription);
    }

    @Override
    public void loadData(long sinceId) {
        super.loadData(sinceId);
        getMyCommentTopicList(sinceId);
    }
}
