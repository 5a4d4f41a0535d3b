/*
 * Supplies GameReviewPresenter for injection. Each get() calls provideGameReviewPresenter on the
 * stored module, and a null result is rejected with a NullPointerException rather than returned.
 */
package cn.peltevan.gacha.module.game.detail.dagger;

import cn.peltevan.gacha.module.game.detail.presenter.GameReviewPresenter;

import dagger.internal.Factory;

public final class GameDetailModule_ProvideGameReviewPresenterFactory implements Factory<GameReviewPresenter> {
  private final GameDetailModule module;

  public GameDetailModule_ProvideGameReviewPresenterFactory(GameDetailModule module) {
    // This check applies only with assertions enabled; without them a null module surfaces when
    // get() dereferences it.
    assert module != null;
    this.module = module;
  }

  @Override
  public GameReviewPresenter get() {
    GameReviewPresenter provided = module.provideGameReviewPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GameReviewPresenter> create(GameDetailModule module) {
    return new GameDetailModule_ProvideGameReviewPresenterFactory(module);
  }
}
