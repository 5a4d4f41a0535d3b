/*
 * Fills the four injected fields of FanListActivity from their providers, after first letting the
 * injector for the RefreshActivity base type fill the inherited fields. The create factory and the
 * constructor only store the five collaborators, and injectMembers is the only step that reads
 * from them.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.gacha.gululive.base.RefreshActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.ConfigPresenter;
import cn.peltevan.gacha.gululive.presenters.FollowerPresenter;

import com.peltevan.basedomain.usecase.UserDataUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FanListActivity_MembersInjector
        implements MembersInjector<FanListActivity> {
    /**
     * Fills the fields declared on the base class, and runs before any subclass field is set.
     */
    private final MembersInjector<RefreshActivity<LiveComponent>> supertypeInjector;
    private final Provider<FollowerPresenter> followerPresenterProvider;
    private final Provider<UserDataUseCase> userDataUseCaseProvider;
    private final Provider<ConfigPresenter> configPresenterProvider;
    private final Provider<ACache> aCacheProvider;

    public FanListActivity_MembersInjector(
            MembersInjector<RefreshActivity<LiveComponent>> supertypeInjector,
            Provider<FollowerPresenter> followerPresenterProvider,
            Provider<UserDataUseCase> userDataUseCaseProvider,
            Provider<ConfigPresenter> configPresenterProvider,
            Provider<ACache> aCacheProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider shows
        // up later, as a NullPointerException on the first injectMembers call.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert followerPresenterProvider != null;
        this.followerPresenterProvider = followerPresenterProvider;
        assert userDataUseCaseProvider != null;
        this.userDataUseCaseProvider = userDataUseCaseProvider;
        assert configPresenterProvider != null;
        this.configPresenterProvider = configPresenterProvider;
        assert aCacheProvider != null;
        this.aCacheProvider = aCacheProvider;
    }

    @Override
    public void injectMembers(FanListActivity instance) {
        // A null target is rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Each field takes whatever its provider returns at this call; whether that is a shared or
        // a new instance depends on the provider's binding.
        instance.followerPresenter = followerPresenterProvider.get();
        instance.userDataUseCase = userDataUseCaseProvider.get();
        instance.configPresenter = configPresenterProvider.get();
        instance.aCache = aCacheProvider.get();
    }

    /**
     * Static factory equivalent to the constructor, with the same argument order.
     */
    public static MembersInjector<FanListActivity> create(
            MembersInjector<RefreshActivity<LiveComponent>> supertypeInjector,
            Provider<FollowerPresenter> followerPresenterProvider,
            Provider<UserDataUseCase> userDataUseCaseProvider,
            Provider<ConfigPresenter> configPresenterProvider,
            Provider<ACache> aCacheProvider) {
        return new FanListActivity_MembersInjector(
                supertypeInjector,
                followerPresenterProvider,
                userDataUseCaseProvider,
                configPresenterProvider,
                aCacheProvider);
    }
}
