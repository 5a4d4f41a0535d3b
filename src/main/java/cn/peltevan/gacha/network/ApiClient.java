package cn.peltevan.gacha.network;

import cn.peltevan.gacha.network.api.BannerApi;
import cn.peltevan.gacha.network.api.GQuanApi;

/**
 * The API services of the daily pages, one client for the app: each is the retrofit service that
 * {@link Network} builds (its OkHttp client and RxJava call adapter).
 */
public class ApiClient {

    private static final ApiClient INSTANCE = new ApiClient();

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /** The forums' topics (the picture square lists and likes them). */
    public GQuanApi getTopicApi() {
        return Network.getGQuanApi();
    }

    public BannerApi getBannerApi() {
        return Network.getBannerApi();
    }
}
