/*
 * Supplies RelateInfoPresenter instances to the dependency graph by handing each get() call to
 * GameDetailModule.provideRelateInfoPresenter(). Nothing is cached, so every get() asks the module
 * again. The create() method and the constructor build the same factory.
 */
package cn.peltevan.gacha.module.game.detail.dagger;

import cn.peltevan.gacha.module.game.detail.presenter.RelateInfoPresenter;

import dagger.internal.Factory;

public final class GameDetailModule_ProvideRelateInfoPresenterFactory implements Factory<RelateInfoPresenter> {
  private final GameDetailModule module;

  public GameDetailModule_ProvideRelateInfoPresenterFactory(GameDetailModule module) {
    // The assert runs only when Java assertions are enabled; otherwise a null module shows up
    // later as a NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RelateInfoPresenter get() {
    RelateInfoPresenter provided = module.provideRelateInfoPresenter();
    // A null result is rejected here, so injected code never receives a null presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RelateInfoPresenter> create(GameDetailModule module) {
    return new GameDetailModule_ProvideRelateInfoPresenterFactory(module);
  }
}
