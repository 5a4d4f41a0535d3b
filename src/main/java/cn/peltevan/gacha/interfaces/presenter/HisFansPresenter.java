/*
 * Pages through the followers of a given user and hands each page to the shared list callback.
 * setUserId must be set before loadData. An isLoad flag drops calls made while a request is
 * pending. Each request is registered through addToCompsite.
 */
package cn.peltevan.gacha.interfaces.presenter;

import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HisFansPresenter extends BaseListContainerPresenter {


    /**
     * Page size: each request asks for at most 20 followers.
     */
    private int limit = 20;
    private String userId;
    /**
     * True from the moment a request starts until its page or error arrives.
     */
    private boolean isLoad;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private void getHisFansUsers(long sinceId) {
        // Example: a scroll-triggered loadData(sinceId) that fires twice before the response
        // arrives results in one request, and the second call does nothing.
        if (!isLoad) {
            isLoad = true;
            Subscription subscription = ApiService.getApi(UserApi.class).getFollowers(userId, limit, sinceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSafeSubscriber<ApiResultList<User>>(getView()) {
                        @Override
                        public void onSafeNext(ApiResultList<User> result) {
                            List<User> userList = result.getData().getItems();
                            onGetListDataSuccss(userList);
                            // The flag is cleared after the page reaches the view, which reopens
                            // loading for the next page.
                            isLoad = false;
                        }

                        @Override
                        public void onSafeError(Throwable e) {
                            getView().onGetDataListFail(e);
                            // The flag is also cleared on failure, so a later loadData can retry.
                            isLoad = false;
                        }
                    });
            addToCompsite(subscription);
        }
    }

    @Override
    public void loadData(long sinceId) {
        super.loadData(sinceId);
        getHisFansUsers(sinceId);
    }
}
