/*
 * Fetches topics from the user's followed forums after a given sinceId and delivers them to the
 * attached view on the main thread. getAttentionTopic runs the request on an io thread. Its
 * observer re-reads the view through getView on each callback and skips the call when that returns
 * null. A logged-out user gets an empty list instead of the server's items.
 */
package cn.peltevan.gacha.module.gquan.presenter;

import android.content.Context;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.base.BasePresenter;
import cn.peltevan.gacha.interfaces.view.IAttentionTopicView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AttentionTopicPresenter extends BasePresenter<IAttentionTopicView> {
    private Subscription subscription;
    private Context mApplicationContext;

    public AttentionTopicPresenter(Context context) {
        // Only the application context is stored, so the field never holds the Activity-scoped
        // context that may have been passed in.
        mApplicationContext = context.getApplicationContext();
    }

    /**
     * sinceId goes to the API and is echoed back unchanged to the view in both the logged-in and
     * logged-out branches.
     */
    public void getAttentionTopic(final long sinceId) {
        subscription = ApiService.getApi(QuanziApi.class)
                .getAllTopicsByFollowed(YesNo.yes, sinceId)
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<Topic>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        IAttentionTopicView iAttentionTopicView = getView();
                        if (iAttentionTopicView != null) {
                            iAttentionTopicView.onGetAttentionTopicListFail(e);
                        }
                    }

                    @Override
                    public void onNext(ApiResultList<Topic> topicApiResultListModel) {
                        List<Topic> data = topicApiResultListModel.getData().getItems();
                        IAttentionTopicView iAttentionTopicView = getView();
                        if (iAttentionTopicView != null) {
                            // Login is checked when the result arrives, not when the request is
                            // sent, so a user who logs out in between receives an empty list.
                            if (UserUtils.isLogin(mApplicationContext)) {
                                iAttentionTopicView.onGetAttentionTopicList(data, sinceId);
                            } else {
                                iAttentionTopicView.onGetAttentionTopicList(new ArrayList<>(), sinceId);
                            }
                        }
                    }
                });
        addToCompsite(subscription);
    }

    @Override
    public void release() {
        // The base release runs first, and only then is the view detached.
        super.release();
        detachView();
    }
}
