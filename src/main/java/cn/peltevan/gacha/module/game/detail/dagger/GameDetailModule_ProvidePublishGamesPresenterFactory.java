/*
 * Supplies PublisherGamesPresenter for injection. Each get() asks the module's
 * providePublishGamesPresenter for an instance afresh, and a null result throws a
 * NullPointerException instead of being handed to the injection site.
 */
package cn.peltevan.gacha.module.game.detail.dagger;

import cn.peltevan.gacha.module.game.publisher.PublisherGamesPresenter;

import dagger.internal.Factory;

public final class GameDetailModule_ProvidePublishGamesPresenterFactory implements Factory<PublisherGamesPresenter> {
  private final GameDetailModule module;

  public GameDetailModule_ProvidePublishGamesPresenterFactory(GameDetailModule module) {
    // This check applies only with assertions enabled; otherwise a null module is caught at the
    // first get() call.
    assert module != null;
    this.module = module;
  }

  @Override
  public PublisherGamesPresenter get() {
    PublisherGamesPresenter provided = module.providePublishGamesPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PublisherGamesPresenter> create(GameDetailModule module) {
    return new GameDetailModule_ProvidePublishGamesPresenterFactory(module);
  }
}
