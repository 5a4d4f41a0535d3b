/*
 * Pages through the accounts followed by a given user and hands each page to the shared list
 * callback. setUserId must be called before loadData, because the id is read when the request is
 * built. A single isLoad flag keeps at most one request in flight, and the subscription is kept in
 * a field rather than registered with the base presenter. Only unSubscribe cancels it.
 */
package cn.peltevan.gacha.interfaces.presenter;

import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HisAttentionPresenter extends BaseListContainerPresenter {


    /**
     * Page size sent with every request: each page asks for at most 20 users.
     */
    private int limit = 20;
    private String userId;
    private Subscription mSubscription;
    /**
     * Set when a request starts and cleared when a page or an error arrives; calls made while it
     * is true are ignored.
     */
    private boolean isLoad;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private void getHisAttentionUsers(long sinceId) {
        LogUtil.d("------getHisAttentionUsers isLoad is " + isLoad);
        // Example: loadData(0) followed by loadData(0) before the first response only sends one
        // request, and the second call just logs.
        if (!isLoad) {
            isLoad = true;
            // This subscription is not passed to addToCompsite, so cancelling it depends on
            // unSubscribe being called.
            mSubscription = ApiService.getApi(UserApi.class).getFollowings(userId, limit, sinceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSafeSubscriber<ApiResultList<User>>(getView()) {
                        @Override
                        public void onSafeNext(ApiResultList<User> result) {
                            List<User> userList = result.getData().getItems();
                            onGetListDataSuccss(userList);
                            // The flag is cleared only after the view has received the page, so a
                            // loadData call made from inside that callback is still ignored.
                            isLoad = false;
                            LogUtil.d("-------getHisAttentinUsers success is " + result);
                        }

                        @Override
                        public void onSafeError(Throwable e) {
                            getView().onGetDataListFail(e);
                            LogUtil.e("---------getHisAttentionUsers error is " + e);
                            // Clearing the flag on error lets a retry through; otherwise every
                            // later load would be skipped.
                            isLoad = false;
                        }
                    });
        }
    }

    @Override
    public void loadData(long sinceId) {
        // The base loadData runs first, then the fetch starts.
        super.loadData(sinceId);
        getHisAttentionUsers(sinceId);
    }

    /**
     * This is the only path that cancels the pending request. It does not reset isLoad.
     */
    public void unSubscribe() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
