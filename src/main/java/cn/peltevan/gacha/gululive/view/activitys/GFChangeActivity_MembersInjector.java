/*
 * Dagger members injector that fills GFChangeActivity's @Inject field: injectMembers first runs
 * the injector for the base class, then assigns gfChangePresenter from its provider.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import cn.peltevan.gacha.gululive.base.BaseToolBarActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.GFChangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GFChangeActivity_MembersInjector implements MembersInjector<GFChangeActivity> {
    private final MembersInjector<BaseToolBarActivity<LiveComponent>> supertypeInjector;
    private final Provider<GFChangePresenter> gfChangePresenterProvider;

    public GFChangeActivity_MembersInjector(
            MembersInjector<BaseToolBarActivity<LiveComponent>> supertypeInjector,
            Provider<GFChangePresenter> gfChangePresenterProvider) {
        // These asserts only check for null when the JVM runs with assertions enabled.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert gfChangePresenterProvider != null;
        this.gfChangePresenterProvider = gfChangePresenterProvider;
    }

    @Override
    public void injectMembers(GFChangeActivity instance) {
        // A null activity is rejected before any injection takes place.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields of the base class are injected before this class's own field.
        supertypeInjector.injectMembers(instance);
        // Whether this yields a new presenter or a shared one depends on how the provider is
        // bound.
        instance.gfChangePresenter = gfChangePresenterProvider.get();
    }

    /**
     * Static factory that wraps the constructor.
     */
    public static MembersInjector<GFChangeActivity> create(
            MembersInjector<BaseToolBarActivity<LiveComponent>> supertypeInjector,
            Provider<GFChangePresenter> gfChangePresenterProvider) {
        return new GFChangeActivity_MembersInjector(supertypeInjector, gfChangePresenterProvider);
    }
}
