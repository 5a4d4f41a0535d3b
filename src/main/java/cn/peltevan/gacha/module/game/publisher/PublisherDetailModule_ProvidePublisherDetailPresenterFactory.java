/*
 * Supplies PublisherDetailPresenter instances to Dagger by passing each get() call to
 * PublisherDetailModule.providePublisherDetailPresenter. Nothing is cached here, so every call
 * asks the module again.
 */
package cn.peltevan.gacha.module.game.publisher;

import dagger.internal.Factory;

public final class PublisherDetailModule_ProvidePublisherDetailPresenterFactory implements Factory<PublisherDetailPresenter> {
  private final PublisherDetailModule module;

  public PublisherDetailModule_ProvidePublisherDetailPresenterFactory(PublisherDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PublisherDetailPresenter get() {
    PublisherDetailPresenter provided = module.providePublisherDetailPresenter();
    // A null from the module is rejected with NullPointerException, because the provider method is
    // not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PublisherDetailPresenter> create(PublisherDetailModule module) {
    return new PublisherDetailModule_ProvidePublisherDetailPresenterFactory(module);
  }
}
