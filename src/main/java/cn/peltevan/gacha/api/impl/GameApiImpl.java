/*
 * Wraps the game endpoints as static Rx calls. Each method takes the Observable for a GameApi call
 * from ApiService, subscribes it on the io scheduler and observes it on the Android main thread.
 * It then unwraps the result envelope, either to its data or to the item list of a paged result.
 * The methods share no state, so they can be called in any order.
 */
package cn.peltevan.gacha.api.impl;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.GameReviewComment;
import cn.peltevan.common.model.UpdateAppInfo;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GameApiImpl {
    /**
     * Sends the given app info as the request body and emits only the games in the paged result's
     * items.
     */
    public static Observable<List<Game>> getUpdateGames(UpdateAppInfo body) {
        return ApiService.getApi(GameApi.class).getUpdateGameListInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(model -> model.getData().getItems());
    }

    /**
     * The download URL arrives as the envelope's data object and is turned into text with
     * toString().
     */
    public static Observable<String> getGameUrl(long id, String platform, String regionId) {
        return ApiService.getApi(GameApi.class).getDownloadUrl(id, platform, regionId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                map(model -> model.getData().toString());
    }

    public static Observable<List<User>> getGameReviewLikers(long gameId, int page) {
        // Likers are always requested 20 per page, and page is passed through unchanged.
        return ApiService.getApi(GameApi.class).getGameReviewLikers(gameId, page, 20).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                map(model -> model.getData().getItems());
    }

    public static Observable<GameReview> likeReview(long reviewId) {
        return ApiService.getApi(GameApi.class).likeReview(reviewId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                map(ApiResultModel::getData);
    }

    public static Observable<GameReview> unLikeReview(long reviewId) {
        // Here map comes before subscribeOn and observeOn, so unwrapping runs on the io thread
        // rather than the main thread. The emitted value is the same as in likeReview.
        return ApiService.getApi(GameApi.class).unLikeReview(reviewId).
                map(ApiResultModel::getData).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<List<GameReviewComment>> getReviewComments(long gameId, int page) {

        // Comments are requested 15 per page, and the final argument is passed to the endpoint as
        // is.
        return ApiService.getApi(GameApi.class).getReviewComments(gameId, page, 15, 2).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).map(new Func1<ApiResultList<GameReviewComment>, List<GameReviewComment>>() {
            @Override
            public List<GameReviewComment> call(ApiResultList<GameReviewComment> model) {
                return model.getData().getItems();
            }
        });
    }

    public static Observable<GameReviewComment> postReviewComment(long gameId, String content) {
        return ApiService.getApi(GameApi.class).postReviewComment(gameId, content).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                map(ApiResultModel::getData);
    }
}
