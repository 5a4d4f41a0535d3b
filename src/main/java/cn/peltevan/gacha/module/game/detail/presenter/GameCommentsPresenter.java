/*
 * Loads a page of a game's comments, filtered by rating and ordered by sort, and reports it on the
 * main thread to a GameCommentsView. The callback also receives the page number and the
 * bySelectChanged flag that the caller passed in.
 */
package cn.peltevan.gacha.module.game.detail.presenter;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameCommentsPresenter{
    private GameCommentsView mView;

    public GameCommentsPresenter(GameCommentsView view){
        this.mView = view;
    }

    /**
     * rating is a boxed Integer and is forwarded as is, so it may be null. bySelectChanged is
     * never sent to the server; it only travels with page to onGetComments so the view can match
     * the result to its request.
     */
    public void getGameComments(long gameId, final int page, int count, Integer rating, int sort, boolean bySelectChanged) {
        ApiService.getApi(GameApi.class)
                .getGameCommentList(gameId,page,count,rating,sort)
                .map(model -> model.getData().getItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<GameComment>>() {
                    @Override
                    public void onNext(List<GameComment> gameComments) {
                        mView.onGetComments(page, gameComments, bySelectChanged);
                    }
                });
    }

    public interface GameCommentsView{
        void onGetComments(int curPage, List<GameComment> list, boolean bySelectChanged);
    }
}
