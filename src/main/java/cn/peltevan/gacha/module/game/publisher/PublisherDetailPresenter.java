/*
 * Loads a publisher's detail from GameApi on the io scheduler and delivers the unwrapped data to
 * the view on the main thread. The subscription is kept so that detach can cancel a pending
 * request and drop the view.
 */
package cn.peltevan.gacha.module.game.publisher;

import cn.peltevan.common.model.GamePublisherDetail;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.network.BaseObserver;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublisherDetailPresenter {

    private PublisherDetailView mView;

    /**
     * Holds only the most recent request; a second getPublisherInfo call replaces it, and detach
     * then cancels only that one.
     */
    private Subscription mSubscription;

    public PublisherDetailPresenter(PublisherDetailView view) {
        this.mView = view;
    }

    public void getPublisherInfo(String publisherId) {
        mSubscription = ApiService.getApi(GameApi.class)
                .getGamePublisherDetail(publisherId)
                .map(ApiResultModel::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GamePublisherDetail>() {
                    @Override
                    public void onNext(GamePublisherDetail gamePublisherDetail) {
                        // onNext is the only callback overridden here, so how errors are handled
                        // is left to BaseObserver.
                        mView.onGetPublisherInfo(gamePublisherDetail);
                    }
                });
    }

    /**
     * Cancels the pending request so no late onNext reaches the released view.
     */
    public void detach() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mView = null;
    }
}
