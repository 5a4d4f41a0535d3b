/*
 * Pages through the topics posted by a given user, newest first, and hands each page to the shared
 * list callback. setUserId must precede loadData. An isLoad flag keeps a single request in flight,
 * and each request is registered through addToCompsite.
 */
package cn.peltevan.gacha.interfaces.presenter;

import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HisPostedTopicPresenter extends BaseListContainerPresenter {


    /**
     * Page size: at most 20 topics per request.
     */
    private int limit = 20;
    private String userId;
    /**
     * Guards against overlapping requests; it is set before subscribing and cleared in both result
     * callbacks.
     */
    private boolean isLoad;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private void getHisPostedTopicList(long sinceId) {
        // While a request is pending, further loadData calls return without doing anything.
        if (!isLoad) {
            isLoad = true;
            // Arguments: the user id, the page limit, descending order, and the sinceId cursor.
            // Results are delivered on the Android main thread.
            Subscription subscription = ApiService.getApi(QuanziApi.class).getAuthorTopics(userId, limit, Order.desc, sinceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSafeSubscriber<ApiResultList<Topic>>(getView()) {
                        @Override
                        public void onSafeNext(ApiResultList<Topic> result) {
                            List<Topic> topicList = result.getData().getItems();
                            onGetListDataSuccss(topicList);
                            // The flag is cleared after the view callback runs, so a loadData
                            // issued inside that callback is still ignored.
                            isLoad = false;
                        }

                        @Override
                        public void onSafeError(Throwable e) {
                            getView().onGetDataListFail(e);
                            // The flag is reset on failure so that a later call can retry.
                            isLoad = false;
                        }
                    });
            addToCompsite(subscription);
        }
    }

    @Override
    public void loadData(long sinceId) {
        super.loadData(sinceId);
        getHisPostedTopicList(sinceId);
    }
}
