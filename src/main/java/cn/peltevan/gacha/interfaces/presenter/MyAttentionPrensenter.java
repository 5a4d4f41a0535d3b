/*
 * Loads pages of the current user's followings, 20 per request, starting after sinceId. No user id
 * is sent. loadData calls the superclass first and then starts the request. Item lists go to
 * onGetListDataSuccss and errors go to the view. Nothing tracks a pending request, so each
 * loadData call starts its own request and adds it to the composite.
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

public class MyAttentionPrensenter extends BaseListContainerPresenter {

    // FIXME: load 控制!!!
    private void getMyAttentionUsers(long sinceId) {
            Subscription subscription = Network.getUserApi().getFollowings(20, sinceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSafeSubscriber<ApiResultListModel<User>>(getView()) {
                        @Override
                        public void onSafeNext(ApiResultListModel<User> result) {
                            List<User> userList = result.getData().getItems();
                            // Only the item list inside the result data is forwarded to the list
                            // handling in BaseListContainerPresenter.
                            onGetListDataSuccss(userList);
                        }

                        @Override
                        public void onSafeError(Throwable e) {
                            MyAttentionPrensenter.this.getView().onGetDataListFail(e);
                        }
                    });
            // Every request is added to the base presenter's composite, including overlapping
            // ones.
            addToCompsite(subscription);
    }

    @Override
    public void loadData(long sinceId) {
        super.loadData(sinceId);

        getMyAttentionUsers(sinceId);
    }
}
