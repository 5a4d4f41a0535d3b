/*
 * Fills the members of a LivePlayingActivity: the supertype injector first handles the inherited
 * BaseDaggerActivity fields, then playRoomPresenter is set from its provider.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import cn.peltevan.gacha.gululive.base.BaseDaggerActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.PlayRoomPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePlayingActivity_MembersInjector implements MembersInjector<LivePlayingActivity> {

    private final MembersInjector<BaseDaggerActivity<LiveComponent>> supertypeInjector;
    private final Provider<PlayRoomPresenter> playRoomPresenterProvider;

    public LivePlayingActivity_MembersInjector(
            MembersInjector<BaseDaggerActivity<LiveComponent>> supertypeInjector,
            Provider<PlayRoomPresenter> playRoomPresenterProvider) {
        // These asserts only run when Java assertions are enabled; otherwise a null provider fails
        // later, inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert playRoomPresenterProvider != null;
        this.playRoomPresenterProvider = playRoomPresenterProvider;
    }

    @Override
    public void injectMembers(LivePlayingActivity instance) {
        // A null target fails immediately, before either injector is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields are injected before the subclass field, matching the class hierarchy order.
        supertypeInjector.injectMembers(instance);
        instance.playRoomPresenter = playRoomPresenterProvider.get();
    }

    public static MembersInjector<LivePlayingActivity> create(
            MembersInjector<BaseDaggerActivity<LiveComponent>> supertypeInjector,
            Provider<PlayRoomPresenter> playRoomPresenterProvider) {
        return new LivePlayingActivity_MembersInjector(supertypeInjector, playRoomPresenterProvider);
    }
}
