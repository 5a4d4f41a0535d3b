/*
 * Fetches the users who liked an answer from GameQAApi and hands at most five of them to a view
 * callback. The request runs on the io scheduler and the result is delivered on the Android main
 * thread, so the callback may touch views.
 */
package cn.peltevan.gacha.module.game.template.qa.answerpage;

import cn.peltevan.common.model.User;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameQAApi;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AnswerLikersPresenter {
    private AnswerLikersView mView;

    public AnswerLikersPresenter(AnswerLikersView view) {
        mView = view;
    }

    public void getAnswerLikers(String answerId) {
        GameQAApi api = ApiService.getApi(GameQAApi.class, true);
        api.getAnswerLikers(answerId)
                .map(model -> model.getData().getItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<User>>() {
                    @Override
                    public void onNext(List<User> users) {
                        // Caps the list at five: with 8 likers, subList(0, 5) passes the first
                        // five, while a list of 3 is passed as is.
                        List<User> list = users.size() > 5 ? users.subList(0, 5) : users;
                        mView.onGetLikers(list);
                    }
                });
    }


    public interface AnswerLikersView {
        void onGetLikers(List<User> likers);
    }
}
