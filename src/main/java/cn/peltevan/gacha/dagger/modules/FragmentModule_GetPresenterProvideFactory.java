/*
 * Dagger factory for the fragment-side PresenterProvide. Get calls FragmentModule's
 * getPresenterProvide with an AccountCache fetched fresh from the provider, and rejects a null
 * result with NullPointerException.
 */
package cn.peltevan.gacha.dagger.modules;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.cache.AccountCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FragmentModule_GetPresenterProvideFactory implements Factory<PresenterProvide> {
  private final FragmentModule module;

  private final Provider<AccountCache> accountCacheProvider;

  public FragmentModule_GetPresenterProvideFactory(
      FragmentModule module, Provider<AccountCache> accountCacheProvider) {
    assert module != null;
    this.module = module;
    assert accountCacheProvider != null;
    this.accountCacheProvider = accountCacheProvider;
  }

  @Override
  public PresenterProvide get() {
    // FragmentModule builds the PresenterProvide with the fragment's activity as Context and null
    // as the activity lifecycle provider, so values from here carry only the fragment lifecycle.
    PresenterProvide provided = module.getPresenterProvide(accountCacheProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PresenterProvide> create(
      FragmentModule module, Provider<AccountCache> accountCacheProvider) {
    return new FragmentModule_GetPresenterProvideFactory(module, accountCacheProvider);
  }
}
