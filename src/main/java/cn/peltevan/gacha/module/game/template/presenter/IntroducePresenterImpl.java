/*
 * Feeds a game page's introduction view. Most load methods ask one of two data getters for a slice
 * of game data: overview items, vote counts, questions, custom strategy data, comments, related
 * articles or similar games. Each forwards the result to the matching show method on the view. The
 * calls share no state beyond the view and the getters, so their order does not matter here.
 * Failure callbacks are empty, so a failed request leaves that part of the view as it was.
 */
package cn.peltevan.gacha.module.game.template.presenter;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.gacha.api.model.game.template.overall.FaqModel;
import cn.peltevan.gacha.api.model.game.template.overall.GeneralizeModel;
import cn.peltevan.gacha.api.model.game.template.qa.GameQuestion;
import cn.peltevan.gacha.module.game.template.ResultCallBack;
import cn.peltevan.gacha.module.game.template.introduce.GameTemplateFlow;
import cn.peltevan.gacha.module.game.template.introduce.domain.data.IntroduceDataGetter;
import cn.peltevan.gacha.module.game.template.strategy.domain.data.StrategyDataGetter;
import cn.peltevan.gacha.module.game.template.strategy.viewmodel.model.CustomDataItemModel;
import cn.peltevan.gacha.module.game.template.strategy.viewmodel.model.CustomDataModel;

import java.util.List;

public class IntroducePresenterImpl implements GameTemplateFlow.GameTemplateIntroducePresenter{

    private GameTemplateFlow.GameTemplateView mView;
    /**
     * Source for overview items, vote counts, questions, comments, related articles and similar
     * games.
     */
    private IntroduceDataGetter mIntroduceDataGetter;
    /**
     * Used only by loadCustomData for the custom strategy data.
     */
    private StrategyDataGetter mStrategyDataGetter;

    public IntroducePresenterImpl(GameTemplateFlow.GameTemplateView view){
        this.mView = view;
        this.mIntroduceDataGetter = new IntroduceDataGetter();
        this.mStrategyDataGetter = new StrategyDataGetter();
    }

    @Override
    public void loadGameIntroduceData(long gameId) {

    }

    @Override
    public void loadGameGeneralizeData(long gameId) {
        mIntroduceDataGetter.getGeneralizeData(gameId, new ResultCallBack<List<GeneralizeModel>>() {
            @Override
            public void onSuccess(List<GeneralizeModel> data) {
                // The list reaches the view as received, with no filtering or null check in this
                // class.
                mView.showGeneralize(data);
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onConnectFail() {

            }
        });
    }

    @Override
    public void loadGameIntro(long gameId) {

    }

    @Override
    public void loadGamefaq(long gameId) {

        // One request serves two views: the FaqModel's vote value goes to showLike and its urge
        // value goes to showUrge.
        mIntroduceDataGetter.getLike(gameId, new ResultCallBack<FaqModel>() {
            @Override
            public void onSuccess(FaqModel data) {
                mView.showLike(data.vote);
                mView.showUrge(data.urge);
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onConnectFail() {

            }
        });

    }

    @Override
    public void loadGameQuestions(long gameId) {

        mIntroduceDataGetter.getQuestions(gameId, new ResultCallBack<List<GameQuestion>>() {
            @Override
            public void onSuccess(List<GameQuestion> data) {
                mView.showQuestions(data);
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onConnectFail() {

            }
        });

    }

    @Override
    public void loadGamePreView(long gameId) {

    }

    @Override
    public void loadCustomData(long gameId) {
        // Custom data comes from the strategy getter, not the introduction getter, and is passed
        // to the view unchanged.
        mStrategyDataGetter.getCustomData(gameId, new ResultCallBack<List<CustomDataModel<CustomDataItemModel>>>() {
            @Override
            public void onSuccess(List<CustomDataModel<CustomDataItemModel>> comments) {
                mView.showCustomData(comments);
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onConnectFail() {

            }
        });
    }

    @Override
    public void loadComments(long gameId, int count) {

        // count is passed through to the getter unchanged; nothing here trims or checks the
        // returned list.
        mIntroduceDataGetter.getComments(gameId, count, new ResultCallBack<List<GameComment>>() {
            @Override
            public void onSuccess(List<GameComment> data) {
                mView.showComments(data);
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onConnectFail() {

            }
        });
    }

    @Override
    public void loadGameRelateInfo(final long gameId, final Game game) {

        // game is not sent to the getter; it is captured by the callback so showInformation
        // receives it next to the fetched articles.
        mIntroduceDataGetter.getSimilarInfo(gameId, new ResultCallBack<List<Article>>() {
            @Override
            public void onSuccess(List<Article> data) {
                mView.showInformation(data,game);
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onConnectFail() {

            }
        });

    }

    @Override
    public void loadGameSimilarGame(long gameId) {

        // Similar games are forwarded as one list, in the order the getter returns them.
        mIntroduceDataGetter.getSimilarGame(gameId, new ResultCallBack<List<Game>>() {
            @Override
            public void onSuccess(List<Game> data) {
                mView.showSimilarGame(data);
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onConnectFail() {

            }
        });
    }
}
