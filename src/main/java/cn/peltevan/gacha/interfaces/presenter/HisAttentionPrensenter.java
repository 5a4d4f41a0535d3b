/*
 * Loads pages of the users that a given user follows, 20 per request, starting after sinceId.
 * setUserId must be called before loadData, because userId goes straight into getFollowings.
 * loadData runs the superclass step first and then the request. The item list of each result goes
 * to onGetListDataSuccss from BaseListContainerPresenter, and errors go to the view. The isLoad
 * flag turns away calls while a request is pending, and mSubscription keeps the latest request so
 * that unSubscribe can cancel it.
 */
package cn.peltevan.gacha.interfaces.presenter;

import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.network.Network;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HisAttentionPrensenter extends BaseListContainerPresenter {
    private int limit = 20;
    private String userId;
    private Subscription mSubscription;

    /**
     * Set to true when a request starts and back to false in onSafeNext or onSafeError. Calls made
     * in between are ignored, not queued.
     */
    private boolean isLoad;//防止重复加载

    public void setUserId(String id) {
        userId = id;
    }

    private void getHisAttentionUsers(long sinceId) {
        LogUtil.d("------getHisAttentionUsers isLoad is " + isLoad);
        if (!isLoad) {
            isLoad = true;

            // Each new request replaces mSubscription, so unSubscribe reaches only the most recent
            // one.
            mSubscription = Network.getUserApi().getFollowings(userId, limit, sinceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSafeSubscriber<ApiResultListModel<User>>(getView()) {
                        @Override
                        public void onSafeNext(ApiResultListModel<User> result) {
                            // Only the item list from the result data is passed on; the rest of
                            // the result is used just in the log line.
                            List<User> userList = result.getData().getItems();
                            onGetListDataSuccss(userList);

                            isLoad = false;
                            LogUtil.d("-------getHisAttentinUsers success is " + result);
                        }

                        @Override
                        public void onSafeError(Throwable e) {
                            HisAttentionPrensenter.this.getView().onGetDataListFail(e);
                            LogUtil.e("---------getHisAttentionUsers error is " + e);
                            isLoad = false;
                        }
                    });
        }
    }

    @Override
    public void loadData(long sinceId) {
        super.loadData(sinceId);

        getHisAttentionUsers(sinceId);
    }

    /**
     * Cancels the stored request if one was ever started. Before the first loadData it does
     * nothing.
     */
    public void unSubscribe(){
        if(mSubscription != null){
            mSubscription.unsubscribe();
        }
    }
}
