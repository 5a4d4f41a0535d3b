/*
 * Supplies SimilarGamePresenter instances to the dependency graph by handing each get() call to
 * GameDetailModule.provideSimilarGamePresenter(). No instance is cached, so every get() calls the
 * module again. The create() method and the constructor build the same factory.
 */
package cn.peltevan.gacha.module.game.detail.dagger;

import cn.peltevan.gacha.module.game.detail.presenter.SimilarGamePresenter;

import dagger.internal.Factory;

public final class GameDetailModule_ProvideSimilarGamePresenterFactory implements Factory<SimilarGamePresenter> {
  private final GameDetailModule module;

  public GameDetailModule_ProvideSimilarGamePresenterFactory(GameDetailModule module) {
    // The assert runs only with Java assertions enabled; otherwise a null module first fails
    // inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SimilarGamePresenter get() {
    SimilarGamePresenter provided = module.provideSimilarGamePresenter();
    // A null result from the module becomes a NullPointerException here instead of reaching the
    // injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SimilarGamePresenter> create(GameDetailModule module) {
    return new GameDetailModule_ProvideSimilarGamePresenterFactory(module);
  }
}
