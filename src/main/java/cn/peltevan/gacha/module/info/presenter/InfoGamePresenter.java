/*
 * Looks up the games related to an article and passes only the first one to a GameItemView. The
 * request runs on the IO scheduler and is reduced to a single Game or null. That value is then
 * delivered on the Android main thread, and a null result is dropped, so the view hears only about
 * a game that exists.
 */
package cn.peltevan.gacha.module.info.presenter;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.network.BaseObserver;
import cn.peltevan.gacha.network.Network;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class InfoGamePresenter {

    /**
     * Receives the game. It is set once in the constructor and called from the main thread.
     */
    private GameItemView mView;

    public InfoGamePresenter(GameItemView mView) {
        this.mView = mView;
    }

    public void getInfoGame(long articleId) {
        Network.getInformationApi()
                .getRelatedGames(articleId)
                .map(new Func1<ApiResultModel<List<Game>>, Game>() {
                    @Override
                    public Game call(ApiResultModel<List<Game>> listApiResultModel) {
                        // A null or empty list maps to null instead of failing on get(0); e.g. an
                        // empty list yields null, and onNext then skips it.
                        return listApiResultModel.getData() == null || listApiResultModel.getData().size() == 0 ? null : listApiResultModel
                                .getData()
                                .get(0);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Game>() {
                    @Override
                    public void onNext(Game game) {
                        // Filters out the null that map emits when there is no related game.
                        if (game != null) {
                            mView.onGetGameItem(game);
                        }
                    }
                });
    }

    public interface GameItemView {
        void onGetGameItem(Game game);
    }
}
