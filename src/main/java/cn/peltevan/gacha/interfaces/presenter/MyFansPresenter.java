/*
 * Pages through the followers of the signed-in user and hands each page to the shared list
 * callback. There is no loading guard, so overlapping loadData calls each send a request. Each
 * request is registered through addToCompsite.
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

public class MyFansPresenter extends BaseListContainerPresenter {

    private void getMyFansUsers(long sinceId) {
        // The request uses a fixed page of 20 followers from the sinceId cursor and carries no
        // user id.
        Subscription subscription = ApiService.getApi(UserApi.class).getFollowers(20, sinceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSafeSubscriber<ApiResultList<User>>(getView()) {
                    @Override
                    public void onSafeNext(ApiResultList<User> result) {
                        List<User> userList = result.getData().getItems();
                        // onGetListDataSuccss forwards the list only when it is non-null.
                        onGetListDataSuccss(userList);
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        // Failures reach the view's list-failure callback.
                        getView().onGetDataListFail(e);
                    }
                });
        addToCompsite(subscription);
    }

    @Override
    public void loadData(long sinceId) {
        super.loadData(sinceId);
        getMyFansUsers(sinceId);
    }
}
