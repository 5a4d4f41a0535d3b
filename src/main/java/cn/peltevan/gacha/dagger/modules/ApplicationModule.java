/*
 * Dagger module that supplies app-wide objects from the held GuluguluApp: its application Context,
 * and a Gson, LinearLayoutManager and ACache built on that Context. It also supplies a web socket
 * URL read from the cached app config. Only the Context is ApplicationScope; the other methods run
 * again on every request.
 */
package cn.peltevan.gacha.dagger.modules;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.GuluguluApp;

import com.google.gson.Gson;
import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.dagger.qualifier.ContextLevel;
import com.peltevan.basedomain.dagger.qualifier.StringType;
import com.peltevan.basedomain.dagger.scope.ApplicationScope;
import com.peltevan.basedomain.entity.AppLiveConfig;

import dagger.Provides;

@dagger.Module
public class ApplicationModule {
    private GuluguluApp app;

    public ApplicationModule(GuluguluApp app) {
        this.app = app;
    }

    @ApplicationScope
    @Provides
    @ContextLevel("Application")
    public Context provideContext() {
        return app.getApplicationContext();
    }

    @Provides
    public Gson provideGson() {
        return new Gson();
    }

    @Provides
    public LinearLayoutManager provideLayoutManager(@ContextLevel("Application") Context context) {
        return new LinearLayoutManager(context);
    }

    @Provides
    public ACache provideAcache(@ContextLevel("Application") Context context) {
        return ACache.get(context);
    }

    @Provides
    @StringType("wsUrl")
    public String provideWebSocketUrl(ACache aCache) {
        // A single space is the fallback, returned when no config is cached, when its chat server
        // name is null, or when the cached object is not an AppLiveConfig.
        String url = " ";
        try {
            AppLiveConfig config = (AppLiveConfig) aCache.getAsObject(Constant.KEY_APP_CONFIG);
            if (config != null && config.getChatServerName() != null) {
                url = config.getChatServerName();
            }
        } catch (ClassCastException e) {
            // The cast failure is only logged, and the one-space fallback stands.
            LogUtil.e("------provideWebSocketUrl Exception  is " + e);

        }
        return url;
    }
}
