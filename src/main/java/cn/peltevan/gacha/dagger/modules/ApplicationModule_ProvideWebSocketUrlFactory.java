/*
 * Supplies the web socket URL String to Dagger. Each get takes an ACache from the injected
 * provider and hands it to ApplicationModule's provideWebSocketUrl. A null answer throws
 * NullPointerException.
 */
package cn.peltevan.gacha.dagger.modules;

import cn.peltevan.common.cache.ACache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideWebSocketUrlFactory implements Factory<String> {
  private final ApplicationModule module;

  private final Provider<ACache> aCacheProvider;

  public ApplicationModule_ProvideWebSocketUrlFactory(
      ApplicationModule module, Provider<ACache> aCacheProvider) {
    assert module != null;
    this.module = module;
    assert aCacheProvider != null;
    this.aCacheProvider = aCacheProvider;
  }

  @Override
  public String get() {
    // provideWebSocketUrl falls back to a one-space string, so with that module this null check
    // does not trip.
    String provided = module.provideWebSocketUrl(aCacheProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(
      ApplicationModule module, Provider<ACache> aCacheProvider) {
    return new ApplicationModule_ProvideWebSocketUrlFactory(module, aCacheProvider);
  }
}
