/*
 * Supplies PublisherGamesPresenter instances to Dagger by passing each get() call to
 * PublisherDetailModule.providePublisherGamesPresenter, without caching the result.
 */
package cn.peltevan.gacha.module.game.publisher;

import dagger.internal.Factory;

public final class PublisherDetailModule_ProvidePublisherGamesPresenterFactory implements Factory<PublisherGamesPresenter> {
  private final PublisherDetailModule module;

  public PublisherDetailModule_ProvidePublisherGamesPresenterFactory(PublisherDetailModule module) {
    // The assert only runs when assertions are enabled; otherwise a null module is stored and
    // fails later, in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public PublisherGamesPresenter get() {
    PublisherGamesPresenter provided = module.providePublisherGamesPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PublisherGamesPresenter> create(PublisherDetailModule module) {
    return new PublisherDetailModule_ProvidePublisherGamesPresenterFactory(module);
  }
}
