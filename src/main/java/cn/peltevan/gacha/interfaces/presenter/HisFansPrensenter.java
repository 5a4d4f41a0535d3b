/*
 * Loads pages of the followers of a given user, 20 per request, starting after sinceId. setUserId
 * must come before loadData, because userId is sent with getFollowers. The isLoad flag lets only
 * one request run at a time. Results go to onGetListDataSuccss, errors go to the view, and each
 * request's subscription is added to the base presenter's composite.
 */
package cn.peltevan.gacha.interfaces.presenter;

import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.network.Network;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HisFansPrensenter extends BaseListContainerPresenter {
    private int limit = 20;

    private String userId;

    private boolean isLoad;//防止重复加载

    public void setUserId(String id) {
        userId = id;
    }

    private void getHisFansUsers(long sinceId) {
        if (!isLoad) {
            // Set before the request starts, so a second loadData call that arrives before the
            // response does not start a duplicate request.
            isLoad = true;
            Subscription subscription = Network.getUserApi().getFollowers(userId, limit, sinceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSafeSubscriber<ApiResultListModel<User>>(getView()) {
                        @Override
                        public void onSafeNext(ApiResultListModel<User> result) {
                            List<User> userList = result.getData().getItems();
                            // Only the items of the result data are handed on. The flag is cleared
                            // after that call returns.
                            onGetListDataSuccss(userList);

                            isLoad = false;
                        }

                        @Override
                        public void onSafeError(Throwable e) {
                            HisFansPrensenter.this.getView().onGetDataListFail(e);
                            isLoad = false;
                        }
                    });
            // Only requests that were actually started are registered, because this line is inside
            // the isLoad check.
            addToCompsite(subscription);
        }
    }

    @Override
    public void loadData(long sinceId) {
        super.loadData(sinceId);

        getHisFansUsers(sinceId);
    }
}
