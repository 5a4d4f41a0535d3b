/*
 * Fills the members of a LiveReplayActivity from one supertype injector and eleven providers,
 * which cover the presenters, the playback helper, a cache and a list layout manager. The
 * constructor and the static create factory take the same twelve arguments in the same order and
 * store each one unchanged. injectMembers rejects a null target, injects the BaseDaggerActivity
 * fields first through the supertype injector, then assigns each activity field from its
 * provider's get() in declaration order. Because the fields are assigned directly, they have to be
 * visible to this class in the same package. Adding an injected field means adding a provider
 * field, a constructor and create parameter, and an assignment, all in matching order.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.support.v7.widget.LinearLayoutManager;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.gacha.gululive.base.BaseDaggerActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.components.VideoPlayBackHelper;
import cn.peltevan.gacha.gululive.presenters.ChatRoomPresenter;
import cn.peltevan.gacha.gululive.presenters.ConfigPresenter;
import cn.peltevan.gacha.gululive.presenters.FollowPresenter;
import cn.peltevan.gacha.gululive.presenters.GiftPresenter;
import cn.peltevan.gacha.gululive.presenters.LivePlayingPresenter;
import cn.peltevan.gacha.gululive.presenters.LivingStatusPresenter;
import cn.peltevan.gacha.gululive.presenters.PlayBackVideoDetailPresenter;
import cn.peltevan.gacha.gululive.presenters.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveReplayActivity_MembersInjector implements MembersInjector<LiveReplayActivity> {

    /**
     * Handles the fields inherited from BaseDaggerActivity; it is invoked before any
     * replay-specific field is set.
     */
    private final MembersInjector<BaseDaggerActivity<LiveComponent>> supertypeInjector;

    private final Provider<ConfigPresenter> configPresenterProvider;

    private final Provider<VideoPlayBackHelper> videoPlayBackHelperProvider;

    /**
     * Feeds the activity's followerPresenter field, whose name differs from the FollowPresenter
     * type it holds.
     */
    private final Provider<FollowPresenter> followerPresenterProvider;

    private final Provider<UserInfoPresenter> userInfoPresenterProvider;

    private final Provider<LivingStatusPresenter> livingStatusPresenterProvider;

    private final Provider<GiftPresenter> giftPresenterProvider;

    private final Provider<LivePlayingPresenter> livePlayingPresenterProvider;

    /**
     * Supplies the cache object assigned to the activity's aCache field.
     */
    private final Provider<ACache> aCacheProvider;

    /**
     * Supplies the layout manager assigned directly to the activity, rather than one created
     * inside it.
     */
    private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

    private final Provider<ChatRoomPresenter> chatRoomPresenterProvider;

    private final Provider<PlayBackVideoDetailPresenter> playBackVideoDetailPresenterProvider;

    public LiveReplayActivity_MembersInjector(
            MembersInjector<BaseDaggerActivity<LiveComponent>> supertypeInjector,
            Provider<ConfigPresenter> configPresenterProvider,
            Provider<VideoPlayBackHelper> videoPlayBackHelperProvider,
            Provider<FollowPresenter> followerPresenterProvider,
            Provider<UserInfoPresenter> userInfoPresenterProvider,
            Provider<LivingStatusPresenter> livingStatusPresenterProvider,
            Provider<GiftPresenter> giftPresenterProvider,
            Provider<LivePlayingPresenter> livePlayingPresenterProvider,
            Provider<ACache> aCacheProvider,
            Provider<LinearLayoutManager> linearLayoutManagerProvider,
            Provider<ChatRoomPresenter> chatRoomPresenterProvider,
            Provider<PlayBackVideoDetailPresenter> playBackVideoDetailPresenterProvider) {
        // Each assert checks its argument only when Java assertions are enabled; otherwise a null
        // provider fails later, at its get() call in injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert configPresenterProvider != null;
        this.configPresenterProvider = configPresenterProvider;
        assert videoPlayBackHelperProvider != null;
        this.videoPlayBackHelperProvider = videoPlayBackHelperProvider;
        assert followerPresenterProvider != null;
        this.followerPresenterProvider = followerPresenterProvider;
        assert userInfoPresenterProvider != null;
        this.userInfoPresenterProvider = userInfoPresenterProvider;
        assert livingStatusPresenterProvider != null;
        this.livingStatusPresenterProvider = livingStatusPresenterProvider;
        assert giftPresenterProvider != null;
        this.giftPresenterProvider = giftPresenterProvider;
        assert livePlayingPresenterProvider != null;
        this.livePlayingPresenterProvider = livePlayingPresenterProvider;
        assert aCacheProvider != null;
        this.aCacheProvider = aCacheProvider;
        assert linearLayoutManagerProvider != null;
        this.linearLayoutManagerProvider = linearLayoutManagerProvider;
        assert chatRoomPresenterProvider != null;
        this.chatRoomPresenterProvider = chatRoomPresenterProvider;
        assert playBackVideoDetailPresenterProvider != null;
        this.playBackVideoDetailPresenterProvider = playBackVideoDetailPresenterProvider;
    }

    @Override
    public void injectMembers(LiveReplayActivity instance) {
        // A null target is rejected before any provider is asked for an instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields go first, so the base-class state is in place before the replay fields
        // are set.
        supertypeInjector.injectMembers(instance);
        // Each provider is queried once per injection; whether get() returns a shared or a fresh
        // instance depends on how that provider is bound.
        instance.configPresenter = configPresenterProvider.get();
        instance.videoPlayBackHelper = videoPlayBackHelperProvider.get();
        instance.followerPresenter = followerPresenterProvider.get();
        instance.userInfoPresenter = userInfoPresenterProvider.get();
        instance.livingStatusPresenter = livingStatusPresenterProvider.get();
        instance.giftPresenter = giftPresenterProvider.get();
        instance.livePlayingPresenter = livePlayingPresenterProvider.get();
        instance.aCache = aCacheProvider.get();
        instance.linearLayoutManager = linearLayoutManagerProvider.get();
        instance.chatRoomPresenter = chatRoomPresenterProvider.get();
        instance.playBackVideoDetailPresenter = playBackVideoDetailPresenterProvider.get();
    }

    /**
     * Builds the injector with exactly the constructor's arguments in the same order, so a
     * reordered argument would assign a provider to the wrong field.
     */
    public static MembersInjector<LiveReplayActivity> create(
            MembersInjector<BaseDaggerActivity<LiveComponent>> supertypeInjector,
            Provider<ConfigPresenter> configPresenterProvider,
            Provider<VideoPlayBackHelper> videoPlayBackHelperProvider,
            Provider<FollowPresenter> followerPresenterProvider,
            Provider<UserInfoPresenter> userInfoPresenterProvider,
            Provider<LivingStatusPresenter> livingStatusPresenterProvider,
            Provider<GiftPresenter> giftPresenterProvider,
            Provider<LivePlayingPresenter> livePlayingPresenterProvider,
            Provider<ACache> aCacheProvider,
            Provider<LinearLayoutManager> linearLayoutManagerProvider,
            Provider<ChatRoomPresenter> chatRoomPresenterProvider,
            Provider<PlayBackVideoDetailPresenter> playBackVideoDetailPresenterProvider) {
        return new LiveReplayActivity_MembersInjector(supertypeInjector,
                configPresenterProvider, videoPlayBackHelperProvider, followerPresenterProvider,
                userInfoPresenterProvider, livingStatusPresenterProvider, giftPresenterProvider,
                livePlayingPresenterProvider, aCacheProvider, linearLayoutManagerProvider,
                chatRoomPresenterProvider, playBackVideoDetailPresenterProvider);
    }
}
