/*
 * Loads data for a game detail screen: the topics of a game, and a list of similar games for the
 * given platforms. Each method builds a GameApi from the base URL, applies RxCommonTransformer and
 * registers the subscription through addToCompsite. Results and errors go to the attached
 * GameView, and each callback is skipped when getView returns null. release runs the base cleanup
 * and then detaches the view.
 */
package cn.peltevan.gacha.gquan.module.detail.presenter;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.gquan.base.BasePresenter;
import cn.peltevan.gacha.gquan.module.detail.views.GameView;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.network.Network;
import cn.peltevan.gacha.network.api.GameApi;

import com.peltevan.basedomain.rx.SimpleSubscirber;

import java.util.List;

public class GamePresenter extends BasePresenter<GameView> {


    public void getGameTopic(long gameId) {
        GameApi api = Network.getApi(Constants.guluBaseUrl, GameApi.class);

        // On success the items of the result's data go to onGetGameTopicSuccess; on failure the
        // error is logged and passed to onGetGameTopicFail.
        addToCompsite(api.getGameTopic(gameId).compose(new RxCommonTransformer<>()).
                subscribe(new SimpleSubscirber< ApiResultListModel<Topic>>() {
                    @Override
                    public void onNext(ApiResultListModel<Topic> o) {
                        super.onNext(o);
                        List<Topic> topics = o.getData().getItems();
                        GameView gameView = getView();
                        if (gameView != null) {
                            gameView.onGetGameTopicSuccess(topics);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.e("------getGameTopic onError is " + e);
                        GameView gameView = getView();
                        if (gameView != null) {
                            gameView.onGetGameTopicFail(e);
                        }
                    }
                }));
    }

    public void getGameAboutGame(long gameId, String[] platforms) {
        GameApi api = Network.getApi(Constants.guluBaseUrl, GameApi.class);
        // platforms is sent along with the game id. The returned items go to
        // onGetGameAboutGameList and errors to onGetGameAboutListFail.
        addToCompsite(api.getSimilarGame(gameId,platforms).compose(new RxCommonTransformer<>()).
                subscribe(new SimpleSubscirber<ApiResultListModel<Game>>() {
                    @Override
                    public void onNext(ApiResultListModel<Game> o) {
                        super.onNext(o);
                        GameView gameView = getView();
                        if (gameView != null) {
                            gameView.onGetGameAboutGameList(o.getData().getItems());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        GameView gameView = getView();
                        if (gameView != null) {
                            gameView.onGetGameAboutListFail(e);
                        }
                    }
                }));
    }

    @Override
    public void release() {
        // The base release runs first, then detachView. Callbacks check getView for null because a
        // response can still arrive after this.
        super.release();
        detachView();
    }

}
