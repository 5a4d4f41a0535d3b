/*
 * Hands out Retrofit API proxies, caching one Retrofit per base URL in static fields and building
 * each lazily on first use. The normal and passport APIs reuse their cached instance until
 * resetApi or resetApiService replaces or clears it. Config APIs get a fresh Retrofit on each
 * call.
 */
package cn.peltevan.gacha.api;

import cn.peltevan.gacha.api.api.PassportApi;
import cn.peltevan.gacha.network.Network;

import retrofit2.Retrofit;

public class ApiService {

    private static Retrofit sRetrofit;
    private static Retrofit sTestRetrofit;
    private static Retrofit sPassportRetrofit;
    private static Retrofit sConfigRetrofit;

    /**
     * isTest 参数不再使用，始终返回正式接口
     */
    public static <T> T getApi(Class<T> apiClass,boolean isTest){
        return getFormalApi(apiClass);
    }

    public static <T> T getApi(Class<T> apiClass){
        return getFormalApi(apiClass);
    }


    public static PassportApi getPassportApi() {
        if (sPassportRetrofit == null) {
            sPassportRetrofit = Network.newRetrofit(ApiConfig.PASSPORT_BASE_URL);
        }
        return sPassportRetrofit.create(PassportApi.class);
    }

    public static <T> T getConfigApi(Class<T> apiClazz) {
        // Rebuilt on every call and pointed at the fixed official URL, not at apiBaseUrl.
        sConfigRetrofit = Network.newConfigRetrofit(ApiConfig.OFFICIAL_BASE_URL);
        return sConfigRetrofit.create(apiClazz);

    }

    private static <T> T getFormalApi(Class<T> apiClazz) {
        if (sRetrofit == null) {
            sRetrofit = Network.newRetrofit(ApiConfig.apiBaseUrl);
        }
        return sRetrofit.create(apiClazz);
    }

    public static void resetApi(){
        // Rebuilds at once from the current apiBaseUrl, so later getApi calls use a changed base
        // URL.
        sRetrofit= Network.newRetrofit(ApiConfig.apiBaseUrl);
    }





    private static <T> T getTestApi(Class<T> apiClazz) {
        if (sTestRetrofit == null) {
            sTestRetrofit = Network.newRetrofit(ApiConfig.TEST_BASE_URL);
        }
        return sTestRetrofit.create(apiClazz);
    }


    /**
     * 重置接口服务
     */
    public static void resetApiService() {
        // Clears the cached network setup first; the nulled instances are then rebuilt lazily on
        // their next use.
        Network.resetNetwork();
        sRetrofit = null;
        sTestRetrofit = null;
        sPassportRetrofit = null;
    }

}
