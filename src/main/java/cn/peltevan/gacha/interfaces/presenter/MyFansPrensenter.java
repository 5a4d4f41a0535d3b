/*
 * Loads pages of the current user's followers, 20 per request, starting after sinceId. No user id
 * is sent. loadData runs the superclass step and then starts the request. Item lists go to
 * onGetListDataSuccss and errors go to the view. There is no in-flight flag, so repeated loadData
 * calls each start their own request and add it to the composite.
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

public class MyFansPrensenter extends BaseListContainerPresenter {

    private void getMyFansUsers(long sinceId) {
            Subscription subscription = Network.getUserApi().getFollowers(20, sinceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSafeSubscriber<ApiResultListModel<User>>(getView()) {
                        @Override
                        public void onSafeNext(ApiResultListModel<User> result) {
                            List<User> userList = result.getData().getItems();
                            // Only the items of the result data are forwarded; the rest of the
                            // response is not read here.
                            onGetListDataSuccss(userList);
                        }

                        @Override
                        public void onSafeError(Throwable e) {
                            MyFansPrensenter.this.getView().onGetDataListFail(e);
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
