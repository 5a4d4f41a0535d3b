/*
 * Pairs the two contracts of the game overview screen: a view that renders each section, and a
 * presenter that loads that section's data by game id. GameOverallFragment implements the view,
 * builds an IntroducePresenterImpl with itself as the argument, and keeps it as its presenter.
 */
package cn.peltevan.gacha.module.game.template.introduce;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.gacha.api.model.game.template.overall.GeneralizeModel;
import cn.peltevan.gacha.api.model.game.template.overall.LikeModel;
import cn.peltevan.gacha.api.model.game.template.overall.UrgeModel;
import cn.peltevan.gacha.api.model.game.template.qa.GameQuestion;
import cn.peltevan.gacha.module.game.template.strategy.viewmodel.model.CustomDataItemModel;
import cn.peltevan.gacha.module.game.template.strategy.viewmodel.model.CustomDataModel;

import java.util.List;

public class GameTemplateFlow {
    /**
     * Each method shows one section; the fragment's implementations leave a section hidden when
     * given no data.
     */
    public interface GameTemplateView{
        void showGeneralize(List<GeneralizeModel> generalize);
        void showIntro(Game game);
        void showLike(LikeModel likeBean);
        void showUrge(UrgeModel urgeBean);
        void showGameReview(Game game);
        void showCustomData(List<CustomDataModel<CustomDataItemModel>> customData);
        void showComments(List<GameComment> comments);
        void showQuestions(List<GameQuestion> questions);
        void showInformation(List<Article> articles,Game game);
        void showSimilarGame(List<Game> games);
    }

    public interface GameTemplateIntroducePresenter{

        void loadGameIntroduceData(long gameId);
        void loadGameIntro(long gameId);
        void loadGamePreView(long gameId);
        void loadCustomData(long gameId);
        /**
         * commentNum is how many comments to request; the fragment passes the template's
         * recommendedCount, or 2 when the game has no template.
         */
        void loadComments(long gameId,int commentNum);
        void loadGameQuestions(long gameId);
        void loadGameRelateInfo(long gameId,Game game);
        void loadGameSimilarGame(long gameId);
        void loadGamefaq(long gameId);
        void loadGameGeneralizeData(long gameId);
    }
}
