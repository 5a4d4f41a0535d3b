/*
 * Loads the current user's own comment and own review for one game and pushes each result to the
 * ComplaintAndReviewView. Each request runs on the io scheduler, delivers on the Android main
 * thread, and is registered with the base presenter through addToCompsite. A request also drops
 * its own stored subscription once it completes. The two requests are independent and may run in
 * any order.
 */
package cn.peltevan.gacha.interfaces.presenter;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.gquan.base.BasePresenter;
import cn.peltevan.gacha.interfaces.view.ComplaintAndReviewView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameReviewComplaintPresenter extends BasePresenter<ComplaintAndReviewView> {

    private Subscription mComplainSubscription;
    private Subscription mReviewSubscription;

    public void getCommentByMe(long id) {

        // The field is overwritten on every call, so after a repeat call only the newest complaint
        // subscription is reachable from here. Earlier subscriptions stay registered through
        // addToCompsite.
        mComplainSubscription = ApiService.getApi(GameApi.class).getGameCommentByMe(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSafeSubscriber<ApiResultModel<GameComment>>(getView()) {
                    @Override
                    public void onSafeNext(ApiResultModel<GameComment> result) {
                        // A result whose data is null is dropped silently, so the view gets
                        // neither the success nor the failure callback.
                        GameComment gameComment = result.getData();
                        if (gameComment != null) {
                            getView().onGetComplaintViewSuccess(gameComment);
                        }
                    }

                    @Override
                    public void onSafeComplete() {
                        // The null check covers a completion that arrives before the assignment
                        // above has stored the subscription.
                        if (mComplainSubscription != null) {
                            mComplainSubscription.unsubscribe();
                        }
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        getView().onGetComplaintViewFail(e);
                    }
                });

        // Registering here ties the request to the base presenter's subscription handling, in
        // addition to the self-unsubscribe on completion.
        addToCompsite(mComplainSubscription);
    }

    public void getReviewList(Game game) {

        // game must be non-null, since its id is read before any request is made.
        mReviewSubscription = ApiService.getApi(GameApi.class).getGameReviewByMe(game.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSafeSubscriber<ApiResultModel<GameReview>>(getView()) {
                    @Override
                    public void onSafeNext(ApiResultModel<GameReview> result) {
                        GameReview gameReview = result.getData();
                        if (gameReview != null) {
                            getView().onGetReviewListSuccess(gameReview);
                        }
                    }

                    @Override
                    public void onSafeComplete() {
                        if (mReviewSubscription != null) {
                            mReviewSubscription.unsubscribe();
                        }
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        // A failed review request is reported through the same failure callback as
                        // the complaint request, so the view cannot tell from the callback which
                        // request failed.
                        getView().onGetComplaintViewFail(e);
                    }
                });

        addToCompsite(mReviewSubscription);
    }
}
