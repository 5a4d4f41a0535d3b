/*
 * Pages through the topic comments written by a given user, newest first, with each comment's
 * topic included, and hands each page to the shared list callback. setUserId must come before
 * loadData. There is no in-flight guard, so overlapping loadData calls each start their own
 * request. Every subscription is registered through addToCompsite.
 */
package cn.peltevan.gacha.interfaces.presenter;

import cn.peltevan.common.model.Comment;
import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Enum.WithModel;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HisCommentTopicPresenter extends BaseListContainerPresenter {

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private void getHisCommentTopicList(long sinceId) {
        // Arguments: the user id, a page of 15 comments, descending order, the sinceId cursor
        // passed through unchanged, and WithModel.topic so that each comment comes back with its
        // topic.
        Subscription subscription = ApiService.getApi(QuanziApi.class).getAuthorTopicComments(userId, 15, Order.desc, sinceId, new WithModel[]{WithModel.topic})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSafeSubscriber<ApiResultList<Comment>>(getView()) {
                    @Override
                    public void onSafeNext(ApiResultList<Comment> result) {
                        List<Comment> commentList = result.getData().getItems();
                        // If the items list is null, onGetListDataSuccss skips the view and no
                        // callback fires.
                        onGetListDataSuccss(commentList);
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        // Errors go straight to the view. No state needs resetting because nothing
                        // tracks loading here.
                        getView().onGetDataListFail(e);
                    }
                });
        addToCompsite(subscription);
    }

    @Override
    public void loadData(long sinceId) {
        super.loadData(sinceId);
        getHisCommentTopicList(sinceId);
    }
}
