/*
 * Dagger component wiring the game detail fragment to its five presenters. Builder takes a
 * required GameDetailModule, and initialize wraps each module factory in a ScopedProvider. It then
 * builds a MembersInjector from those providers, and inject uses it to fill the fragment's fields.
 * Because the providers are scoped per component instance, every fragment injected through one
 * component shares the same presenter objects.
 */
package cn.peltevan.gacha.module.game.detail.dagger;

import cn.peltevan.gacha.module.game.detail.fragment.GameDetailFragment;
import cn.peltevan.gacha.module.game.detail.fragment.GameDetailFragment_MembersInjector;
import cn.peltevan.gacha.module.game.detail.presenter.GameCommentsPresenter;
import cn.peltevan.gacha.module.game.detail.presenter.GameReviewPresenter;
import cn.peltevan.gacha.module.game.detail.presenter.RelateInfoPresenter;
import cn.peltevan.gacha.module.game.detail.presenter.SimilarGamePresenter;
import cn.peltevan.gacha.module.game.publisher.PublisherGamesPresenter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGameDetailComponent implements GameDetailComponent {
  private Provider<SimilarGamePresenter> provideSimilarGamePresenterProvider;
  private Provider<RelateInfoPresenter> provideRelateInfoPresenterProvider;
  private Provider<GameCommentsPresenter> provideGameCommentsPresenterProvider;
  private Provider<GameReviewPresenter> provideGameReviewPresenterProvider;
  private Provider<PublisherGamesPresenter> providePublishGamesPresenterProvider;
  private MembersInjector<GameDetailFragment> gameDetailFragmentMembersInjector;

  /**
   * Assertion only runs when assertions are enabled; build already rejects a missing module.
   */
  private DaggerGameDetailComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // ScopedProvider caches the first instance, so each presenter is created at most once per
    // component, on first injection.
    this.provideSimilarGamePresenterProvider = ScopedProvider.create(GameDetailModule_ProvideSimilarGamePresenterFactory.create(builder.gameDetailModule));
    this.provideRelateInfoPresenterProvider = ScopedProvider.create(GameDetailModule_ProvideRelateInfoPresenterFactory.create(builder.gameDetailModule));
    this.provideGameCommentsPresenterProvider = ScopedProvider.create(GameDetailModule_ProvideGameCommentsPresenterFactory.create(builder.gameDetailModule));
    this.provideGameReviewPresenterProvider = ScopedProvider.create(GameDetailModule_ProvideGameReviewPresenterFactory.create(builder.gameDetailModule));
    this.providePublishGamesPresenterProvider = ScopedProvider.create(GameDetailModule_ProvidePublishGamesPresenterFactory.create(builder.gameDetailModule));
    // noOp means no supertype members are injected. The provider order has to match the parameter
    // order GameDetailFragment_MembersInjector.create expects.
    this.gameDetailFragmentMembersInjector = GameDetailFragment_MembersInjector.create(MembersInjectors.noOp(), provideSimilarGamePresenterProvider, provideRelateInfoPresenterProvider, provideGameCommentsPresenterProvider, provideGameReviewPresenterProvider, providePublishGamesPresenterProvider);
  }

  @Override
  public void inject(GameDetailFragment gameDetailFragment) {  
    gameDetailFragmentMembersInjector.injectMembers(gameDetailFragment);
  }

  public static final class Builder {
    private GameDetailModule gameDetailModule;
    
    private Builder() {  
    }
    
    /**
     * Building without a module fails here rather than later at injection.
     */
    public GameDetailComponent build() {  
      if (gameDetailModule == null) {
        throw new IllegalStateException("gameDetailModule must be set");
      }
      return new DaggerGameDetailComponent(this);
    }
    
    public Builder gameDetailModule(GameDetailModule gameDetailModule) {  
      // A null module fails immediately with the parameter name as the message.
      if (gameDetailModule == null) {
        throw new NullPointerException("gameDetailModule");
      }
      this.gameDetailModule = gameDetailModule;
      return this;
    }
  }
}
