/*
 * Pages through the topics posted by the signed-in user, newest first, and hands each page to the
 * shared list callback. Each loadData call logs the cursor and starts a new request with no
 * in-flight guard. Each subscription is registered through addToCompsite.
 */
package cn.peltevan.gacha.interfaces.presenter;

import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyPostedTopicPresenter extends BaseListContainerPresenter {

    private void getMyPostedTopic(long sinceId) {
        LogUtil.d("--getMyPistTopic-pageIndex is " + sinceId);
        // cache() keeps the emitted result for any further subscriber of this observable. Only the
        // one subscription below is made here, so each loadData call still triggers a fresh
        // request.
        Subscription subscription = ApiService.getApi(UserApi.class).getTopicsByMe(20, Order.desc, sinceId).cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSafeSubscriber<ApiResultList<Topic>>(getView()) {
                    @Override
                    public void onSafeNext(ApiResultList<Topic> result) {
                        List<Topic> topicList = result.getData().getItems();
                        // Only a non-null item list reaches the view.
                        onGetListDataSuccss(topicList);
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        getView().onGetDataListFail(e);
                    }
                });

        addToCompsite(subscription);
    }

    @Override
    public void loadData(long sinceId) {
        LogUtil.d("--MyPostedPresneter isncod os " + sinceId);
        // Only the fetch is started. Unlike the sibling presenters, this override does not invoke
        // the base loadData.
        getMyPostedTopic(sinceId);
    }
}
