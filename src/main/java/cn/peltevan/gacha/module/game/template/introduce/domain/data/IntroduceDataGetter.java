/*
 * Wraps the game-introduction network requests; each method builds one RxJava chain that fetches
 * through an ApiService interface, unwraps the payload with map, runs the request on the IO
 * scheduler and delivers the result on the Android main thread to the caller's ResultCallBack
 * through onSuccess. Because delivery happens on the main thread, callbacks may touch views
 * directly. The class holds no state, so one instance can serve any number of calls, and
 * LikeViewHolder and UrgeViewHolder each create their own. No method here calls onFail or
 * onConnectFail itself, and the returned Subscription is not kept, so a caller cannot cancel a
 * request through this class.
 */
package cn.peltevan.gacha.module.game.template.introduce.domain.data;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.base.ApiListResultModel;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.api.api.game.GameOverallApi;
import cn.peltevan.gacha.api.api.game.GameQAApi;
import cn.peltevan.gacha.api.model.game.template.overall.FaqModel;
import cn.peltevan.gacha.api.model.game.template.overall.GeneralizeModel;
import cn.peltevan.gacha.api.model.game.template.overall.LikeModel;
import cn.peltevan.gacha.api.model.game.template.overall.UrgeModel;
import cn.peltevan.gacha.api.model.game.template.qa.GameQuestion;
import cn.peltevan.gacha.module.game.template.ResultCallBack;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 简介数据获取
 *
 */

public class IntroduceDataGetter {

    /**
     * Loads the generalize list; map keeps only getData() from the list result, so
     * callBack.onSuccess receives the bare list. Unlike the other methods it subscribes with a
     * plain Observer, so errors are handled right here.
     */
    public void getGeneralizeData(long gameId, final ResultCallBack<List<GeneralizeModel>> callBack){
        ApiService.getApi(GameOverallApi.class)
                .getGameGeneralizeData(gameId)
                .map(ApiListResultModel::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GeneralizeModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed request is only printed; callBack receives neither success nor
                    // failure, so the caller is left waiting.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<GeneralizeModel> data) {
                        callBack.onSuccess(data);
                    }
                });
    }

    /**
     * Fetches the game's like data; the single result's payload is handed over as a FaqModel, and
     * errors go to BaseObserver's own handling.
     */
    public void getLike(long gameId, final ResultCallBack<FaqModel> resultCallBack) {
        ApiService.getApi(GameOverallApi.class)
                .getGameLikeData(gameId)
                .map(ApiResultModel::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FaqModel>() {
                    @Override
                    public void onNext(FaqModel data) {
                        resultCallBack.onSuccess(data);
                    }
                });
    }

    /**
     * Loads game comments and passes getData().getItems() to the callback. A nums of 0 falls back
     * to a limit of 2, so getComments(id, 0, cb) uses 2 while getComments(id, 5, cb) uses 5; any
     * other value, negatives included, is passed as given.
     */
    public void getComments(long gameId, int nums, final ResultCallBack<List<GameComment>> resultCallBack) {
        int limit = nums == 0 ? 2 : nums;
        // The page argument is fixed at 1, and null and 2 are passed through unchanged as the
        // remaining arguments.
        ApiService.getApi(GameApi.class)
                .getGameCommentList(gameId, 1, limit, null,2)
                .map(model -> model.getData().getItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<GameComment>>() {
                    @Override
                    public void onNext(List<GameComment> data) {
                        resultCallBack.onSuccess(data);
                    }
                });
    }

    /**
     * Calls getQuestions with the fixed argument 3 and hands the item list from the result to the
     * callback.
     */
    public void getQuestions(long gameId, final ResultCallBack<List<GameQuestion>> resultCallBack) {
        ApiService.getApi(GameQAApi.class)
                .getQuestions(gameId, 3)
                .map(model -> model.getData().getItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<GameQuestion>>() {
                    @Override
                    public void onNext(List<GameQuestion> data) {
                        resultCallBack.onSuccess(data);
                    }
                });
    }

    /**
     * Fetches game news with the fixed arguments 1 and 20; the callback receives the item list as
     * Article objects.
     */
    public void getSimilarInfo(long gameId, final ResultCallBack<List<Article>> resultCallBack) {
        ApiService.getApi(GameApi.class)
                .getGameNews(gameId, 1, 20)
                .map(model -> model.getData().getItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Article>>() {
                    @Override
                    public void onNext(List<Article> data) {
                        resultCallBack.onSuccess(data);
                    }
                });
    }

    /**
     * Passes Constants.platform along with the game id and delivers the returned item list of Game
     * objects.
     */
    public void getSimilarGame(long gameId, final ResultCallBack<List<Game>> resultCallBack) {
        ApiService.getApi(GameApi.class)
                .getSimilarGame(gameId, Constants.platform)
                .map(model -> model.getData().getItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<Game>>() {
                    @Override
                    public void onNext(List<Game> data) {
                        resultCallBack.onSuccess(data);
                    }
                });
    }

    /**
     * Votes for the game by calling setGameLike with 1; the response's getData().getVote() becomes
     * the LikeModel handed to the callback, which LikeViewHolder uses to replace its whole vote
     * state.
     */
    public void like(long gameId, final ResultCallBack<LikeModel> resultCallBack) {
        ApiService.getApi(GameOverallApi.class)
                .setGameLike(gameId,1)
                .map(model -> model.getData().getVote())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LikeModel>() {
                    @Override
                    public void onNext(LikeModel data) {
                        resultCallBack.onSuccess(data);
                    }
                });
    }

    /**
     * Follows the same chain as like, but setGameLike receives 2; the callback again gets the vote
     * returned by the server.
     */
    public void hate(long gameId, final ResultCallBack<LikeModel> resultCallBack){
        ApiService.getApi(GameOverallApi.class)
                .setGameLike(gameId,2)
                .map(model -> model.getData().getVote())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LikeModel>() {
                    @Override
                    public void onNext(LikeModel data) {
                        resultCallBack.onSuccess(data);
                    }
                });
    }

    /**
     * Records an urge for the game. The UrgeModel payload is unwrapped but not forwarded: the
     * callback only gets a fixed empty string as its success signal, so UrgeViewHolder updates its
     * counts locally instead.
     */
    public void urge(long gameId, final ResultCallBack<String> resultCallBack) {
        ApiService.getApi(GameOverallApi.class)
                .setGameUrgee(gameId)
                .map(ApiResultModel::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UrgeModel>() {
                    @Override
                    public void onNext(UrgeModel data) {
                        resultCallBack.onSuccess("");

                    }
                });
    }

}
