/*
 * Builds the Retrofit and OkHttp objects behind every API interface. One shared client, cached on
 * disk and with auth headers, backs the getXxxApi methods and the two raw fetchers.
 * newConfigRetrofit instead builds a fresh client with no cache on each call. The shared client is
 * created when the class is first loaded, so Common.context must already be set by then.
 * resetNetwork swaps the client, which affects only Retrofits built afterwards.
 */
package cn.peltevan.gacha.network;

import cn.peltevan.common.Common;
import cn.peltevan.gacha.network.api.ApplicationApi;
import cn.peltevan.gacha.network.api.BannerApi;
import cn.peltevan.gacha.network.api.ComicApi;
import cn.peltevan.gacha.network.api.ConfigApi;
import cn.peltevan.gacha.network.api.GQuanApi;
import cn.peltevan.gacha.network.api.GameApi;
import cn.peltevan.gacha.network.api.InformationApi;
import cn.peltevan.gacha.network.api.MediaApi;
import cn.peltevan.gacha.network.api.PortalApi;
import cn.peltevan.gacha.network.api.SearchApi;
import cn.peltevan.gacha.network.api.UserApi;
import cn.peltevan.gacha.network.api.VideoApi;
import cn.peltevan.gacha.network.interceptor.CacheInterceptor;
import cn.peltevan.gacha.network.interceptor.HeaderIntercepter;
import cn.peltevan.gacha.network.interceptor.LogIntercepter;
import cn.peltevan.gacha.network.interceptor.NormalHeaderIntercepter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;

import standin.ApiStandIn;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Network {

  /**
   * Timeouts in seconds, applied to both clients.
   */
  private static final int CONNECT_TIMEOUT = 5;
  private static final int READ_TIMEOUT = 15;
  private static final int WRITE_TIMEOUT = 15;

  /**
   * Replaced by resetNetwork. Each getApi call reads it anew when newRetrofit builds its Retrofit.
   */
  private static OkHttpClient okHttpClient = initOkHttpClient();

  private Network() {

  }

  private static OkHttpClient initOkHttpClient() {
    File cacheFile = Common.context.getCacheDir();
    // A 10 MiB response cache (1024 * 1024 * 10 = 10,485,760 bytes) kept in the app's cache
    // directory.
    Cache cache = new Cache(cacheFile, 1024 * 1024 * 10);
    // OkHttp runs application interceptors (addInterceptor) in the order added, ahead of the
    // cache. Network interceptors, here the header one and then the cache rewrite, run only for
    // requests that actually reach the network, so a response served from the cache never passes
    // through them.
    return new OkHttpClient.Builder()
        .addNetworkInterceptor(HeaderIntercepter.create())
        .addInterceptor(LogIntercepter.create())
        .addInterceptor(CacheInterceptor.getBaseInterceptor())
        .addInterceptor(ApiStandIn.redirect())
        .addNetworkInterceptor(CacheInterceptor.getRewriteInterceptor())
        .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
        .cache(cache)
        .build();
  }

  /**
   * Differs from the shared client in its header interceptor and in having no disk cache and no
   * base cache interceptor. It is built anew on every call.
   */
  private static OkHttpClient initConfigOkHttpClient() {
    return new OkHttpClient.Builder()
        .addNetworkInterceptor(NormalHeaderIntercepter.create())
        .addInterceptor(LogIntercepter.create())
        .addInterceptor(ApiStandIn.redirect())
        .addNetworkInterceptor(CacheInterceptor.getRewriteInterceptor())
        .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
        .build();
  }

  /**
   * Wires the current shared client with Gson conversion and RxJava call adapters. An API object
   * made from it keeps that client even after resetNetwork.
   */
  public static Retrofit newRetrofit(String baseUrl) {
    return new Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build();
  }

  public static Retrofit newConfigRetrofit(String baseUrl) {
    return new Retrofit.Builder()
        .client(initConfigOkHttpClient())
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build();
  }

  /**
   * Interfaces already created keep the old client, so they must be fetched again to pick up the
   * new one.
   */
  public static void resetNetwork() {
    okHttpClient = initOkHttpClient();
  }

  /**
   * Builds a new Retrofit every time. Callers that reuse an API should hold on to the returned
   * object.
   */
  public static <T> T getApi(String baseUrl, Class<T> apiClass) {
    return newRetrofit(baseUrl).create(apiClass);
  }

  /** The api host: BASE_URL without its version, as the interfaces' paths begin with it. */
  private static <T> T getApi(Class<T> apiClass) {
    // For example, with a 30-character BASE_URL and a 3-character API_VERSION, the first 27
    // characters are kept. The cut goes by length alone, so BASE_URL must end with API_VERSION.
    return getApi(ApiUrls.BASE_URL.substring(0, ApiUrls.BASE_URL.length() - ApiUrls.API_VERSION.length()), apiClass);
  }

  public static UserApi getUserApi() {
    return getApi(UserApi.class);
  }

  public static GameApi getGameApi() {
    return getApi(GameApi.class);
  }

  public static GQuanApi getGQuanApi() {
    return getApi(GQuanApi.class);
  }

  public static InformationApi getInformationApi() {
    return getApi(InformationApi.class);
  }

  public static MediaApi getMediaApi() {
    return getApi(MediaApi.class);
  }

  public static SearchApi getSearchApi() {
    return getApi(SearchApi.class);
  }

  public static PortalApi getPotalApi() {
    return getApi(PortalApi.class);
  }

  /**
   * Goes through the shared client like the other getters, not through newConfigRetrofit.
   */
  public static ConfigApi getConfigApi() {
    return getApi(ConfigApi.class);
  }

  public static BannerApi getBannerApi() {
    return getApi(BannerApi.class);
  }

  public static ApplicationApi getApplicationApi() {
    return getApi(ApplicationApi.class);
  }

  public static ComicApi getComicApi() {
    return getApi(ComicApi.class);
  }

  /**
   * The only getter given an explicit base URL, so its paths are resolved against ApiUrls.VIDEO
   * without trimming.
   */
  public static VideoApi getVideoApi() {
    return getApi(ApiUrls.VIDEO, VideoApi.class);
  }

  public static void getString(String url, Callback callback) {
    Request request = new Request.Builder().url(url).build();
    // Asynchronous: the callback runs on an OkHttp worker thread, not the UI thread.
    okHttpClient.newCall(request).enqueue(callback);
  }

  /**
   * Blocks until the response arrives, so it must not run on Android's main thread. It returns
   * null when the call throws IOException, and the caller owns the stream and must close it.
   */
  public static InputStream getInput(String url) {
    Request request = new Request.Builder().url(url).build();
    InputStream body = null;
    try {
      body = okHttpClient.newCall(request).execute().body().byteStream();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return body;
  }

}
