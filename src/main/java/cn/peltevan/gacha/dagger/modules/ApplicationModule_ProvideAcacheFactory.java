/*
 * Dagger factory for the ACache. Each get calls the module's provideAcache with a context taken
 * from contextProvider at that moment.
 */
package cn.peltevan.gacha.dagger.modules;

import android.content.Context;

import cn.peltevan.common.cache.ACache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAcacheFactory implements Factory<ACache> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAcacheFactory(ApplicationModule module, Provider<Context> contextProvider) {
    // These asserts are checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ACache get() {
    ACache provided = module.provideAcache(contextProvider.get());
    // A null from the module is not let through; it becomes a NullPointerException at the point of
    // injection.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ACache> create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAcacheFactory(module, contextProvider);
  }
}
