/*
 * Base presenter that passes shared app state to subclasses and tracks their Rx subscriptions. The
 * constructor copies the context, the account cache and the lifecycle providers from a
 * PresenterProvide, then attaches the activity or fragment provider as the view. Subclasses hand
 * their work to addSubscription, so that detachView or release can cancel all of it together.
 */
package cn.peltevan.gacha.gululive.presenters;

import android.content.Context;

import cn.peltevan.gacha.base.rx.RxUtils;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gululive.view.interfaces.MvpView;

import com.peltevan.basedomain.cache.AccountCache;
import com.trello.rxlifecycle.ActivityLifecycleProvider;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BaseRxLifePresenter<V extends MvpView> extends MvpBasePresenter<V> {

    protected ActivityLifecycleProvider activityProvide;

    protected FragmentLifecycleProvider fragmentLifecycleProvider;

    protected AccountCache mAccountCache;
    protected Context context;

    protected CompositeSubscription mCompositeSubscription;

    public BaseRxLifePresenter(PresenterProvide presenterProvide) {
        this.context = presenterProvide.getContext();
        this.mAccountCache = presenterProvide.getAccountCache();
        this.activityProvide = presenterProvide.getActivityLifecycleProvider();
        this.fragmentLifecycleProvider = presenterProvide.getFragmentLifecycleProvider();

        this
                .mCompositeSubscription = new CompositeSubscription();

        // The activity provider wins when both exist; when both are null, nothing is attached
        // here.
        if (activityProvide != null)
            this.attachView((V) this.activityProvide);
        else if (fragmentLifecycleProvider != null)
            this.attachView((V) this.fragmentLifecycleProvider);
    }

    public boolean isLogin () {
        return this.mAccountCache.isLogin();
    }

    public void login(boolean isShowDialog) {

    }

    public void logout() {

    }

    protected void addSubscription(Subscription subscription) {
        // A CompositeSubscription that has already been unsubscribed also unsubscribes anything
        // added to it later, so the field is first replaced with whatever RxUtils returns for it.
        this.mCompositeSubscription = RxUtils.getNewCompositeSubIfUnsubscribed(mCompositeSubscription);
        this.mCompositeSubscription.add(subscription);
    }

    protected void unsubscribeSubscription() {
        if (this.mCompositeSubscription != null)
            this.mCompositeSubscription.unsubscribe();
    }

    @Override
    public void detachView() {
        super.detachView();
        // This cancels every subscription added through addSubscription; later adds depend on the
        // replacement step in that method.
        unsubscribeSubscription();
    }

    public void release(){
        RxUtils.unsubscribeIfNotNull(mCompositeSubscription);
    }
}
