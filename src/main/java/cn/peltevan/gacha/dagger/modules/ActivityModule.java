/*
 * Dagger module that builds one PresenterProvide per activity scope from the account cache and the
 * given lifecycle provider.
 */
package cn.peltevan.gacha.dagger.modules;

import android.app.Activity;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.dagger.scope.ActivityScope;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import dagger.Provides;

@dagger.Module
public class ActivityModule {
    private ActivityLifecycleProvider provider;

    public ActivityModule(ActivityLifecycleProvider provider) {
        this.provider = provider;
    }

    /**
     * The provider is cast to Activity, so it must be an activity; any other provider throws
     * ClassCastException here.
     */
    @ActivityScope
    @Provides
    PresenterProvide getPresenterProvide(AccountCache accountCache) {
        // The fragment lifecycle provider is null here; consumers use the activity provider.
        return new PresenterProvide(accountCache, (Activity) provider, null, provider);
    }
}
