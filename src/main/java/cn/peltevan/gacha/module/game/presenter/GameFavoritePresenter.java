/*
 * Adds a game to the user's favorites or removes it through the user API. Each success is reported
 * twice: directly to the view given at construction, and as a GameFavoriteEvent on the default
 * EventBus for other subscribers. Adding yields a favorite id string, while removing yields a game
 * id parsed from the response string. Failures go only to BaseObserver's handling, and neither the
 * view nor the bus hears of them here.
 */
package cn.peltevan.gacha.module.game.presenter;

import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.module.game.event.GameFavoriteEvent;
import cn.peltevan.gacha.network.BaseObserver;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameFavoritePresenter {
    private GameFavorView mView;

    public GameFavoritePresenter(GameFavorView view) {
        mView = view;
    }

    public void deleteFavoriteGame(long gameId) {
        ApiService.getApi(UserApi.class)
                .deleteFavoriteGame(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResultModel<String>>() {
                    @Override
                    public void onNext(ApiResultModel<String> model) {
                        // The response data is read as the game id; for example "42" becomes 42L.
                        // This local shadows the parameter, so the view and the event get the
                        // parsed value, not the argument. A non-numeric or null value makes
                        // parseLong throw inside onNext.
                        long gameId = Long.parseLong(model.getData());
                        mView.onUnFavorSuccess(gameId);
                        // false marks an unfavorite event. It carries the game id, while the add
                        // path fills favoritedId instead.
                        GameFavoriteEvent event = new GameFavoriteEvent(false);
                        event.gameId = gameId;
                        EventBus.getDefault().post(event);
                    }
                });
    }

    public void addFavoriteGame(long gameId) {
        ApiService.getApi(UserApi.class)
                .addFavoriteGame(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResultModel<String>>() {
                    @Override
                    public void onNext(ApiResultModel<String> model) {
                        String favoriteId = model.getData();
                        mView.onFavorSuccess(favoriteId);
                        GameFavoriteEvent event = new GameFavoriteEvent(true);
                        event.favoritedId = favoriteId;
                        EventBus.getDefault().post(event);
                    }
                });
    }


    public interface GameFavorView {

        void onFavorSuccess(String favoriteId);

        void onUnFavorSuccess(long gameId);

    }
}
