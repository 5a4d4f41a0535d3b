/*
 * Builds a RetrofitHelper for Dagger from two providers: a map from Class to String and a set of
 * default interceptors. create is the static entry point, and the constructor only stores the
 * providers.
 */
package com.peltevan.basedata.net.api;

import dagger.internal.Factory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
    private final Provider<Map<Class<?>, String>> apiMapProvider;
    private final Provider<Set<Interceptor>> defInterceptorsProvider;

    public RetrofitHelper_Factory(
            Provider<Map<Class<?>, String>> apiMapProvider,
            Provider<Set<Interceptor>> defInterceptorsProvider) {
        // The asserts check only when assertions are enabled; otherwise a null provider is stored
        // and fails at get().
        assert apiMapProvider != null;
        this.apiMapProvider = apiMapProvider;
        assert defInterceptorsProvider != null;
        this.defInterceptorsProvider = defInterceptorsProvider;
    }

    @Override
    public RetrofitHelper get() {
        // Nothing is cached: each get() asks both providers again and returns a new
        // RetrofitHelper.
        return new RetrofitHelper(apiMapProvider.get(), defInterceptorsProvider.get());
    }

    public static Factory<RetrofitHelper> create(
            Provider<Map<Class<?>, String>> apiMapProvider,
            Provider<Set<Interceptor>> defInterceptorsProvider) {
        return new RetrofitHelper_Factory(apiMapProvider, defInterceptorsProvider);
    }
}
