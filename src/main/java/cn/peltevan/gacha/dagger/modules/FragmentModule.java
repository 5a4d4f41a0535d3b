/*
 * Dagger module for fragment-level objects, built around one FragmentLifecycleProvider that the
 * code casts to a support Fragment. It supplies the host activity as Context, the provider itself,
 * and a PresenterProvide, each kept once per FragmentScope.
 */
package cn.peltevan.gacha.dagger.modules;

import android.content.Context;
import android.support.v4.app.Fragment;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.dagger.qualifier.ContextLevel;
import com.peltevan.basedomain.dagger.scope.ActivityScope;
import com.peltevan.basedomain.dagger.scope.FragmentScope;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import dagger.Provides;

@dagger.Module
public class FragmentModule {
    private FragmentLifecycleProvider provider;

    public FragmentModule(FragmentLifecycleProvider provider) {
        this.provider = provider;
    }

    @FragmentScope
    @Provides
    @ContextLevel("Fragment")
    Context proviedContext() {
        // Throws ClassCastException if the provider is not a support Fragment; getActivity is null
        // while the fragment is detached.
        return ((Fragment) provider).getActivity();
    }

    @FragmentScope
    @Provides
    FragmentLifecycleProvider providerFragmentProvider() {
        return provider;
    }

    @FragmentScope
    @Provides
    PresenterProvide getPresenterProvide(AccountCache accountCache) {
        return new PresenterProvide(accountCache, ((Fragment) provider).getActivity(), provider, null);
    }

}
