/*
 * A Dagger subcomponent listing the live-streaming activities and fragments whose @Inject fields
 * it can fill. A screen gets this component from its parent graph and passes itself to the inject
 * overload for its own type. Its injected fields stay null until that call has run. Dagger picks
 * the overload by the argument's declared type at compile time, so each screen type that has
 * injected fields needs its own entry here.
 */
package cn.peltevan.gacha.gululive.components;

import cn.peltevan.gacha.dagger.base.BaseComponent;
import cn.peltevan.gacha.gululive.qnstreaming.RecordScreenActivity;
import cn.peltevan.gacha.gululive.view.activitys.DescriptionActivity;
import cn.peltevan.gacha.gululive.view.activitys.FanListActivity;
import cn.peltevan.gacha.gululive.view.activitys.GDBuyActivity;
import cn.peltevan.gacha.gululive.view.activitys.GDRechargeActivity;
import cn.peltevan.gacha.gululive.view.activitys.GFChangeActivity;
import cn.peltevan.gacha.gululive.view.activitys.GuluEntertainmentActivity;
import cn.peltevan.gacha.gululive.view.activitys.HisHomeLiveActivity;
import cn.peltevan.gacha.gululive.view.activitys.HisLiveHomeActivity;
import cn.peltevan.gacha.gululive.view.activitys.HisPlaybackListActivity;
import cn.peltevan.gacha.gululive.view.activitys.HomeRankActivity;
import cn.peltevan.gacha.gululive.view.activitys.LivePersonCenterActivity;
import cn.peltevan.gacha.gululive.view.activitys.LivePlayBackActivity;
import cn.peltevan.gacha.gululive.view.activitys.LivePlayingActivity;
import cn.peltevan.gacha.gululive.view.activitys.LiveReplayActivity;
import cn.peltevan.gacha.gululive.view.activitys.LiveWebViewActivity;
import cn.peltevan.gacha.gululive.view.activitys.LivingStartActivity;
import cn.peltevan.gacha.gululive.view.activitys.ObsLiveActivity;
import cn.peltevan.gacha.gululive.view.activitys.PlaybackListActivity;
import cn.peltevan.gacha.gululive.view.activitys.RankActivity;
import cn.peltevan.gacha.gululive.view.activitys.StreamingBaseActivity;
import cn.peltevan.gacha.gululive.view.activitys.SubscribedListActivity;
import cn.peltevan.gacha.gululive.view.fragments.ChatFragment;
import cn.peltevan.gacha.gululive.view.fragments.DayRankFragment;
import cn.peltevan.gacha.gululive.view.fragments.EntertainmentLiveListFragment;
import cn.peltevan.gacha.gululive.view.fragments.FansMostFragment;
import cn.peltevan.gacha.gululive.view.fragments.LiveCateFragment;
import cn.peltevan.gacha.gululive.view.fragments.LivePlayingFragment;
import cn.peltevan.gacha.gululive.view.fragments.RechargeFragment;
import cn.peltevan.gacha.gululive.view.fragments.RechargeResultFragment;
import cn.peltevan.gacha.gululive.view.fragments.RichestRankFragment;
import cn.peltevan.gacha.gululive.view.fragments.RoomRankFragment;
import cn.peltevan.gacha.gululive.view.fragments.TotalRankFragment;
import cn.peltevan.gacha.module.self.home.HisLiveHomeFragment;

import dagger.Subcomponent;

/**
 * Child of ActivityComponent and FragmentComponent that injects the live screens.
 */
@Subcomponent
public interface LiveComponent extends BaseComponent {
    /**
     * Each overload fills only the members declared in the parameter's class and its superclasses;
     * a subclass passed here keeps its own fields unset.
     */
    void inject(GuluEntertainmentActivity activity);

    void inject(EntertainmentLiveListFragment fragment);

    void inject(LiveCateFragment fragment);

    void inject(LivePersonCenterActivity activity);

    void inject(SubscribedListActivity activity);

    void inject(FanListActivity activity);

    void inject(HisLiveHomeActivity activity);

    void inject(RankActivity activity);

    void inject(LivePlayingActivity activity);

    void inject(LivePlayingFragment fragment);

    void inject(ObsLiveActivity activity);

    void inject(FansMostFragment fragment);

    void inject(RichestRankFragment fragment);

    void inject(HomeRankActivity activity);

    void inject(GDBuyActivity activity);

    void inject(GDRechargeActivity activity);

    void inject(RechargeFragment fragment);

    void inject(RechargeResultFragment fragment);

    void inject(GFChangeActivity activity);

    void inject(LiveWebViewActivity activity);

    void inject(DayRankFragment fragment);

    void inject(TotalRankFragment fragment);

    void inject(LivePlayBackActivity activity);

    void inject(PlaybackListActivity activity);

    void inject(HisPlaybackListActivity activity);

    /**
     * This fragment comes from the self/home module rather than the live package, yet it is
     * injected from this same graph.
     */
    void inject(HisLiveHomeFragment fragment);

    void inject(LiveReplayActivity activity);

    void inject(ChatFragment fragment);

    void inject(RoomRankFragment fragment);

    void inject(DescriptionActivity activity);

    void inject(HisHomeLiveActivity activity);

    void inject(LivingStartActivity activity);

    /**
     * Only StreamingBaseActivity's own injected members are filled through this entry; a subclass
     * needs its own overload, as RecordScreenActivity has below.
     */
    void inject(StreamingBaseActivity activity);

    /**
     * For RecordScreenActivity this sets the six fields handled by
     * RecordScreenActivity_MembersInjector, each from this component's bindings.
     */
    void inject(RecordScreenActivity activity);
}
