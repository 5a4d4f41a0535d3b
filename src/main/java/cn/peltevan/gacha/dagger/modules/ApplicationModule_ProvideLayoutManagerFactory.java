/*
 * Dagger factory for a LinearLayoutManager, built by the module's provideLayoutManager from the
 * context provider's current value. Each get makes a fresh call; this matters because a layout
 * manager can serve only one RecyclerView at a time.
 */
package cn.peltevan.gacha.dagger.modules;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideLayoutManagerFactory(ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinearLayoutManager get() {
    LinearLayoutManager provided = module.provideLayoutManager(contextProvider.get());
    // A null result throws a NullPointerException rather than being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LinearLayoutManager> create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideLayoutManagerFactory(module, contextProvider);
  }
}
