/*
 * Dagger factory for the set of default OkHttp interceptors. Each get() takes a
 * DefaultHeaderInterceptor from its provider and hands it to ApiModule.provideDefInterceptor,
 * which builds the Set<Interceptor> that RetrofitHelper adds as network interceptors.
 */
package com.peltevan.basedata.module;

import com.peltevan.basedata.net.interceptor.DefaultHeaderInterceptor;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApiModule_ProvideDefInterceptorFactory implements Factory<Set<Interceptor>> {
  private final ApiModule module;
  private final Provider<DefaultHeaderInterceptor> defaultHeaderInterceptorProvider;

  public ApiModule_ProvideDefInterceptorFactory(ApiModule module, Provider<DefaultHeaderInterceptor> defaultHeaderInterceptorProvider) {
    // These asserts check the arguments only when assertions are enabled; with them off, a null
    // module or provider is stored and fails later in get().
    assert module != null;
    this.module = module;
    assert defaultHeaderInterceptorProvider != null;
    this.defaultHeaderInterceptorProvider = defaultHeaderInterceptorProvider;
  }

  @Override
  public Set<Interceptor> get() {
    Set<Interceptor> provided = module.provideDefInterceptor(defaultHeaderInterceptorProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Set<Interceptor>> create(ApiModule module, Provider<DefaultHeaderInterceptor> defaultHeaderInterceptorProvider) {
    return new ApiModule_ProvideDefInterceptorFactory(module, defaultHeaderInterceptorProvider);
  }
}
