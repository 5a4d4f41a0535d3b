/*
 * Holds the server base URLs and the API version string. Only apiBaseUrl is mutable. ApiService
 * reads it only when building its cached Retrofit, so a change takes effect after resetApi or
 * resetApiService.
 */
package cn.peltevan.gacha.api;

public class ApiConfig {

    public static final boolean TEST=true;
    public static String apiBaseUrl = "http://api.appserver.example/";
    public static final String API_VERSION = "1.3";

    public static final String TEST_BASE_URL = "http://test.api.appserver.example/";//测试地址
    public static final String OFFICIAL_BASE_URL = "http://api.appserver.example/";//正式地址
    public static final String VIDEO_BASE_URL = "http://video.api.appserver.example/";
    public static final String REVIEW_BASE_URL = "http://review.api.appserver.example/";
    public static final String PASSPORT_BASE_URL = "https://passportapi.accounts.example/";
    public static final String BILLING_BASE_URL = "https://billingapi.accounts.example/";

}
