/*
 * Supplies GameCommentsPresenter for injection by calling the module's
 * provideGameCommentsPresenter on every get(), with no caching here, and turns a null result into
 * a NullPointerException.
 */
package cn.peltevan.gacha.module.game.detail.dagger;

import cn.peltevan.gacha.module.game.detail.presenter.GameCommentsPresenter;

import dagger.internal.Factory;

public final class GameDetailModule_ProvideGameCommentsPresenterFactory implements Factory<GameCommentsPresenter> {
  private final GameDetailModule module;

  public GameDetailModule_ProvideGameCommentsPresenterFactory(GameDetailModule module) {
    // The assert runs only when assertions are enabled; otherwise a null module fails at the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public GameCommentsPresenter get() {
    GameCommentsPresenter provided = module.provideGameCommentsPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GameCommentsPresenter> create(GameDetailModule module) {
    return new GameDetailModule_ProvideGameCommentsPresenterFactory(module);
  }
}
