/*
 * Pages through the accounts the signed-in user follows and hands each page to the shared list
 * callback. No user id is passed, and there is no in-flight guard, so each loadData call sends its
 * own request. Every request is registered through addToCompsite.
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

public class MyAttentionPresenter extends BaseListContainerPresenter {



    private void getMyAttentionUsers(long sinceId) {
        // The two-argument call takes a fixed page size of 20 and the sinceId cursor.
        Subscription subscription = ApiService.getApi(UserApi.class).getFollowings(20, sinceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSafeSubscriber<ApiResultList<User>>(getView()) {
                    @Override
                    public void onSafeNext(ApiResultList<User> result) {
                        List<User> userList = result.getData().getItems();
                        // Null item lists never reach the view, because onGetListDataSuccss checks
                        // for null.
                        onGetListDataSuccss(userList);
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        // Failures go to the view's list-failure callback.
                        getView().onGetDataListFail(e);
                    }
                });
        addToCompsite(subscription);
    }

    @Override
    public void loadData(long sinceId) {
        // The base loadData runs before the fetch, as in the sibling list presenters.
        super.loadData(sinceId);
        getMyAttentionUsers(sinceId);
    }
}
