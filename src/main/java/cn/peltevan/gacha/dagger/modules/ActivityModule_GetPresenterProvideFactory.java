/*
 * Supplies a PresenterProvide to Dagger. Each get call pulls an AccountCache from the injected
 * provider and passes it to ActivityModule's getPresenterProvide. A null result throws
 * NullPointerException instead of being returned. This factory caches nothing, so any reuse
 * depends on how it is wrapped.
 */
package cn.peltevan.gacha.dagger.modules;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.cache.AccountCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityModule_GetPresenterProvideFactory implements Factory<PresenterProvide> {
  private final ActivityModule module;

  private final Provider<AccountCache> accountCacheProvider;

  public ActivityModule_GetPresenterProvideFactory(
      ActivityModule module, Provider<AccountCache> accountCacheProvider) {
    // These asserts check only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert accountCacheProvider != null;
    this.accountCacheProvider = accountCacheProvider;
  }

  @Override
  public PresenterProvide get() {
    PresenterProvide provided = module.getPresenterProvide(accountCacheProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PresenterProvide> create(
      ActivityModule module, Provider<AccountCache> accountCacheProvider) {
    return new ActivityModule_GetPresenterProvideFactory(module, accountCacheProvider);
  }
}
