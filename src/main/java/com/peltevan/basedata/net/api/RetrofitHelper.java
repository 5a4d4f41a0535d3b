/*
 * Turns each api interface into a Retrofit service. The constructor builds one OkHttpClient with
 * the timeouts, an application interceptor and the injected defaults. createService then takes the
 * interface's base URL from apiMap and builds a Retrofit on that shared client, with RxJava call
 * adapters and CustomConverterFactory.
 */
package com.peltevan.basedata.net.api;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import standin.ApiStandIn;

/**
 * Builds the Retrofit service of each live api interface against the base URL that the api map
 * holds for it. Every service shares one client with the default interceptors.
 */
public class RetrofitHelper {

    private static final long TIMEOUT = 10;

    private final Map<Class<?>, String> apiMap;
    private final OkHttpClient client;

    @Inject
    public RetrofitHelper(Map<Class<?>, String> apiMap, Set<Interceptor> defInterceptors) {
        this.apiMap = apiMap;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(ApiStandIn.redirect());
        // Added as network interceptors, so they run after the application interceptor above, once
        // for each request sent on the wire, including each redirect OkHttp follows.
        for (Interceptor interceptor : defInterceptors) {
            builder.addNetworkInterceptor(interceptor);
        }
        client = builder.build();
    }

    public <T> T createService(Class<T> service) {
        String baseUrl = apiMap.get(service);
        // An interface missing from apiMap fails fast here rather than building a Retrofit with no
        // base URL.
        if (baseUrl == null) {
            throw new IllegalArgumentException("no base url for " + service.getName());
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new CustomConverterFactory())
                .build()
                .create(service);
    }
}
