/*
 * Callback contract the game detail presenters use to deliver results: related articles, similar
 * games, paged comments with a has-more flag, the review and publisher games with a total. It also
 * inherits the comment and publisher view callbacks.
 */
package cn.peltevan.gacha.module.game.detail.dagger;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.GameReview;
import cn.peltevan.gacha.module.game.detail.presenter.GameCommentsPresenter;
import cn.peltevan.gacha.module.game.publisher.PublisherDetailView;

import java.util.List;

public interface GameDetailView extends GameCommentsPresenter.GameCommentsView,
        PublisherDetailView {
    void onGetRelateInfo(List<Article> articleList);
    void onGetSimilarGames(List<Game> games);
    /**
     * page identifies which page the list belongs to, and hasMore tells the view whether another
     * page can be requested.
     */
    void onGetComments(int page, List<GameComment> comments, boolean hasMore);
    void onGetGameReview(GameReview review);
    void onGetPublisherGames(List<Game> games, int total);
}
