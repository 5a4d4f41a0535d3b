/*
 * Dagger module holding one GameDetailView. It passes that view to each presenter it creates, so
 * all five presenters report to the same view. Each provider method is ActivityScope, so the
 * component keeps one instance per presenter type.
 */
package cn.peltevan.gacha.module.game.detail.dagger;

import cn.peltevan.gacha.module.game.detail.presenter.GameCommentsPresenter;
import cn.peltevan.gacha.module.game.detail.presenter.GameReviewPresenter;
import cn.peltevan.gacha.module.game.detail.presenter.RelateInfoPresenter;
import cn.peltevan.gacha.module.game.detail.presenter.SimilarGamePresenter;
import cn.peltevan.gacha.module.game.publisher.PublisherGamesPresenter;

import com.peltevan.basedomain.dagger.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class GameDetailModule {
    /**
     * The single view shared by every presenter this module creates.
     */
    private GameDetailView mView;

    public GameDetailModule(GameDetailView mView) {
        this.mView = mView;
    }

    /**
     * Scope annotations must match the component's ActivityScope or Dagger rejects the graph.
     */
    @ActivityScope
    @Provides
    RelateInfoPresenter provideRelateInfoPresenter(){
        return new RelateInfoPresenter(mView);
    }

    @ActivityScope
    @Provides
    SimilarGamePresenter provideSimilarGamePresenter(){
        return new SimilarGamePresenter(mView);
    }

    @ActivityScope
    @Provides
    GameCommentsPresenter provideGameCommentsPresenter(){
        return new GameCommentsPresenter(mView);
    }

    @ActivityScope
    @Provides
    GameReviewPresenter provideGameReviewPresenter(){
        return new GameReviewPresenter(mView);
    }

    @ActivityScope
    @Provides
    PublisherGamesPresenter providePublishGamesPresenter(){
        return new PublisherGamesPresenter(mView);
    }
}
