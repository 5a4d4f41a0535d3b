/*
 * Sends like and unlike requests for an answer and broadcasts each server result as an
 * AnswerLikeEvent on the default EventBus, where AnswerHeadHolder updates its likers row. Both
 * methods share one pipeline: unwrap the data, run on io, observe on the main thread, so events
 * are posted from the main thread.
 */
package cn.peltevan.gacha.module.game.template.qa.like;

import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameQAApi;
import cn.peltevan.gacha.api.model.game.template.qa.GameAnswer;
import cn.peltevan.gacha.network.BaseObserver;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AnswerLikeApiImpl {
    public static void likeAnswer(String answerId) {
        GameQAApi api = ApiService.getApi(GameQAApi.class, true);
        api.likeAnswer(answerId)
                .map(ApiResultModel::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GameAnswer>() {
                    @Override
                    public void onNext(GameAnswer answer) {
                        // The liked flag is set locally from which request succeeded rather than
                        // read from the response, so subscribers see true after a like.
                        answer.setLiked(true);
                        EventBus.getDefault().post(new AnswerLikeEvent(answer));
                    }
                });
    }

    public static void unLikeAnswer(String answerId) {
        GameQAApi api = ApiService.getApi(GameQAApi.class, true);
        api.unLikeAnswer(answerId)
                .map(ApiResultModel::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GameAnswer>() {
                    @Override
                    public void onNext(GameAnswer answer) {
                        // Mirrors likeAnswer: a successful unlike marks the answer not liked
                        // before posting.
                        answer.setLiked(false);
                        EventBus.getDefault().post(new AnswerLikeEvent(answer));
                    }
                });
    }
}
