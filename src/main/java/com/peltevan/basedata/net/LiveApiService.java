/*
 * Hands out Retrofit API proxies backed by one shared OkHttpClient: getApi caches a single
 * Retrofit and rebuilds it when the base URL changes, and the first build also creates the client.
 * Common.context must be set before that first call, because building the client reads its cache
 * directory and debug flag.
 */
package com.peltevan.basedata.net;

import android.content.pm.ApplicationInfo;

import cn.peltevan.common.Common;

import com.peltevan.basedata.net.api.CustomConverterFactory;
import com.peltevan.basedata.net.interceptor.DefaultHeaderInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import standin.ApiStandIn;

public class LiveApiService {

    private static Retrofit sRetrofit;
    private static OkHttpClient sOkHttpClient;
    private static final long CONNECT_TIMEOUT = 10;
    private static final long READ_TIMEOUT = 10;
    private static final long WRITE_TIMEOUT = 10;

    /**
     * Synchronized so the URL check, the Retrofit swap and the lazy client build in newRetrofit
     * cannot race. Alternating base URLs rebuilds Retrofit on every switch, while proxies made
     * earlier keep their old base URL.
     */
    public static synchronized <T> T getApi(String baseUrl, Class<T> apiClazz) {
        if (sRetrofit == null || !sRetrofit.baseUrl().toString().equals(baseUrl)) {
            sRetrofit = newRetrofit(baseUrl);
        }

        return sRetrofit.create(apiClazz);
    }

    private static Retrofit newRetrofit(String baseUrl) {
        if (sOkHttpClient == null) {
            sOkHttpClient = newOkHttpClient();
        }

        // RxJavaCallAdapterFactory.create() adds no scheduler, so each request runs on the thread
        // that subscribes.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new CustomConverterFactory())
                .client(sOkHttpClient)
                .build();
    }

    private static OkHttpClient newOkHttpClient() {
        File cacheDir = Common.context.getCacheDir();
        // 10 * 1024 * 1024 = 10,485,760 bytes of response cache.
        Cache cache = new Cache(cacheDir, 10 * 1024 * 1024);

        boolean debuggable = (Common.context.getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor()
                .setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY
                        : HttpLoggingInterceptor.Level.NONE);

        // Application interceptors run in the order they are added, so logging sees a request
        // before the ApiStandIn.redirect() interceptor does. The network interceptor is skipped on
        // cache hits.
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(new DefaultHeaderInterceptor(Common.context))
                .addInterceptor(logInterceptor)
                .addInterceptor(ApiStandIn.redirect())
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .cache(cache)
                .build();
    }
}
