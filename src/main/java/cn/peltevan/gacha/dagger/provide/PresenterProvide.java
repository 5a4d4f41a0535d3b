/*
 * Holds the account cache, a Context and the lifecycle providers that presenters need, filled once
 * in the constructor and exposed only through getters. Either lifecycle provider may be null;
 * FragmentModule, for instance, passes the fragment provider and null for the activity one.
 */
package cn.peltevan.gacha.dagger.provide;

import android.content.Context;

import com.peltevan.basedomain.cache.AccountCache;
import com.trello.rxlifecycle.ActivityLifecycleProvider;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

public class PresenterProvide {
    private AccountCache accountCache;
    private Context context;
    private ActivityLifecycleProvider activityLifecycleProvider;
    private FragmentLifecycleProvider fragmentLifecycleProvider;

    /**
     * Mind the argument order: the fragment lifecycle provider comes before the activity one.
     */
    public PresenterProvide(AccountCache accountCache, Context context, FragmentLifecycleProvider fragmentLifecycleProvider, ActivityLifecycleProvider activityLifecycleProvider) {
        this.accountCache = accountCache;
        this.context = context;
        this.activityLifecycleProvider = activityLifecycleProvider;
        this.fragmentLifecycleProvider = fragmentLifecycleProvider;
    }

    public AccountCache getAccountCache() {
        return accountCache;
    }


    public ActivityLifecycleProvider getActivityLifecycleProvider() {
        return activityLifecycleProvider;
    }

    public FragmentLifecycleProvider getFragmentLifecycleProvider() {
        return fragmentLifecycleProvider;
    }

    public Context getContext() {
        return context;
    }
}
