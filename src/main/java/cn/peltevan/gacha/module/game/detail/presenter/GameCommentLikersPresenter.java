/*
 * Fetches one page of the users who liked a game comment, twenty per page, and passes the list to
 * a CommentLikerListView. The request runs on an IO thread, and the list is taken out of the
 * response envelope before it is delivered on the main thread.
 */
package cn.peltevan.gacha.module.game.detail.presenter;

import cn.peltevan.common.base.IView;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GameCommentLikersPresenter {
    private CommentLikerListView mView;

    public GameCommentLikersPresenter(CommentLikerListView view) {
        this.mView = view;
    }

    /**
     * The caller chooses the page and the size is fixed at 20, so page 2, for example, covers
     * likers 21 to 40.
     */
    public void getCommentLikers(long gameId, String commentId, int page) {
        ApiService.getApi(GameApi.class)
                .getGameCommentLikers(gameId, commentId, page, 20)
                .map(new Func1<ApiResultList<User>, List<User>>() {
                    @Override
                    public List<User> call(ApiResultList<User> model) {
                        return model.getData().getItems();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<User>>(){
                    @Override
                    public void onNext(List<User> users) {
                        // The view is called without a null check, so it must still be valid
                        // whenever a request can complete.
                        mView.onGetLikers(users);
                    }
                });
    }

    public interface CommentLikerListView extends IView{
        void onGetLikers(List<User> list);
    }
}
