/*
 * Builds the app's object graph with Dagger. The Builder collects an ApplicationModule and an
 * ApiModule, and the constructor runs initialize once. That chain goes from Context through
 * caches, interceptors and RetrofitHelper to one repository for each domain interface.
 * provideActivityComponent and provideFragmentComponent then open child components, and each child
 * adds a PresenterProvide of its own. Each child's provideLiveComponent returns a
 * LiveComponentImpl that turns those repositories into use cases and presenters, and its inject
 * methods fill screen fields through MembersInjector objects. Providers wrapped in ScopedProvider
 * return one instance for each owning component; the others build a new object on every get.
 */
package cn.peltevan.gacha.dagger.component;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.dagger.modules.ActivityModule;
import cn.peltevan.gacha.dagger.modules.ActivityModule_GetPresenterProvideFactory;
import cn.peltevan.gacha.dagger.modules.ApplicationModule;
import cn.peltevan.gacha.dagger.modules.ApplicationModule_ProvideAcacheFactory;
import cn.peltevan.gacha.dagger.modules.ApplicationModule_ProvideContextFactory;
import cn.peltevan.gacha.dagger.modules.ApplicationModule_ProvideGsonFactory;
import cn.peltevan.gacha.dagger.modules.ApplicationModule_ProvideLayoutManagerFactory;
import cn.peltevan.gacha.dagger.modules.ApplicationModule_ProvideWebSocketUrlFactory;
import cn.peltevan.gacha.dagger.modules.FragmentModule;
import cn.peltevan.gacha.dagger.modules.FragmentModule_GetPresenterProvideFactory;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gululive.base.BaseDaggerActivity;
import cn.peltevan.gacha.gululive.base.BaseDaggerFragment;
import cn.peltevan.gacha.gululive.base.BaseToolBarActivity;
import cn.peltevan.gacha.gululive.base.PullToRefeshFragment;
import cn.peltevan.gacha.gululive.base.RefreshActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.components.VideoPlayBackHelper;
import cn.peltevan.gacha.gululive.components.VideoPlayBackHelper_Factory;
import cn.peltevan.gacha.gululive.presenters.CatePresenter;
import cn.peltevan.gacha.gululive.presenters.CatePresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.CharmRankPresenter;
import cn.peltevan.gacha.gululive.presenters.CharmRankPresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.ChatRoomPresenter;
import cn.peltevan.gacha.gululive.presenters.ChatRoomPresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.ConfigPresenter;
import cn.peltevan.gacha.gululive.presenters.ConfigPresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.EntertainmentListPresenter;
import cn.peltevan.gacha.gululive.presenters.EntertainmentListPresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.FollowPresenter;
import cn.peltevan.gacha.gululive.presenters.FollowPresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.FollowerPresenter;
import cn.peltevan.gacha.gululive.presenters.FollowerPresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.GDPresenter;
import cn.peltevan.gacha.gululive.presenters.GDPresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.GFChangePresenter;
import cn.peltevan.gacha.gululive.presenters.GFChangePresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.GiftPresenter;
import cn.peltevan.gacha.gululive.presenters.GiftPresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.HisHomePresenter;
import cn.peltevan.gacha.gululive.presenters.HisHomePresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.JoinInRoomPresenter;
import cn.peltevan.gacha.gululive.presenters.JoinInRoomPresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.LikePresenter;
import cn.peltevan.gacha.gululive.presenters.LikePresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.LivePlayingPresenter;
import cn.peltevan.gacha.gululive.presenters.LivePlayingPresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.LivePresenter;
import cn.peltevan.gacha.gululive.presenters.LivePresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.EndLivePresenter;
import cn.peltevan.gacha.gululive.presenters.EndLivePresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.GetRoomGDiamondsPresenter;
import cn.peltevan.gacha.gululive.presenters.GetRoomGDiamondsPresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.LivingLikeManager;
import cn.peltevan.gacha.gululive.presenters.LivingLikeManager_Factory;
import cn.peltevan.gacha.gululive.presenters.StartLivePresenter;
import cn.peltevan.gacha.gululive.presenters.StartLivePresenter_Factory;
import cn.peltevan.gacha.gululive.qnstreaming.RecordScreenActivity;
import cn.peltevan.gacha.gululive.qnstreaming.RecordScreenActivity_MembersInjector;
import cn.peltevan.gacha.gululive.view.activitys.LivingStartActivity;
import cn.peltevan.gacha.gululive.view.activitys.LivingStartActivity_MembersInjector;
import cn.peltevan.gacha.gululive.view.activitys.StreamingBaseActivity;
import cn.peltevan.gacha.gululive.view.activitys.StreamingBaseActivity_MembersInjector;
import cn.peltevan.gacha.gululive.presenters.LivingStatusPresenter;
import cn.peltevan.gacha.gululive.presenters.LivingStatusPresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.MyHomePresenter;
import cn.peltevan.gacha.gululive.presenters.MyHomePresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.MySubscribePresenter;
import cn.peltevan.gacha.gululive.presenters.MySubscribePresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.OnlinePersonPresenter;
import cn.peltevan.gacha.gululive.presenters.OnlinePersonPresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.PayPresenter;
import cn.peltevan.gacha.gululive.presenters.PayPresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.PlayBackVideoDetailPresenter;
import cn.peltevan.gacha.gululive.presenters.PlayBackVideoDetailPresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.PlayRoomPresenter;
import cn.peltevan.gacha.gululive.presenters.PlayRoomPresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.PlaybackPresenter;
import cn.peltevan.gacha.gululive.presenters.PlaybackPresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.RecentChatPresenter;
import cn.peltevan.gacha.gululive.presenters.RecentChatPresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.RechargeNotifyPresenter;
import cn.peltevan.gacha.gululive.presenters.RechargeNotifyPresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.RechargePresenter;
import cn.peltevan.gacha.gululive.presenters.RechargePresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.RichestRankPresenter;
import cn.peltevan.gacha.gululive.presenters.RichestRankPresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.RoomRankPresenter;
import cn.peltevan.gacha.gululive.presenters.RoomRankPresenter_Factory;
import cn.peltevan.gacha.gululive.presenters.UserInfoPresenter;
import cn.peltevan.gacha.gululive.presenters.UserInfoPresenter_Factory;
import cn.peltevan.gacha.gululive.view.activitys.DescriptionActivity;
import cn.peltevan.gacha.gululive.view.activitys.FanListActivity;
import cn.peltevan.gacha.gululive.view.activitys.FanListActivity_MembersInjector;
import cn.peltevan.gacha.gululive.view.activitys.GDBuyActivity;
import cn.peltevan.gacha.gululive.view.activitys.GDBuyActivity_MembersInjector;
import cn.peltevan.gacha.gululive.view.activitys.GDRechargeActivity;
import cn.peltevan.gacha.gululive.view.activitys.GDRechargeActivity_MembersInjector;
import cn.peltevan.gacha.gululive.view.activitys.GFChangeActivity;
import cn.peltevan.gacha.gululive.view.activitys.GFChangeActivity_MembersInjector;
import cn.peltevan.gacha.gululive.view.activitys.GuluEntertainmentActivity;
import cn.peltevan.gacha.gululive.view.activitys.GuluEntertainmentActivity_MembersInjector;
import cn.peltevan.gacha.gululive.view.activitys.HisHomeLiveActivity;
import cn.peltevan.gacha.gululive.view.activitys.HisHomeLiveActivity_MembersInjector;
import cn.peltevan.gacha.gululive.view.activitys.HisLiveHomeActivity;
import cn.peltevan.gacha.gululive.view.activitys.HisLiveHomeActivity_MembersInjector;
import cn.peltevan.gacha.gululive.view.activitys.HisPlaybackListActivity;
import cn.peltevan.gacha.gululive.view.activitys.HisPlaybackListActivity_MembersInjector;
import cn.peltevan.gacha.gululive.view.activitys.HomeRankActivity;
import cn.peltevan.gacha.gululive.view.activitys.LivePersonCenterActivity;
import cn.peltevan.gacha.gululive.view.activitys.LivePersonCenterActivity_MembersInjector;
import cn.peltevan.gacha.gululive.view.activitys.LivePlayBackActivity;
import cn.peltevan.gacha.gululive.view.activitys.LivePlayBackActivity_MembersInjector;
import cn.peltevan.gacha.gululive.view.activitys.LivePlayingActivity;
import cn.peltevan.gacha.gululive.view.activitys.LivePlayingActivity_MembersInjector;
import cn.peltevan.gacha.gululive.view.activitys.LiveReplayActivity;
import cn.peltevan.gacha.gululive.view.activitys.LiveReplayActivity_MembersInjector;
import cn.peltevan.gacha.gululive.view.activitys.LiveWebViewActivity;
import cn.peltevan.gacha.gululive.view.activitys.ObsLiveActivity;
import cn.peltevan.gacha.gululive.view.activitys.ObsLiveActivity_MembersInjector;
import cn.peltevan.gacha.gululive.view.activitys.PlaybackListActivity;
import cn.peltevan.gacha.gululive.view.activitys.PlaybackListActivity_MembersInjector;
import cn.peltevan.gacha.gululive.view.activitys.RankActivity;
import cn.peltevan.gacha.gululive.view.activitys.SubscribedListActivity;
import cn.peltevan.gacha.gululive.view.activitys.SubscribedListActivity_MembersInjector;
import cn.peltevan.gacha.gululive.view.fragments.ChatFragment;
import cn.peltevan.gacha.gululive.view.fragments.ChatFragment_MembersInjector;
import cn.peltevan.gacha.gululive.view.fragments.DayRankFragment;
import cn.peltevan.gacha.gululive.view.fragments.DayRankFragment_MembersInjector;
import cn.peltevan.gacha.gululive.view.fragments.EntertainmentLiveListFragment;
import cn.peltevan.gacha.gululive.view.fragments.EntertainmentLiveListFragment_MembersInjector;
import cn.peltevan.gacha.gululive.view.fragments.FansMostFragment;
import cn.peltevan.gacha.gululive.view.fragments.FansMostFragment_MembersInjector;
import cn.peltevan.gacha.gululive.view.fragments.LiveCateFragment;
import cn.peltevan.gacha.gululive.view.fragments.LiveCateFragment_MembersInjector;
import cn.peltevan.gacha.gululive.view.fragments.LivePlayingFragment;
import cn.peltevan.gacha.gululive.view.fragments.LivePlayingFragment_MembersInjector;
import cn.peltevan.gacha.gululive.view.fragments.RechargeFragment;
import cn.peltevan.gacha.gululive.view.fragments.RechargeFragment_MembersInjector;
import cn.peltevan.gacha.gululive.view.fragments.RechargeResultFragment;
import cn.peltevan.gacha.gululive.view.fragments.RichestRankFragment;
import cn.peltevan.gacha.gululive.view.fragments.RichestRankFragment_MembersInjector;
import cn.peltevan.gacha.gululive.view.fragments.RoomRankFragment;
import cn.peltevan.gacha.gululive.view.fragments.RoomRankFragment_MembersInjector;
import cn.peltevan.gacha.gululive.view.fragments.TotalRankFragment;
import cn.peltevan.gacha.gululive.view.fragments.TotalRankFragment_MembersInjector;
import cn.peltevan.gacha.module.self.home.HisLiveHomeFragment;
import cn.peltevan.gacha.module.self.home.HisLiveHomeFragment_MembersInjector;

import com.google.gson.Gson;
import com.peltevan.basedata.cache.ACache;
import com.peltevan.basedata.cache.AccountCacheImpl;
import com.peltevan.basedata.cache.AccountCacheImpl_Factory;
import com.peltevan.basedata.cache.DataCacheImpl;
import com.peltevan.basedata.cache.DataCacheImpl_Factory;
import com.peltevan.basedata.entity.mapper.EntityMapper_Factory;
import com.peltevan.basedata.module.ApiModule;
import com.peltevan.basedata.module.ApiModule_ProvideACacheFactory;
import com.peltevan.basedata.module.ApiModule_ProvideAccountCacheFactory;
import com.peltevan.basedata.module.ApiModule_ProvideApiMapFactory;
import com.peltevan.basedata.module.ApiModule_ProvideCPlayRoomDataRepositoryFactory;
import com.peltevan.basedata.module.ApiModule_ProvideConfigRepositoryFactory;
import com.peltevan.basedata.module.ApiModule_ProvideDataCacheFactory;
import com.peltevan.basedata.module.ApiModule_ProvideDefInterceptorFactory;
import com.peltevan.basedata.module.ApiModule_ProvideEntertainmentRepositoryFactory;
import com.peltevan.basedata.module.ApiModule_ProvideGiftDataRepositoryFactory;
import com.peltevan.basedata.module.ApiModule_ProvideLikeDataRespositoryFactory;
import com.peltevan.basedata.module.ApiModule_ProvideLiveRepositoryFactory;
import com.peltevan.basedata.module.ApiModule_ProvideMobclickAgentMapFactory;
import com.peltevan.basedata.module.ApiModule_ProvidePlayBackDataRepositoryFactory;
import com.peltevan.basedata.module.ApiModule_ProvideRoomApiCdnRepositoryFactory;
import com.peltevan.basedata.module.ApiModule_ProvideStreamingRepositoryFactory;
import com.peltevan.basedata.module.ApiModule_ProvideUserDataRepositoryFactory;
import com.peltevan.basedata.module.ApiModule_ProvoideChatRoomRepositoryFactory;
import com.peltevan.basedata.module.ApiModule_ProvoideRechargeRepositoryFactory;
import com.peltevan.basedata.net.api.RetrofitHelper;
import com.peltevan.basedata.net.api.RetrofitHelper_Factory;
import com.peltevan.basedata.net.interceptor.DefaultHeaderInterceptor;
import com.peltevan.basedata.net.interceptor.DefaultHeaderInterceptor_Factory;
import com.peltevan.basedata.net.interceptor.LoginStatusInterceptor;
import com.peltevan.basedata.net.interceptor.LoginStatusInterceptor_Factory;
import com.peltevan.basedata.repository.ChatRoomRepositoryImpl;
import com.peltevan.basedata.repository.ChatRoomRepositoryImpl_Factory;
import com.peltevan.basedata.repository.ConfigRepositoryImpl;
import com.peltevan.basedata.repository.ConfigRepositoryImpl_Factory;
import com.peltevan.basedata.repository.EntertainmentRepositoryImpl;
import com.peltevan.basedata.repository.EntertainmentRepositoryImpl_Factory;
import com.peltevan.basedata.repository.GiftDataRepositoryImpl;
import com.peltevan.basedata.repository.GiftDataRepositoryImpl_Factory;
import com.peltevan.basedata.repository.GuluRoomAPiCdnRepositoryImpl;
import com.peltevan.basedata.repository.GuluRoomAPiCdnRepositoryImpl_Factory;
import com.peltevan.basedata.repository.LikeDataRepositoryImpl;
import com.peltevan.basedata.repository.LikeDataRepositoryImpl_Factory;
import com.peltevan.basedata.repository.LiveRepositoryImpl;
import com.peltevan.basedata.repository.LiveRepositoryImpl_Factory;
import com.peltevan.basedata.repository.PlayBackDataRepositoryImp;
import com.peltevan.basedata.repository.PlayBackDataRepositoryImp_Factory;
import com.peltevan.basedata.repository.PlayRoomDataRepositoryImpl;
import com.peltevan.basedata.repository.PlayRoomDataRepositoryImpl_Factory;
import com.peltevan.basedata.repository.RechargeRepositoryImp;
import com.peltevan.basedata.repository.RechargeRepositoryImp_Factory;
import com.peltevan.basedata.repository.StreamingRepositoryImpl;
import com.peltevan.basedata.repository.StreamingRepositoryImpl_Factory;
import com.peltevan.basedata.repository.UserDataRepositoryImpl;
import com.peltevan.basedata.repository.UserDataRepositoryImpl_Factory;
import com.peltevan.basedomain.cache.AccountCache;
import com.peltevan.basedomain.cache.DataCache;
import com.peltevan.basedomain.repository.ChatRoomRepository;
import com.peltevan.basedomain.repository.ConfigRepository;
import com.peltevan.basedomain.repository.EntertainmentRepository;
import com.peltevan.basedomain.repository.GiftDataRepository;
import com.peltevan.basedomain.repository.LikeDataRepository;
import com.peltevan.basedomain.repository.LiveRepository;
import com.peltevan.basedomain.repository.PlayBackDataRepositoty;
import com.peltevan.basedomain.repository.PlayRoomDataRepository;
import com.peltevan.basedomain.repository.RechargeRepository;
import com.peltevan.basedomain.repository.RoomApiCdnRepository;
import com.peltevan.basedomain.repository.StreamingRepository;
import com.peltevan.basedomain.repository.UserDataRepository;
import com.peltevan.basedomain.usecase.ChatRoomUseCase;
import com.peltevan.basedomain.usecase.ChatRoomUseCase_Factory;
import com.peltevan.basedomain.usecase.ConfigUseCase;
import com.peltevan.basedomain.usecase.ConfigUseCase_Factory;
import com.peltevan.basedomain.usecase.EntertainmentUsecase;
import com.peltevan.basedomain.usecase.EntertainmentUsecase_Factory;
import com.peltevan.basedomain.usecase.GiftUserCase;
import com.peltevan.basedomain.usecase.GiftUserCase_Factory;
import com.peltevan.basedomain.usecase.LikeDataCase;
import com.peltevan.basedomain.usecase.LikeDataCase_Factory;
import com.peltevan.basedomain.usecase.LiveUseCase;
import com.peltevan.basedomain.usecase.LiveUseCase_Factory;
import com.peltevan.basedomain.usecase.PlayBackUseCase;
import com.peltevan.basedomain.usecase.PlayBackUseCase_Factory;
import com.peltevan.basedomain.usecase.PlayRoomUserCase;
import com.peltevan.basedomain.usecase.PlayRoomUserCase_Factory;
import com.peltevan.basedomain.usecase.RankUseCase;
import com.peltevan.basedomain.usecase.RankUseCase_Factory;
import com.peltevan.basedomain.usecase.RechargeUseCase;
import com.peltevan.basedomain.usecase.RechargeUseCase_Factory;
import com.peltevan.basedomain.usecase.RoomApiCdnCase;
import com.peltevan.basedomain.usecase.RoomApiCdnCase_Factory;
import com.peltevan.basedomain.usecase.StreamingUseCase;
import com.peltevan.basedomain.usecase.StreamingUseCase_Factory;
import com.peltevan.basedomain.usecase.UserDataUseCase;
import com.peltevan.basedomain.usecase.UserDataUseCase_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * The only ApplicationComponent this file offers, reached only through builder().build(), which is
 * the only caller of the private constructor. The provider fields below are written only in
 * initialize. Afterwards they are read by this class and by both nested child components, so a
 * field left unassigned there stays null for every consumer.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Scoped, so the Context returned by ApplicationModule is fetched once and reused. Its consumers
   * are AccountCacheImpl, DefaultHeaderInterceptor, the base ACache, LoginStatusInterceptor, the
   * layout manager binding and the common ACache.
   */
  private Provider<Context> provideContextProvider;
  /**
   * Unscoped, but its only reader is the scoped provideAccountCacheProvider, which calls get on it
   * once. So in practice one AccountCacheImpl exists for each component.
   */
  private Provider<AccountCacheImpl> accountCacheImplProvider;
  /**
   * The single AccountCache of this component. It is read by LoginStatusInterceptor, by every
   * repository implementation and by the PresenterProvide factory of both child components, so all
   * of them see the same account state.
   */
  private Provider<AccountCache> provideAccountCacheProvider;
  /**
   * Scoped map keyed by Class, handed only to RetrofitHelper. Every RetrofitHelper built here
   * receives this same map instance.
   */
  private Provider<Map<Class<?>, String>> provideApiMapProvider;
  /**
   * Unscoped, and read only by the scoped interceptor-set binding. So one DefaultHeaderInterceptor
   * ends up inside that set.
   */
  private Provider<DefaultHeaderInterceptor> defaultHeaderInterceptorProvider;
  /**
   * Scoped set of OkHttp interceptors. It is shared by every RetrofitHelper this component builds,
   * so an interceptor added to the set through ApiModule reaches every repository.
   */
  private Provider<Set<Interceptor>> provideDefInterceptorProvider;
  /**
   * Unscoped: each repository implementation gets a RetrofitHelper of its own when it is first
   * built. With twelve repository bindings below, up to twelve helpers can exist, each created
   * lazily the first time its repository is requested.
   */
  private Provider<RetrofitHelper> retrofitHelperProvider;
  /**
   * This is com.peltevan.basedata.cache.ACache, and it is scoped. provideAcacheProvider further
   * down is a different class from cn.peltevan.common and is not scoped. The two names differ
   * only in letter case, so check the type before wiring either one.
   */
  private Provider<ACache> provideACacheProvider;
  /**
   * Unscoped wrapper input. It is read only by the scoped DataCache binding, so one DataCacheImpl,
   * backed by the scoped base ACache, is built for each component.
   */
  private Provider<DataCacheImpl> dataCacheImplProvider;
  /**
   * One DataCache for each component, passed to all twelve repository implementations. Cached data
   * written through one repository is therefore visible to the others.
   */
  private Provider<DataCache> provideDataCacheProvider;
  /**
   * Scoped string map, read only by LoginStatusInterceptor.
   */
  private Provider<Map<String, String>> provideMobclickAgentMapProvider;
  /**
   * Unscoped, so each of the twelve repository implementations receives its own
   * LoginStatusInterceptor instance. All of those instances share the one context, AccountCache
   * and string map.
   */
  private Provider<LoginStatusInterceptor> loginStatusInterceptorProvider;
  /**
   * Unscoped implementation factory. It is read only by the scoped interface binding on the next
   * line, so it is built at most once.
   */
  private Provider<LiveRepositoryImpl> liveRepositoryImplProvider;
  /**
   * The single LiveRepository. Both LiveUseCase and RankUseCase draw on it, so the live list
   * screens and the ranking screens share one repository object.
   */
  private Provider<LiveRepository> provideLiveRepositoryProvider;
  /**
   * Unscoped: every get returns a new LinearLayoutManager. A layout manager can be attached to
   * only one RecyclerView, so each injected screen field needs its own instance.
   */
  private Provider<LinearLayoutManager> provideLayoutManagerProvider;
  private Provider<EntertainmentRepositoryImpl> entertainmentRepositoryImplProvider;
  /**
   * One EntertainmentRepository for each component, read only through EntertainmentUsecase.
   */
  private Provider<EntertainmentRepository> provideEntertainmentRepositoryProvider;
  private Provider<UserDataRepositoryImpl> userDataRepositoryImplProvider;
  /**
   * One UserDataRepository for each component. Through UserDataUseCase it backs the MyHome,
   * MySubscribe, Follower, HisHome, Follow, JoinInRoom and UserInfo presenters. It is also
   * injected as a use case straight into SubscribedListActivity and FanListActivity.
   */
  private Provider<UserDataRepository> provideUserDataRepositoryProvider;
  private Provider<ConfigRepositoryImpl> configRepositoryImplProvider;
  /**
   * One ConfigRepository for each component. ConfigUseCase wraps it for ConfigPresenter and for
   * ChatRoomPresenter.
   */
  private Provider<ConfigRepository> provideConfigRepositoryProvider;
  /**
   * The cn.peltevan.common ACache, unscoped. Most screens take it, as do ChatRoomPresenter and
   * the web socket URL binding.
   */
  private Provider<cn.peltevan.common.cache.ACache> provideAcacheProvider;
  private Provider<PlayRoomDataRepositoryImpl> playRoomDataRepositoryImplProvider;
  /**
   * One PlayRoomDataRepository for each component. PlayRoomUserCase feeds it to the PlayRoom,
   * LivePlaying and LivingStatus presenters.
   */
  private Provider<PlayRoomDataRepository> provideCPlayRoomDataRepositoryProvider;
  private Provider<LikeDataRepositoryImpl> likeDataRepositoryImplProvider;
  /**
   * One LikeDataRepository for each component. LikeDataCase serves both LikePresenter and
   * LivingLikeManager.
   */
  private Provider<LikeDataRepository> provideLikeDataRespositoryProvider;
  private Provider<GuluRoomAPiCdnRepositoryImpl> guluRoomAPiCdnRepositoryImplProvider;
  /**
   * One RoomApiCdnRepository for each component, used only by OnlinePersonPresenter through
   * RoomApiCdnCase.
   */
  private Provider<RoomApiCdnRepository> provideRoomApiCdnRepositoryProvider;
  private Provider<GiftDataRepositoryImpl> giftDataRepositoryImplProvider;
  /**
   * One GiftDataRepository for each component. GiftUserCase wraps it for GiftPresenter and for
   * direct injection into the live playing screens.
   */
  private Provider<GiftDataRepository> provideGiftDataRepositoryProvider;
  /**
   * Unscoped string built by ApplicationModule from the common ACache. The module method runs
   * again on every get, so this class does not fix the value at startup. Its only consumer is
   * ChatRoomPresenter.
   */
  private Provider<String> provideWebSocketUrlProvider;
  private Provider<ChatRoomRepositoryImpl> chatRoomRepositoryImplProvider;
  /**
   * One ChatRoomRepository for each component. It is shared by ChatRoomPresenter and
   * RecentChatPresenter through ChatRoomUseCase.
   */
  private Provider<ChatRoomRepository> provoideChatRoomRepositoryProvider;
  /**
   * Unscoped: each get asks ApplicationModule for a Gson. The consumers are ChatRoomPresenter and
   * RechargeFragment.
   */
  private Provider<Gson> provideGsonProvider;
  private Provider<StreamingRepositoryImpl> streamingRepositoryImplProvider;
  /**
   * One StreamingRepository for each component. It serves the JoinInRoom, EndLive and
   * GetRoomGDiamonds presenters through StreamingUseCase.
   */
  private Provider<StreamingRepository> provideStreamingRepositoryProvider;
  private Provider<RechargeRepositoryImp> rechargeRepositoryImpProvider;
  /**
   * One RechargeRepository for each component. It serves the Recharge, GD, RechargeNotify, Pay and
   * GFChange presenters through RechargeUseCase.
   */
  private Provider<RechargeRepository> provoideRechargeRepositoryProvider;
  private Provider<PlayBackDataRepositoryImp> playBackDataRepositoryImpProvider;
  /**
   * One PlayBackDataRepositoty for each component. It serves PlayBackVideoDetailPresenter and
   * PlaybackPresenter through PlayBackUseCase.
   */
  private Provider<PlayBackDataRepositoty> providePlayBackDataRepositoryProvider;

  /**
   * Reached only from Builder.build, which has already checked applicationModule and filled in a
   * default apiModule. The assert runs only when assertions are enabled; without it, a null
   * builder would fail at the first field read inside initialize.
   */
  private DaggerApplicationComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder each time. Nothing is built until build() is called, and build()
   * refuses to run without an ApplicationModule.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Wires every application-level provider once, in dependency order. Each factory captures the
   * provider objects it is handed when it is created, so a provider must be assigned before any
   * line that passes it. If it is passed too early, the factory keeps the null the field still
   * held at that moment.
   */
  private void initialize(final Builder builder) {  
    // Comes first because Context is the root input of the account cache, both ACache bindings,
    // the interceptors and the layout manager binding.
    this.provideContextProvider = ScopedProvider.create(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
    // Two-step pattern used for the account cache, the data cache and every repository: an
    // unscoped implementation factory, then an ApiModule method that exposes it under the
    // interface type, wrapped in ScopedProvider so it is built only once.
    this.accountCacheImplProvider = AccountCacheImpl_Factory.create(provideContextProvider);
    this.provideAccountCacheProvider = ScopedProvider.create(ApiModule_ProvideAccountCacheFactory.create(builder.apiModule, accountCacheImplProvider));
    // Must precede the RetrofitHelper factory, which captures this provider. The same holds for
    // the interceptor set built two lines down.
    this.provideApiMapProvider = ScopedProvider.create(ApiModule_ProvideApiMapFactory.create(builder.apiModule));
    this.defaultHeaderInterceptorProvider = DefaultHeaderInterceptor_Factory.create(provideContextProvider);
    // The DefaultHeaderInterceptor is funnelled through ApiModule into a scoped set. The set is
    // then built on the first request and reused by every helper.
    this.provideDefInterceptorProvider = ScopedProvider.create(ApiModule_ProvideDefInterceptorFactory.create(builder.apiModule, defaultHeaderInterceptorProvider));
    // Not scoped, so each repository implementation built below gets a separate RetrofitHelper.
    // All of those helpers read the same scoped map and interceptor set.
    this.retrofitHelperProvider = RetrofitHelper_Factory.create(provideApiMapProvider, provideDefInterceptorProvider);
    // The base ACache must exist before DataCacheImpl on the next line captures it.
    this.provideACacheProvider = ScopedProvider.create(ApiModule_ProvideACacheFactory.create(builder.apiModule, provideContextProvider));
    this.dataCacheImplProvider = DataCacheImpl_Factory.create(provideACacheProvider);
    // Later repository factories all capture this scoped DataCache provider. One cache instance
    // therefore ends up in all twelve repositories.
    this.provideDataCacheProvider = ScopedProvider.create(ApiModule_ProvideDataCacheFactory.create(builder.apiModule, dataCacheImplProvider));
    // Assigned before LoginStatusInterceptor, which is the only factory that captures it.
    this.provideMobclickAgentMapProvider = ScopedProvider.create(ApiModule_ProvideMobclickAgentMapFactory.create(builder.apiModule));
    // The no-op members injector means the interceptor gets no field injection after its
    // constructor runs. Its constructor takes the context, the AccountCache and the string map.
    this.loginStatusInterceptorProvider = LoginStatusInterceptor_Factory.create(MembersInjectors.<LoginStatusInterceptor>noOp(), provideContextProvider, provideAccountCacheProvider, provideMobclickAgentMapProvider);
    // First of twelve repository implementations wired the same way. Each takes a RetrofitHelper,
    // a mapper, the DataCache, the AccountCache and a LoginStatusInterceptor.
    // EntityMapper_Factory.create() is called separately for each repository, and the mapper
    // provider is not scoped, so each repository gets its own mapper.
    this.liveRepositoryImplProvider = LiveRepositoryImpl_Factory.create(MembersInjectors.<LiveRepositoryImpl>noOp(), retrofitHelperProvider, EntityMapper_Factory.create(), provideDataCacheProvider, provideAccountCacheProvider, loginStatusInterceptorProvider);
    // Binds the LiveRepository interface. The scoped wrapper means the implementation above is
    // built only the first time a use case asks for it.
    this.provideLiveRepositoryProvider = ScopedProvider.create(ApiModule_ProvideLiveRepositoryFactory.create(builder.apiModule, liveRepositoryImplProvider));
    // Left unscoped on purpose of its binding: each injection site receives a new
    // LinearLayoutManager built from the shared Context.
    this.provideLayoutManagerProvider = ApplicationModule_ProvideLayoutManagerFactory.create(builder.applicationModule, provideContextProvider);
    this.entertainmentRepositoryImplProvider = EntertainmentRepositoryImpl_Factory.create(MembersInjectors.<EntertainmentRepositoryImpl>noOp(), retrofitHelperProvider, EntityMapper_Factory.create(), provideDataCacheProvider, provideAccountCacheProvider, loginStatusInterceptorProvider);
    this.provideEntertainmentRepositoryProvider = ScopedProvider.create(ApiModule_ProvideEntertainmentRepositoryFactory.create(builder.apiModule, entertainmentRepositoryImplProvider));
    // Same repository wiring as above. The resulting UserDataRepository becomes the busiest
    // binding in the child components.
    this.userDataRepositoryImplProvider = UserDataRepositoryImpl_Factory.create(MembersInjectors.<UserDataRepositoryImpl>noOp(), retrofitHelperProvider, EntityMapper_Factory.create(), provideDataCacheProvider, provideAccountCacheProvider, loginStatusInterceptorProvider);
    this.provideUserDataRepositoryProvider = ScopedProvider.create(ApiModule_ProvideUserDataRepositoryFactory.create(builder.apiModule, userDataRepositoryImplProvider));
    this.configRepositoryImplProvider = ConfigRepositoryImpl_Factory.create(MembersInjectors.<ConfigRepositoryImpl>noOp(), retrofitHelperProvider, EntityMapper_Factory.create(), provideDataCacheProvider, provideAccountCacheProvider, loginStatusInterceptorProvider);
    this.provideConfigRepositoryProvider = ScopedProvider.create(ApiModule_ProvideConfigRepositoryFactory.create(builder.apiModule, configRepositoryImplProvider));
    // Assigned before provideWebSocketUrlProvider, which captures it further down. Swapping those
    // two assignments would hand the URL factory a null provider.
    this.provideAcacheProvider = ApplicationModule_ProvideAcacheFactory.create(builder.applicationModule, provideContextProvider);
    this.playRoomDataRepositoryImplProvider = PlayRoomDataRepositoryImpl_Factory.create(MembersInjectors.<PlayRoomDataRepositoryImpl>noOp(), retrofitHelperProvider, EntityMapper_Factory.create(), provideDataCacheProvider, provideAccountCacheProvider, loginStatusInterceptorProvider);
    // Binds PlayRoomDataRepository. The ApiModule method used here has a name that differs from
    // the interface name, but this is the only PlayRoomDataRepository binding.
    this.provideCPlayRoomDataRepositoryProvider = ScopedProvider.create(ApiModule_ProvideCPlayRoomDataRepositoryFactory.create(builder.apiModule, playRoomDataRepositoryImplProvider));
    this.likeDataRepositoryImplProvider = LikeDataRepositoryImpl_Factory.create(MembersInjectors.<LikeDataRepositoryImpl>noOp(), retrofitHelperProvider, EntityMapper_Factory.create(), provideDataCacheProvider, provideAccountCacheProvider, loginStatusInterceptorProvider);
    this.provideLikeDataRespositoryProvider = ScopedProvider.create(ApiModule_ProvideLikeDataRespositoryFactory.create(builder.apiModule, likeDataRepositoryImplProvider));
    this.guluRoomAPiCdnRepositoryImplProvider = GuluRoomAPiCdnRepositoryImpl_Factory.create(MembersInjectors.<GuluRoomAPiCdnRepositoryImpl>noOp(), retrofitHelperProvider, EntityMapper_Factory.create(), provideDataCacheProvider, provideAccountCacheProvider, loginStatusInterceptorProvider);
    // Binds RoomApiCdnRepository to GuluRoomAPiCdnRepositoryImpl, built once on first use.
    this.provideRoomApiCdnRepositoryProvider = ScopedProvider.create(ApiModule_ProvideRoomApiCdnRepositoryFactory.create(builder.apiModule, guluRoomAPiCdnRepositoryImplProvider));
    this.giftDataRepositoryImplProvider = GiftDataRepositoryImpl_Factory.create(MembersInjectors.<GiftDataRepositoryImpl>noOp(), retrofitHelperProvider, EntityMapper_Factory.create(), provideDataCacheProvider, provideAccountCacheProvider, loginStatusInterceptorProvider);
    this.provideGiftDataRepositoryProvider = ScopedProvider.create(ApiModule_ProvideGiftDataRepositoryFactory.create(builder.apiModule, giftDataRepositoryImplProvider));
    // The URL factory captures the unscoped common ACache provider. Each URL request therefore
    // goes back through the module with a cache value fetched at that time.
    this.provideWebSocketUrlProvider = ApplicationModule_ProvideWebSocketUrlFactory.create(builder.applicationModule, provideAcacheProvider);
    // Same repository wiring as above. It is placed after the URL binding, although the repository
    // itself does not read the URL.
    this.chatRoomRepositoryImplProvider = ChatRoomRepositoryImpl_Factory.create(MembersInjectors.<ChatRoomRepositoryImpl>noOp(), retrofitHelperProvider, EntityMapper_Factory.create(), provideDataCacheProvider, provideAccountCacheProvider, loginStatusInterceptorProvider);
    this.provoideChatRoomRepositoryProvider = ScopedProvider.create(ApiModule_ProvoideChatRoomRepositoryFactory.create(builder.apiModule, chatRoomRepositoryImplProvider));
    // Gson has no inputs here, so only the module instance is captured.
    this.provideGsonProvider = ApplicationModule_ProvideGsonFactory.create(builder.applicationModule);
    this.streamingRepositoryImplProvider = StreamingRepositoryImpl_Factory.create(MembersInjectors.<StreamingRepositoryImpl>noOp(), retrofitHelperProvider, EntityMapper_Factory.create(), provideDataCacheProvider, provideAccountCacheProvider, loginStatusInterceptorProvider);
    this.provideStreamingRepositoryProvider = ScopedProvider.create(ApiModule_ProvideStreamingRepositoryFactory.create(builder.apiModule, streamingRepositoryImplProvider));
    this.rechargeRepositoryImpProvider = RechargeRepositoryImp_Factory.create(MembersInjectors.<RechargeRepositoryImp>noOp(), retrofitHelperProvider, EntityMapper_Factory.create(), provideDataCacheProvider, provideAccountCacheProvider, loginStatusInterceptorProvider);
    // Binds RechargeRepository through ApiModule. The result is shared by all five
    // recharge-related presenters in the child components.
    this.provoideRechargeRepositoryProvider = ScopedProvider.create(ApiModule_ProvoideRechargeRepositoryFactory.create(builder.apiModule, rechargeRepositoryImpProvider));
    this.playBackDataRepositoryImpProvider = PlayBackDataRepositoryImp_Factory.create(MembersInjectors.<PlayBackDataRepositoryImp>noOp(), retrofitHelperProvider, EntityMapper_Factory.create(), provideDataCacheProvider, provideAccountCacheProvider, loginStatusInterceptorProvider);
    // Last assignment: after this, every application-level provider that the child components read
    // is non-null.
    this.providePlayBackDataRepositoryProvider = ScopedProvider.create(ApiModule_ProvidePlayBackDataRepositoryFactory.create(builder.apiModule, playBackDataRepositoryImpProvider));
  }

  /**
   * The no-op injector sets no fields on the application object. The call leaves guluguluApp
   * exactly as it was passed in.
   */
  @Override
  public void inject(GuluguluApp guluguluApp) {
    MembersInjectors.<GuluguluApp>noOp().injectMembers(guluguluApp);
  }

  /**
   * Every call creates a new ActivityComponentImpl with its own scoped PresenterProvide. For
   * example, three activities calling this get three PresenterProvide objects. They still share
   * one AccountCache and one of each repository.
   */
  @Override
  public ActivityComponent provideActivityComponent(ActivityModule activityModule) {
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * Same lifecycle as provideActivityComponent: each call yields a new child with its own
   * PresenterProvide, built from the given FragmentModule.
   */
  @Override
  public FragmentComponent provideFragmentComponent(FragmentModule fragmentModule) {
    return new FragmentComponentImpl(fragmentModule);
  }

  /**
   * Non-static inner class, so its factories read the outer component's provider fields directly.
   * It adds just one binding, the PresenterProvide, and everything it builds lives as long as this
   * object is referenced.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private final ActivityModule activityModule;
  
    /**
     * Scoped to this ActivityComponentImpl instance. Every presenter factory in every
     * LiveComponentImpl opened from it receives this provider, so all those presenters share one
     * PresenterProvide.
     */
    private Provider<PresenterProvide> getPresenterProvideProvider;
  
    /**
     * A null module is rejected at once with a NullPointerException that has no message. The
     * module is then used to build the scoped PresenterProvide.
     */
    private ActivityComponentImpl(ActivityModule activityModule) {  
      if (activityModule == null) {
        throw new NullPointerException();
      }
      this.activityModule = activityModule;
      initialize(activityModule);
    }
  
    /**
     * The PresenterProvide is made from the given module and the application-wide AccountCache. It
     * is wrapped so the first instance is reused for the lifetime of this child component.
     */
    private void initialize(final ActivityModule activityModule) {  
      this.getPresenterProvideProvider = ScopedProvider.create(ActivityModule_GetPresenterProvideFactory.create(activityModule, provideAccountCacheProvider));
    }
  
    /**
     * Each call builds a fresh LiveComponentImpl and reruns its three initialize methods. The
     * PresenterProvide of this ActivityComponentImpl and the application singletons are reused,
     * while use cases, presenters and layout managers are new for every get.
     */
    @Override
    public LiveComponent provideLiveComponent() {
      return new LiveComponentImpl();
    }
  
  
    /**
     * Holds only unscoped factories and members injectors, so it caches no objects itself. Names
     * such as getPresenterProvideProvider resolve to the enclosing ActivityComponentImpl, and
     * repository and cache providers resolve to DaggerApplicationComponent.
     */
    private final class LiveComponentImpl implements LiveComponent {
      /**
       * Shared by the LivePresenter, CatePresenter and StartLivePresenter factories. Each
       * presenter built receives a separate LiveUseCase, since this provider is unscoped.
       */
      private Provider<LiveUseCase> liveUseCaseProvider;
      private Provider<LivePresenter> livePresenterProvider;
      /**
       * Fills the LivePresenter and layout manager fields of GuluEntertainmentActivity. The
       * inherited BaseToolBarActivity part is handled by a no-op injector.
       */
      private MembersInjector<GuluEntertainmentActivity> guluEntertainmentActivityMembersInjector;
      private Provider<EntertainmentUsecase> entertainmentUsecaseProvider;
      private Provider<EntertainmentListPresenter> entertainmentListPresenterProvider;
      private MembersInjector<EntertainmentLiveListFragment> entertainmentLiveListFragmentMembersInjector;
      private Provider<CatePresenter> catePresenterProvider;
      private MembersInjector<LiveCateFragment> liveCateFragmentMembersInjector;
      /**
       * Feeds seven presenter factories and is also injected directly into SubscribedListActivity
       * and FanListActivity. Each of those gets returns a new UserDataUseCase over the one shared
       * repository.
       */
      private Provider<UserDataUseCase> userDataUseCaseProvider;
      private Provider<MyHomePresenter> myHomePresenterProvider;
      private MembersInjector<LivePersonCenterActivity> livePersonCenterActivityMembersInjector;
      private Provider<MySubscribePresenter> mySubscribePresenterProvider;
      /**
       * Read by ConfigPresenter and also by ChatRoomPresenter, which is wired later in
       * initialize1. So this field must already be set when initialize1 runs.
       */
      private Provider<ConfigUseCase> configUseCaseProvider;
      private Provider<ConfigPresenter> configPresenterProvider;
      private MembersInjector<SubscribedListActivity> subscribedListActivityMembersInjector;
      private Provider<FollowerPresenter> followerPresenterProvider;
      private MembersInjector<FanListActivity> fanListActivityMembersInjector;
      private Provider<HisHomePresenter> hisHomePresenterProvider;
      /**
       * Injected into seven screens: HisLiveHomeActivity, LivePlayingFragment, ObsLiveActivity,
       * LivePlayBackActivity, HisLiveHomeFragment, LiveReplayActivity and HisHomeLiveActivity.
       * Each injection gets a separate FollowPresenter.
       */
      private Provider<FollowPresenter> followPresenterProvider;
      private MembersInjector<HisLiveHomeActivity> hisLiveHomeActivityMembersInjector;
      /**
       * Backs the PlayRoom, LivePlaying and LivingStatus presenters, all over the same scoped
       * PlayRoomDataRepository.
       */
      private Provider<PlayRoomUserCase> playRoomUserCaseProvider;
      private Provider<PlayRoomPresenter> playRoomPresenterProvider;
      private MembersInjector<LivePlayingActivity> livePlayingActivityMembersInjector;
      private Provider<LivePlayingPresenter> livePlayingPresenterProvider;
      private Provider<LikeDataCase> likeDataCaseProvider;
      private Provider<LikePresenter> likePresenterProvider;
      private Provider<RoomApiCdnCase> roomApiCdnCaseProvider;
      private Provider<OnlinePersonPresenter> onlinePersonPresenterProvider;
      private Provider<GiftUserCase> giftUserCaseProvider;
      private Provider<ChatRoomUseCase> chatRoomUseCaseProvider;
      /**
       * Built from six providers: PresenterProvide, web socket URL, ConfigUseCase,
       * ChatRoomUseCase, Gson and the common ACache. It is injected into LivePlayingFragment,
       * ObsLiveActivity, LiveReplayActivity, StreamingBaseActivity and RecordScreenActivity.
       */
      private Provider<ChatRoomPresenter> chatRoomPresenterProvider;
      private Provider<GiftPresenter> giftPresenterProvider;
      private Provider<StreamingUseCase> streamingUseCaseProvider;
      private Provider<JoinInRoomPresenter> joinInRoomPresenterProvider;
      /**
       * Built on the LiveRepository rather than a rank-specific repository. The RoomRank,
       * CharmRank and RichestRank presenters all go through it.
       */
      private Provider<RankUseCase> rankUseCaseProvider;
      /**
       * One provider serves five injectors: LivePlayingFragment, DayRankFragment,
       * TotalRankFragment, LivePlayBackActivity and RoomRankFragment. Each injection still
       * receives its own presenter object.
       */
      private Provider<RoomRankPresenter> roomRankPresenterProvider;
      private MembersInjector<LivePlayingFragment> livePlayingFragmentMembersInjector;
      private MembersInjector<ObsLiveActivity> obsLiveActivityMembersInjector;
      private Provider<CharmRankPresenter> charmRankPresenterProvider;
      private MembersInjector<FansMostFragment> fansMostFragmentMembersInjector;
      private Provider<RichestRankPresenter> richestRankPresenterProvider;
      private MembersInjector<RichestRankFragment> richestRankFragmentMembersInjector;
      /**
       * Shared source for the Recharge, GD, RechargeNotify, Pay and GFChange presenters. Every
       * presenter gets its own RechargeUseCase over the one RechargeRepository.
       */
      private Provider<RechargeUseCase> rechargeUseCaseProvider;
      private Provider<RechargePresenter> rechargePresenterProvider;
      private Provider<GDPresenter> gDPresenterProvider;
      private MembersInjector<GDBuyActivity> gDBuyActivityMembersInjector;
      private Provider<RechargeNotifyPresenter> rechargeNotifyPresenterProvider;
      private MembersInjector<GDRechargeActivity> gDRechargeActivityMembersInjector;
      private Provider<PayPresenter> payPresenterProvider;
      private MembersInjector<RechargeFragment> rechargeFragmentMembersInjector;
      private Provider<GFChangePresenter> gFChangePresenterProvider;
      private MembersInjector<GFChangeActivity> gFChangeActivityMembersInjector;
      private MembersInjector<DayRankFragment> dayRankFragmentMembersInjector;
      private MembersInjector<TotalRankFragment> totalRankFragmentMembersInjector;
      /**
       * Serves PlayBackVideoDetailPresenter and PlaybackPresenter. PlaybackPresenter is then
       * reused by the two playback list activities, HisLiveHomeFragment and HisHomeLiveActivity.
       */
      private Provider<PlayBackUseCase> playBackUseCaseProvider;
      private Provider<PlayBackVideoDetailPresenter> playBackVideoDetailPresenterProvider;
      private Provider<LivingStatusPresenter> livingStatusPresenterProvider;
      private Provider<StartLivePresenter> startLivePresenterProvider;
      private Provider<EndLivePresenter> endLivePresenterProvider;
      /**
       * Built from PresenterProvide and LikeDataCase, the same use case source as LikePresenter.
       * It is injected only into StreamingBaseActivity.
       */
      private Provider<LivingLikeManager> livingLikeManagerProvider;
      private Provider<GetRoomGDiamondsPresenter> getRoomGDiamondsPresenterProvider;
      private MembersInjector<LivingStartActivity> livingStartActivityMembersInjector;
      private MembersInjector<StreamingBaseActivity> streamingBaseActivityMembersInjector;
      private MembersInjector<RecordScreenActivity> recordScreenActivityMembersInjector;
      /**
       * Takes only the PresenterProvide. It is injected into LivePlayBackActivity and
       * LiveReplayActivity.
       */
      private Provider<VideoPlayBackHelper> videoPlayBackHelperProvider;
      private Provider<UserInfoPresenter> userInfoPresenterProvider;
      private MembersInjector<LivePlayBackActivity> livePlayBackActivityMembersInjector;
      private Provider<PlaybackPresenter> playbackPresenterProvider;
      private MembersInjector<PlaybackListActivity> playbackListActivityMembersInjector;
      private MembersInjector<HisPlaybackListActivity> hisPlaybackListActivityMembersInjector;
      private MembersInjector<HisLiveHomeFragment> hisLiveHomeFragmentMembersInjector;
      private MembersInjector<LiveReplayActivity> liveReplayActivityMembersInjector;
      /**
       * Uses ChatRoomUseCase, the same use case source as ChatRoomPresenter. It is injected only
       * into ChatFragment.
       */
      private Provider<RecentChatPresenter> recentChatPresenterProvider;
      private MembersInjector<ChatFragment> chatFragmentMembersInjector;
      private MembersInjector<RoomRankFragment> roomRankFragmentMembersInjector;
      private MembersInjector<HisHomeLiveActivity> hisHomeLiveActivityMembersInjector;
    
      /**
       * The three methods must run in this order because later ones read fields set by earlier
       * ones. For example, initialize1 wires JoinInRoomPresenter from userDataUseCaseProvider,
       * which initialize sets, and initialize2 uses followPresenterProvider and
       * chatRoomPresenterProvider from the earlier two.
       */
      private LiveComponentImpl() {  
        initialize();
        initialize1();
        initialize2();
      }
    
      /**
       * Within each method, use-case providers come before the presenter factories that capture
       * them, and those come before the members injectors that capture the presenters.
       */
      private void initialize() {  
        // The no-op members injector means LiveUseCase is only constructed, with no field
        // injection afterwards. Every presenter and use case factory in this class is given a
        // no-op injector in the same way.
        this.liveUseCaseProvider = LiveUseCase_Factory.create(MembersInjectors.<LiveUseCase>noOp(), provideLiveRepositoryProvider);
        this.livePresenterProvider = LivePresenter_Factory.create(MembersInjectors.<LivePresenter>noOp(), getPresenterProvideProvider, liveUseCaseProvider);
        // The no-op BaseToolBarActivity<LiveComponent> injector runs for the superclass part, so
        // only the two fields declared on GuluEntertainmentActivity are filled.
        this.guluEntertainmentActivityMembersInjector = GuluEntertainmentActivity_MembersInjector.create(MembersInjectors.<BaseToolBarActivity<LiveComponent>>noOp(), livePresenterProvider, provideLayoutManagerProvider);
        this.entertainmentUsecaseProvider = EntertainmentUsecase_Factory.create(MembersInjectors.<EntertainmentUsecase>noOp(), provideEntertainmentRepositoryProvider);
        this.entertainmentListPresenterProvider = EntertainmentListPresenter_Factory.create(MembersInjectors.<EntertainmentListPresenter>noOp(), getPresenterProvideProvider, entertainmentUsecaseProvider);
        // The PullToRefeshFragment superclass part gets no injection. The fragment itself receives
        // one EntertainmentListPresenter for each injection.
        this.entertainmentLiveListFragmentMembersInjector = EntertainmentLiveListFragment_MembersInjector.create(MembersInjectors.<PullToRefeshFragment>noOp(), entertainmentListPresenterProvider);
        this.catePresenterProvider = CatePresenter_Factory.create(MembersInjectors.<CatePresenter>noOp(), getPresenterProvideProvider, liveUseCaseProvider);
        // CatePresenter is built from the same liveUseCaseProvider as LivePresenter, but each gets
        // its own LiveUseCase.
        this.liveCateFragmentMembersInjector = LiveCateFragment_MembersInjector.create(MembersInjectors.<BaseDaggerFragment<LiveComponent>>noOp(), catePresenterProvider, provideLayoutManagerProvider);
        this.userDataUseCaseProvider = UserDataUseCase_Factory.create(MembersInjectors.<UserDataUseCase>noOp(), provideUserDataRepositoryProvider);
        this.myHomePresenterProvider = MyHomePresenter_Factory.create(MembersInjectors.<MyHomePresenter>noOp(), getPresenterProvideProvider, userDataUseCaseProvider);
        // LivePersonCenterActivity receives two presenters: MyHomePresenter for the user data and
        // LivePresenter built on the live use case.
        this.livePersonCenterActivityMembersInjector = LivePersonCenterActivity_MembersInjector.create(MembersInjectors.<BaseToolBarActivity<LiveComponent>>noOp(), myHomePresenterProvider, livePresenterProvider);
        this.mySubscribePresenterProvider = MySubscribePresenter_Factory.create(MembersInjectors.<MySubscribePresenter>noOp(), getPresenterProvideProvider, userDataUseCaseProvider);
        this.configUseCaseProvider = ConfigUseCase_Factory.create(MembersInjectors.<ConfigUseCase>noOp(), provideConfigRepositoryProvider);
        this.configPresenterProvider = ConfigPresenter_Factory.create(MembersInjectors.<ConfigPresenter>noOp(), getPresenterProvideProvider, configUseCaseProvider);
        // Besides its presenters, SubscribedListActivity receives a UserDataUseCase directly and a
        // common ACache, each a new object for each injection.
        this.subscribedListActivityMembersInjector = SubscribedListActivity_MembersInjector.create(MembersInjectors.<RefreshActivity<LiveComponent>>noOp(), mySubscribePresenterProvider, userDataUseCaseProvider, configPresenterProvider, provideAcacheProvider);
        this.followerPresenterProvider = FollowerPresenter_Factory.create(MembersInjectors.<FollowerPresenter>noOp(), getPresenterProvideProvider, userDataUseCaseProvider);
        // Same shape as the SubscribedListActivity injector, with FollowerPresenter in place of
        // MySubscribePresenter.
        this.fanListActivityMembersInjector = FanListActivity_MembersInjector.create(MembersInjectors.<RefreshActivity<LiveComponent>>noOp(), followerPresenterProvider, userDataUseCaseProvider, configPresenterProvider, provideAcacheProvider);
        this.hisHomePresenterProvider = HisHomePresenter_Factory.create(MembersInjectors.<HisHomePresenter>noOp(), getPresenterProvideProvider, userDataUseCaseProvider);
        this.followPresenterProvider = FollowPresenter_Factory.create(MembersInjectors.<FollowPresenter>noOp(), getPresenterProvideProvider, userDataUseCaseProvider);
        // HisLiveHomeActivity gets HisHomePresenter and FollowPresenter, both over
        // UserDataUseCase, plus a common ACache.
        this.hisLiveHomeActivityMembersInjector = HisLiveHomeActivity_MembersInjector.create(MembersInjectors.<BaseToolBarActivity<LiveComponent>>noOp(), hisHomePresenterProvider, provideAcacheProvider, followPresenterProvider);
        this.playRoomUserCaseProvider = PlayRoomUserCase_Factory.create(MembersInjectors.<PlayRoomUserCase>noOp(), provideCPlayRoomDataRepositoryProvider);
        this.playRoomPresenterProvider = PlayRoomPresenter_Factory.create(MembersInjectors.<PlayRoomPresenter>noOp(), getPresenterProvideProvider, playRoomUserCaseProvider);
        // LivePlayingActivity receives only PlayRoomPresenter. The rest of the live room is wired
        // through LivePlayingFragment.
        this.livePlayingActivityMembersInjector = LivePlayingActivity_MembersInjector.create(MembersInjectors.<BaseDaggerActivity<LiveComponent>>noOp(), playRoomPresenterProvider);
        // Shares playRoomUserCaseProvider with PlayRoomPresenter, so both talk to the same scoped
        // PlayRoomDataRepository.
        this.livePlayingPresenterProvider = LivePlayingPresenter_Factory.create(MembersInjectors.<LivePlayingPresenter>noOp(), getPresenterProvideProvider, playRoomUserCaseProvider);
        this.likeDataCaseProvider = LikeDataCase_Factory.create(MembersInjectors.<LikeDataCase>noOp(), provideLikeDataRespositoryProvider);
        this.likePresenterProvider = LikePresenter_Factory.create(MembersInjectors.<LikePresenter>noOp(), getPresenterProvideProvider, likeDataCaseProvider);
        this.roomApiCdnCaseProvider = RoomApiCdnCase_Factory.create(MembersInjectors.<RoomApiCdnCase>noOp(), provideRoomApiCdnRepositoryProvider);
        // The last binding of the first block. initialize1 relies on it for the live playing and
        // OBS injectors.
        this.onlinePersonPresenterProvider = OnlinePersonPresenter_Factory.create(MembersInjectors.<OnlinePersonPresenter>noOp(), getPresenterProvideProvider, roomApiCdnCaseProvider);
      }
    
      /**
       * Second block. It depends on userDataUseCaseProvider, configUseCaseProvider,
       * followPresenterProvider and the like and online presenters set in initialize.
       */
      private void initialize1() {  
        this.giftUserCaseProvider = GiftUserCase_Factory.create(MembersInjectors.<GiftUserCase>noOp(), provideGiftDataRepositoryProvider);
        this.chatRoomUseCaseProvider = ChatRoomUseCase_Factory.create(MembersInjectors.<ChatRoomUseCase>noOp(), provoideChatRoomRepositoryProvider);
        // ChatRoomPresenter is the widest presenter here. Its URL, Gson and common ACache come
        // from the application component, and its two use cases come from this LiveComponentImpl.
        this.chatRoomPresenterProvider = ChatRoomPresenter_Factory.create(MembersInjectors.<ChatRoomPresenter>noOp(), getPresenterProvideProvider, provideWebSocketUrlProvider, configUseCaseProvider, chatRoomUseCaseProvider, provideGsonProvider, provideAcacheProvider);
        this.giftPresenterProvider = GiftPresenter_Factory.create(MembersInjectors.<GiftPresenter>noOp(), getPresenterProvideProvider, giftUserCaseProvider);
        this.streamingUseCaseProvider = StreamingUseCase_Factory.create(MembersInjectors.<StreamingUseCase>noOp(), provideStreamingRepositoryProvider);
        // JoinInRoomPresenter combines StreamingUseCase with UserDataUseCase. It is injected into
        // LivePlayingFragment, ObsLiveActivity, StreamingBaseActivity and RecordScreenActivity.
        this.joinInRoomPresenterProvider = JoinInRoomPresenter_Factory.create(MembersInjectors.<JoinInRoomPresenter>noOp(), getPresenterProvideProvider, streamingUseCaseProvider, userDataUseCaseProvider);
        // Reads provideLiveRepositoryProvider, the same scoped repository LiveUseCase uses.
        this.rankUseCaseProvider = RankUseCase_Factory.create(MembersInjectors.<RankUseCase>noOp(), provideLiveRepositoryProvider);
        this.roomRankPresenterProvider = RoomRankPresenter_Factory.create(MembersInjectors.<RoomRankPresenter>noOp(), getPresenterProvideProvider, rankUseCaseProvider);
        // Eleven field providers. For example, one injection of a LivePlayingFragment triggers
        // eleven gets: new presenters, a new GiftUserCase, a new common ACache and a new
        // LinearLayoutManager, all sharing one PresenterProvide and the application-level
        // repositories.
        this.livePlayingFragmentMembersInjector = LivePlayingFragment_MembersInjector.create(MembersInjectors.<BaseDaggerFragment<LiveComponent>>noOp(), livePlayingPresenterProvider, likePresenterProvider, onlinePersonPresenterProvider, giftUserCaseProvider, chatRoomPresenterProvider, giftPresenterProvider, provideAcacheProvider, provideLayoutManagerProvider, joinInRoomPresenterProvider, roomRankPresenterProvider, followPresenterProvider);
        // Nine field providers, mostly the same set as LivePlayingFragment but without the like
        // and room rank presenters.
        this.obsLiveActivityMembersInjector = ObsLiveActivity_MembersInjector.create(MembersInjectors.<BaseDaggerActivity<LiveComponent>>noOp(), followPresenterProvider, giftPresenterProvider, joinInRoomPresenterProvider, livePlayingPresenterProvider, provideAcacheProvider, provideLayoutManagerProvider, chatRoomPresenterProvider, onlinePersonPresenterProvider, giftUserCaseProvider);
        this.charmRankPresenterProvider = CharmRankPresenter_Factory.create(MembersInjectors.<CharmRankPresenter>noOp(), getPresenterProvideProvider, rankUseCaseProvider);
        // FansMostFragment is backed by CharmRankPresenter from the shared RankUseCase source.
        this.fansMostFragmentMembersInjector = FansMostFragment_MembersInjector.create(MembersInjectors.<PullToRefeshFragment>noOp(), charmRankPresenterProvider);
        this.richestRankPresenterProvider = RichestRankPresenter_Factory.create(MembersInjectors.<RichestRankPresenter>noOp(), getPresenterProvideProvider, rankUseCaseProvider);
        this.richestRankFragmentMembersInjector = RichestRankFragment_MembersInjector.create(MembersInjectors.<PullToRefeshFragment>noOp(), richestRankPresenterProvider);
        this.rechargeUseCaseProvider = RechargeUseCase_Factory.create(MembersInjectors.<RechargeUseCase>noOp(), provoideRechargeRepositoryProvider);
        this.rechargePresenterProvider = RechargePresenter_Factory.create(MembersInjectors.<RechargePresenter>noOp(), getPresenterProvideProvider, rechargeUseCaseProvider);
        this.gDPresenterProvider = GDPresenter_Factory.create(MembersInjectors.<GDPresenter>noOp(), getPresenterProvideProvider, rechargeUseCaseProvider);
        // GDBuyActivity gets RechargePresenter and GDPresenter. Each is built from
        // rechargeUseCaseProvider, so they hold separate RechargeUseCase objects over one
        // RechargeRepository.
        this.gDBuyActivityMembersInjector = GDBuyActivity_MembersInjector.create(MembersInjectors.<BaseToolBarActivity<LiveComponent>>noOp(), rechargePresenterProvider, gDPresenterProvider);
        this.rechargeNotifyPresenterProvider = RechargeNotifyPresenter_Factory.create(MembersInjectors.<RechargeNotifyPresenter>noOp(), getPresenterProvideProvider, rechargeUseCaseProvider);
        // GDRechargeActivity receives only RechargeNotifyPresenter.
        this.gDRechargeActivityMembersInjector = GDRechargeActivity_MembersInjector.create(MembersInjectors.<BaseToolBarActivity<LiveComponent>>noOp(), rechargeNotifyPresenterProvider);
        this.payPresenterProvider = PayPresenter_Factory.create(MembersInjectors.<PayPresenter>noOp(), getPresenterProvideProvider, rechargeUseCaseProvider);
        // RechargeFragment receives PayPresenter and a Gson obtained through ApplicationModule.
        this.rechargeFragmentMembersInjector = RechargeFragment_MembersInjector.create(MembersInjectors.<BaseDaggerFragment<LiveComponent>>noOp(), payPresenterProvider, provideGsonProvider);
        this.gFChangePresenterProvider = GFChangePresenter_Factory.create(MembersInjectors.<GFChangePresenter>noOp(), getPresenterProvideProvider, rechargeUseCaseProvider);
        this.gFChangeActivityMembersInjector = GFChangeActivity_MembersInjector.create(MembersInjectors.<BaseToolBarActivity<LiveComponent>>noOp(), gFChangePresenterProvider);
        // DayRankFragment and TotalRankFragment on the next line are wired identically, each
        // receiving its own RoomRankPresenter.
        this.dayRankFragmentMembersInjector = DayRankFragment_MembersInjector.create(MembersInjectors.<PullToRefeshFragment>noOp(), roomRankPresenterProvider);
        this.totalRankFragmentMembersInjector = TotalRankFragment_MembersInjector.create(MembersInjectors.<PullToRefeshFragment>noOp(), roomRankPresenterProvider);
        this.playBackUseCaseProvider = PlayBackUseCase_Factory.create(MembersInjectors.<PlayBackUseCase>noOp(), providePlayBackDataRepositoryProvider);
        this.playBackVideoDetailPresenterProvider = PlayBackVideoDetailPresenter_Factory.create(MembersInjectors.<PlayBackVideoDetailPresenter>noOp(), getPresenterProvideProvider, playBackUseCaseProvider);
        // LivingStatusPresenter uses PlayRoomUserCase, not PlayBackUseCase, although it is
        // injected into playback screens.
        this.livingStatusPresenterProvider = LivingStatusPresenter_Factory.create(MembersInjectors.<LivingStatusPresenter>noOp(), getPresenterProvideProvider, playRoomUserCaseProvider);
        // The only factory in this block that needs nothing beyond the PresenterProvide.
        this.videoPlayBackHelperProvider = VideoPlayBackHelper_Factory.create(MembersInjectors.<VideoPlayBackHelper>noOp(), getPresenterProvideProvider);
        this.userInfoPresenterProvider = UserInfoPresenter_Factory.create(MembersInjectors.<UserInfoPresenter>noOp(), getPresenterProvideProvider, userDataUseCaseProvider);
        // Seven field providers, all assigned earlier in initialize or in this method, so it must
        // stay after userInfoPresenterProvider.
        this.livePlayBackActivityMembersInjector = LivePlayBackActivity_MembersInjector.create(MembersInjectors.<BaseDaggerActivity<LiveComponent>>noOp(), provideAcacheProvider, playBackVideoDetailPresenterProvider, livingStatusPresenterProvider, roomRankPresenterProvider, followPresenterProvider, videoPlayBackHelperProvider, userInfoPresenterProvider);
      }
    
      /**
       * Third block. Its injectors capture presenters set in both earlier methods, such as
       * followPresenterProvider from initialize and chatRoomPresenterProvider from initialize1.
       */
      private void initialize2() {  
        // Shared by the two playback list activities, HisLiveHomeFragment and HisHomeLiveActivity.
        this.playbackPresenterProvider = PlaybackPresenter_Factory.create(MembersInjectors.<PlaybackPresenter>noOp(), getPresenterProvideProvider, playBackUseCaseProvider);
        this.playbackListActivityMembersInjector = PlaybackListActivity_MembersInjector.create(MembersInjectors.<RefreshActivity<LiveComponent>>noOp(), playbackPresenterProvider);
        // Wired exactly like PlaybackListActivity on the line above, with the same
        // PlaybackPresenter provider.
        this.hisPlaybackListActivityMembersInjector = HisPlaybackListActivity_MembersInjector.create(MembersInjectors.<RefreshActivity<LiveComponent>>noOp(), playbackPresenterProvider);
        // HisLiveHomeFragment combines the HisHome, Follow and Playback presenters with a common
        // ACache.
        this.hisLiveHomeFragmentMembersInjector = HisLiveHomeFragment_MembersInjector.create(MembersInjectors.<BaseDaggerFragment<LiveComponent>>noOp(), provideAcacheProvider, hisHomePresenterProvider, followPresenterProvider, playbackPresenterProvider);
        // Eleven field providers, the largest set in this block. Every one was assigned in
        // initialize or initialize1, which is why this injector is built only after both have run.
        this.liveReplayActivityMembersInjector = LiveReplayActivity_MembersInjector.create(MembersInjectors.<BaseDaggerActivity<LiveComponent>>noOp(), configPresenterProvider, videoPlayBackHelperProvider, followPresenterProvider, userInfoPresenterProvider, livingStatusPresenterProvider, giftPresenterProvider, livePlayingPresenterProvider, provideAcacheProvider, provideLayoutManagerProvider, chatRoomPresenterProvider, playBackVideoDetailPresenterProvider);
        this.recentChatPresenterProvider = RecentChatPresenter_Factory.create(MembersInjectors.<RecentChatPresenter>noOp(), getPresenterProvideProvider, chatRoomUseCaseProvider);
        // ChatFragment gets a layout manager, a common ACache and RecentChatPresenter.
        this.chatFragmentMembersInjector = ChatFragment_MembersInjector.create(MembersInjectors.<BaseDaggerFragment<LiveComponent>>noOp(), provideLayoutManagerProvider, provideAcacheProvider, recentChatPresenterProvider);
        // RoomRankFragment takes RoomRankPresenter plus a layout manager, unlike Day and Total
        // rank, which take only the presenter.
        this.roomRankFragmentMembersInjector = RoomRankFragment_MembersInjector.create(MembersInjectors.<BaseDaggerFragment<LiveComponent>>noOp(), roomRankPresenterProvider, provideLayoutManagerProvider);
        this.hisHomeLiveActivityMembersInjector = HisHomeLiveActivity_MembersInjector.create(MembersInjectors.<BaseDaggerActivity<LiveComponent>>noOp(), followPresenterProvider, playbackPresenterProvider, provideAcacheProvider);
        // StartLivePresenter reuses liveUseCaseProvider from initialize.
        this.startLivePresenterProvider = StartLivePresenter_Factory.create(MembersInjectors.<StartLivePresenter>noOp(), getPresenterProvideProvider, liveUseCaseProvider);
        // EndLivePresenter and GetRoomGDiamondsPresenter two lines down both draw on
        // streamingUseCaseProvider from initialize1.
        this.endLivePresenterProvider = EndLivePresenter_Factory.create(MembersInjectors.<EndLivePresenter>noOp(), getPresenterProvideProvider, streamingUseCaseProvider);
        this.livingLikeManagerProvider = LivingLikeManager_Factory.create(MembersInjectors.<LivingLikeManager>noOp(), getPresenterProvideProvider, likeDataCaseProvider);
        this.getRoomGDiamondsPresenterProvider = GetRoomGDiamondsPresenter_Factory.create(MembersInjectors.<GetRoomGDiamondsPresenter>noOp(), getPresenterProvideProvider, streamingUseCaseProvider);
        // Unlike the other injectors, this one takes no superclass injector argument, only the
        // StartLive and EndLive presenter providers.
        this.livingStartActivityMembersInjector = LivingStartActivity_MembersInjector.create(startLivePresenterProvider, endLivePresenterProvider);
        // Nine field providers and no superclass injector argument. It combines the streaming
        // presenters from this block with userInfo, joinInRoom and chatRoom providers from
        // initialize1.
        this.streamingBaseActivityMembersInjector = StreamingBaseActivity_MembersInjector.create(endLivePresenterProvider, onlinePersonPresenterProvider, livingLikeManagerProvider, getRoomGDiamondsPresenterProvider, userInfoPresenterProvider, provideAcacheProvider, provideLayoutManagerProvider, joinInRoomPresenterProvider, chatRoomPresenterProvider);
        // Six field providers, again with no superclass injector argument. It shares
        // EndLivePresenter and OnlinePersonPresenter wiring with StreamingBaseActivity.
        this.recordScreenActivityMembersInjector = RecordScreenActivity_MembersInjector.create(joinInRoomPresenterProvider, chatRoomPresenterProvider, endLivePresenterProvider, onlinePersonPresenterProvider, provideAcacheProvider, provideLayoutManagerProvider);
      }
    
      /**
       * Each inject method hands the target to the members injector prebuilt in the constructor.
       * No providers are created at inject time, only the objects they return.
       */
      @Override
      public void inject(GuluEntertainmentActivity activity) {
        guluEntertainmentActivityMembersInjector.injectMembers(activity);
      }
    
      @Override
      public void inject(EntertainmentLiveListFragment tabLiveFragment) {
        // Fills one EntertainmentListPresenter field. Injecting two fragments yields two
        // presenters that share one PresenterProvide.
        entertainmentLiveListFragmentMembersInjector.injectMembers(tabLiveFragment);
      }
    
      @Override
      public void inject(LiveCateFragment tabLiveFragment) {
        // Fills the CatePresenter and a fresh LinearLayoutManager.
        liveCateFragmentMembersInjector.injectMembers(tabLiveFragment);
      }
    
      @Override
      public void inject(LivePersonCenterActivity livePersonCenterActivity) {
        livePersonCenterActivityMembersInjector.injectMembers(livePersonCenterActivity);
      }
    
      @Override
      public void inject(SubscribedListActivity mySubscribedActivity) {
        // Fills four fields, including a UserDataUseCase and a common ACache, each a new instance
        // for this call.
        subscribedListActivityMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(FanListActivity mySubscribedActivity) {
        // Delegates to the FanListActivity injector.
        fanListActivityMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(HisLiveHomeActivity mySubscribedActivity) {
        // Delegates to the HisLiveHomeActivity injector built in initialize.
        hisLiveHomeActivityMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(RankActivity mySubscribedActivity) {
        // No injector was built for RankActivity. The no-op injector leaves the activity
        // unchanged, so it receives no fields from this component.
        MembersInjectors.<RankActivity>noOp().injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(LivePlayingActivity mySubscribedActivity) {
        // Fills only the PlayRoomPresenter field.
        livePlayingActivityMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(LivePlayingFragment mySubscribedActivity) {
        // Runs the eleven-provider LivePlayingFragment injector, so each call produces a complete
        // new set of presenters for the fragment.
        livePlayingFragmentMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(ObsLiveActivity mySubscribedActivity) {
        // Runs the nine-provider ObsLiveActivity injector built in initialize1.
        obsLiveActivityMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(FansMostFragment mySubscribedActivity) {
        // Delegates to the FansMostFragment injector, which supplies a CharmRankPresenter.
        fansMostFragmentMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(RichestRankFragment mySubscribedActivity) {
        // Delegates to the RichestRankFragment injector.
        richestRankFragmentMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(HomeRankActivity mySubscribedActivity) {
        // HomeRankActivity has no injector here. The no-op leaves it as passed in.
        MembersInjectors.<HomeRankActivity>noOp().injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(GDBuyActivity mySubscribedActivity) {
        // Fills both the Recharge and GD presenter fields.
        gDBuyActivityMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(GDRechargeActivity mySubscribedActivity) {
        // Delegates to the GDRechargeActivity injector.
        gDRechargeActivityMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(RechargeFragment mySubscribedActivity) {
        // Fills PayPresenter and Gson.
        rechargeFragmentMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(RechargeResultFragment mySubscribedActivity) {
        // RechargeResultFragment gets no fields from this component. The no-op injector changes
        // nothing.
        MembersInjectors.<RechargeResultFragment>noOp().injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(GFChangeActivity mySubscribedActivity) {
        // Delegates to the GFChangeActivity injector.
        gFChangeActivityMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(LiveWebViewActivity mySubscribedActivity) {
        // LiveWebViewActivity has no bindings here. The call leaves it untouched.
        MembersInjectors.<LiveWebViewActivity>noOp().injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(DayRankFragment mySubscribedActivity) {
        // Delegates to the DayRankFragment injector.
        dayRankFragmentMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(TotalRankFragment mySubscribedActivity) {
        // Delegates to the TotalRankFragment injector, which is wired like DayRankFragment.
        totalRankFragmentMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(LivePlayBackActivity mySubscribedActivity) {
        // Runs the seven-provider LivePlayBackActivity injector.
        livePlayBackActivityMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(PlaybackListActivity mySubscribedActivity) {
        // Delegates to the PlaybackListActivity injector built in initialize2.
        playbackListActivityMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(HisPlaybackListActivity mySubscribedActivity) {
        // Delegates to the HisPlaybackListActivity injector.
        hisPlaybackListActivityMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(HisLiveHomeFragment mySubscribedActivity) {
        // Delegates to the HisLiveHomeFragment injector.
        hisLiveHomeFragmentMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(LiveReplayActivity mySubscribedActivity) {
        // Runs the eleven-provider LiveReplayActivity injector.
        liveReplayActivityMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(ChatFragment mySubscribedActivity) {
        // Delegates to the ChatFragment injector.
        chatFragmentMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(RoomRankFragment mySubscribedActivity) {
        // Delegates to the RoomRankFragment injector.
        roomRankFragmentMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(DescriptionActivity mySubscribedActivity) {
        // DescriptionActivity gets no injected fields. The no-op injector is the whole effect.
        MembersInjectors.<DescriptionActivity>noOp().injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(HisHomeLiveActivity mySubscribedActivity) {
        // Delegates to the HisHomeLiveActivity injector built in initialize2.
        hisHomeLiveActivityMembersInjector.injectMembers(mySubscribedActivity);
      }

      @Override
      public void inject(LivingStartActivity activity) {
        // Fills only the StartLive and EndLive presenter fields.
        livingStartActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(StreamingBaseActivity activity) {
        // Runs the nine-provider StreamingBaseActivity injector.
        streamingBaseActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(RecordScreenActivity activity) {
        // Runs the six-provider RecordScreenActivity injector.
        recordScreenActivityMembersInjector.injectMembers(activity);
      }
    }
  
  }

  /**
   * Mirrors ActivityComponentImpl, except that its PresenterProvide comes from a FragmentModule.
   * Activities and fragments opened through separate children therefore never share a
   * PresenterProvide.
   */
  private final class FragmentComponentImpl implements FragmentComponent {
    private final FragmentModule fragmentModule;
  
    /**
     * Scoped to this FragmentComponentImpl, so every presenter built through its LiveComponentImpl
     * objects shares one PresenterProvide.
     */
    private Provider<PresenterProvide> getPresenterProvideProvider;
  
    /**
     * Throws a message-less NullPointerException on a null module, then builds the scoped
     * PresenterProvide.
     */
    private FragmentComponentImpl(FragmentModule fragmentModule) {  
      if (fragmentModule == null) {
        throw new NullPointerException();
      }
      this.fragmentModule = fragmentModule;
      initialize(fragmentModule);
    }
  
    /**
     * Uses the same application-wide AccountCache as the activity side, so both kinds of
     * PresenterProvide read one account state.
     */
    private void initialize(final FragmentModule fragmentModule) {  
      this.getPresenterProvideProvider = ScopedProvider.create(FragmentModule_GetPresenterProvideFactory.create(fragmentModule, provideAccountCacheProvider));
    }
  
    /**
     * Each call returns a new LiveComponentImpl tied to this fragment component's
     * PresenterProvide.
     */
    @Override
    public LiveComponent provideLiveComponent() {
      return new LiveComponentImpl();
    }
  
  
    /**
     * Binds the same types to the same providers as the LiveComponentImpl inside
     * ActivityComponentImpl. getPresenterProvideProvider here resolves to FragmentComponentImpl's
     * field instead. Only the split of work between initialize, initialize1 and initialize2
     * differs.
     */
    private final class LiveComponentImpl implements LiveComponent {
      private Provider<LiveUseCase> liveUseCaseProvider;
      private Provider<LivePresenter> livePresenterProvider;
      private MembersInjector<GuluEntertainmentActivity> guluEntertainmentActivityMembersInjector;
      private Provider<EntertainmentUsecase> entertainmentUsecaseProvider;
      private Provider<EntertainmentListPresenter> entertainmentListPresenterProvider;
      private MembersInjector<EntertainmentLiveListFragment> entertainmentLiveListFragmentMembersInjector;
      private Provider<CatePresenter> catePresenterProvider;
      private MembersInjector<LiveCateFragment> liveCateFragmentMembersInjector;
      /**
       * Same role as on the activity side: backs seven presenters and is injected directly into
       * SubscribedListActivity and FanListActivity.
       */
      private Provider<UserDataUseCase> userDataUseCaseProvider;
      private Provider<MyHomePresenter> myHomePresenterProvider;
      private MembersInjector<LivePersonCenterActivity> livePersonCenterActivityMembersInjector;
      private Provider<MySubscribePresenter> mySubscribePresenterProvider;
      private Provider<ConfigUseCase> configUseCaseProvider;
      private Provider<ConfigPresenter> configPresenterProvider;
      private MembersInjector<SubscribedListActivity> subscribedListActivityMembersInjector;
      private Provider<FollowerPresenter> followerPresenterProvider;
      private MembersInjector<FanListActivity> fanListActivityMembersInjector;
      private Provider<HisHomePresenter> hisHomePresenterProvider;
      /**
       * Injected into the same seven screens as on the activity side, with a new FollowPresenter
       * for each injection.
       */
      private Provider<FollowPresenter> followPresenterProvider;
      private MembersInjector<HisLiveHomeActivity> hisLiveHomeActivityMembersInjector;
      private Provider<PlayRoomUserCase> playRoomUserCaseProvider;
      private Provider<PlayRoomPresenter> playRoomPresenterProvider;
      private MembersInjector<LivePlayingActivity> livePlayingActivityMembersInjector;
      private Provider<LivePlayingPresenter> livePlayingPresenterProvider;
      private Provider<LikeDataCase> likeDataCaseProvider;
      private Provider<LikePresenter> likePresenterProvider;
      private Provider<RoomApiCdnCase> roomApiCdnCaseProvider;
      private Provider<OnlinePersonPresenter> onlinePersonPresenterProvider;
      private Provider<GiftUserCase> giftUserCaseProvider;
      private Provider<ChatRoomUseCase> chatRoomUseCaseProvider;
      /**
       * Same six-input ChatRoomPresenter as on the activity side, bound to this component's
       * PresenterProvide.
       */
      private Provider<ChatRoomPresenter> chatRoomPresenterProvider;
      private Provider<GiftPresenter> giftPresenterProvider;
      private Provider<StreamingUseCase> streamingUseCaseProvider;
      private Provider<JoinInRoomPresenter> joinInRoomPresenterProvider;
      private Provider<RankUseCase> rankUseCaseProvider;
      /**
       * Shared by five injectors, with one presenter instance for each injection.
       */
      private Provider<RoomRankPresenter> roomRankPresenterProvider;
      private MembersInjector<LivePlayingFragment> livePlayingFragmentMembersInjector;
      private MembersInjector<ObsLiveActivity> obsLiveActivityMembersInjector;
      private Provider<CharmRankPresenter> charmRankPresenterProvider;
      private MembersInjector<FansMostFragment> fansMostFragmentMembersInjector;
      private Provider<RichestRankPresenter> richestRankPresenterProvider;
      private MembersInjector<RichestRankFragment> richestRankFragmentMembersInjector;
      /**
       * Five presenters read this provider, each getting its own RechargeUseCase over the one
       * scoped repository.
       */
      private Provider<RechargeUseCase> rechargeUseCaseProvider;
      private Provider<RechargePresenter> rechargePresenterProvider;
      private Provider<GDPresenter> gDPresenterProvider;
      private MembersInjector<GDBuyActivity> gDBuyActivityMembersInjector;
      private Provider<RechargeNotifyPresenter> rechargeNotifyPresenterProvider;
      private MembersInjector<GDRechargeActivity> gDRechargeActivityMembersInjector;
      private Provider<PayPresenter> payPresenterProvider;
      private MembersInjector<RechargeFragment> rechargeFragmentMembersInjector;
      private Provider<GFChangePresenter> gFChangePresenterProvider;
      private MembersInjector<GFChangeActivity> gFChangeActivityMembersInjector;
      private MembersInjector<DayRankFragment> dayRankFragmentMembersInjector;
      private MembersInjector<TotalRankFragment> totalRankFragmentMembersInjector;
      private Provider<PlayBackUseCase> playBackUseCaseProvider;
      private Provider<PlayBackVideoDetailPresenter> playBackVideoDetailPresenterProvider;
      private Provider<LivingStatusPresenter> livingStatusPresenterProvider;
      private Provider<StartLivePresenter> startLivePresenterProvider;
      private Provider<EndLivePresenter> endLivePresenterProvider;
      private Provider<LivingLikeManager> livingLikeManagerProvider;
      private Provider<GetRoomGDiamondsPresenter> getRoomGDiamondsPresenterProvider;
      private MembersInjector<LivingStartActivity> livingStartActivityMembersInjector;
      private MembersInjector<StreamingBaseActivity> streamingBaseActivityMembersInjector;
      private MembersInjector<RecordScreenActivity> recordScreenActivityMembersInjector;
      private Provider<VideoPlayBackHelper> videoPlayBackHelperProvider;
      private Provider<UserInfoPresenter> userInfoPresenterProvider;
      private MembersInjector<LivePlayBackActivity> livePlayBackActivityMembersInjector;
      /**
       * Assigned in initialize1 in this class, earlier than on the activity side, where it is set
       * in initialize2.
       */
      private Provider<PlaybackPresenter> playbackPresenterProvider;
      private MembersInjector<PlaybackListActivity> playbackListActivityMembersInjector;
      private MembersInjector<HisPlaybackListActivity> hisPlaybackListActivityMembersInjector;
      private MembersInjector<HisLiveHomeFragment> hisLiveHomeFragmentMembersInjector;
      private MembersInjector<LiveReplayActivity> liveReplayActivityMembersInjector;
      private Provider<RecentChatPresenter> recentChatPresenterProvider;
      private MembersInjector<ChatFragment> chatFragmentMembersInjector;
      private MembersInjector<RoomRankFragment> roomRankFragmentMembersInjector;
      private MembersInjector<HisHomeLiveActivity> hisHomeLiveActivityMembersInjector;
    
      /**
       * The call order is required: initialize1 reads use cases from initialize, and initialize2
       * reads presenters from both. Running initialize2 first would capture null providers.
       */
      private LiveComponentImpl() {  
        initialize();
        initialize1();
        initialize2();
      }
    
      /**
       * Same first block as on the activity side: use cases, then presenters, then the injectors
       * that take them.
       */
      private void initialize() {  
        this.liveUseCaseProvider = LiveUseCase_Factory.create(MembersInjectors.<LiveUseCase>noOp(), provideLiveRepositoryProvider);
        this.livePresenterProvider = LivePresenter_Factory.create(MembersInjectors.<LivePresenter>noOp(), getPresenterProvideProvider, liveUseCaseProvider);
        // GuluEntertainmentActivity gets the LivePresenter and a new layout manager, with the
        // BaseToolBarActivity part left to a no-op injector.
        this.guluEntertainmentActivityMembersInjector = GuluEntertainmentActivity_MembersInjector.create(MembersInjectors.<BaseToolBarActivity<LiveComponent>>noOp(), livePresenterProvider, provideLayoutManagerProvider);
        this.entertainmentUsecaseProvider = EntertainmentUsecase_Factory.create(MembersInjectors.<EntertainmentUsecase>noOp(), provideEntertainmentRepositoryProvider);
        this.entertainmentListPresenterProvider = EntertainmentListPresenter_Factory.create(MembersInjectors.<EntertainmentListPresenter>noOp(), getPresenterProvideProvider, entertainmentUsecaseProvider);
        this.entertainmentLiveListFragmentMembersInjector = EntertainmentLiveListFragment_MembersInjector.create(MembersInjectors.<PullToRefeshFragment>noOp(), entertainmentListPresenterProvider);
        this.catePresenterProvider = CatePresenter_Factory.create(MembersInjectors.<CatePresenter>noOp(), getPresenterProvideProvider, liveUseCaseProvider);
        this.liveCateFragmentMembersInjector = LiveCateFragment_MembersInjector.create(MembersInjectors.<BaseDaggerFragment<LiveComponent>>noOp(), catePresenterProvider, provideLayoutManagerProvider);
        // Must be set before the five presenter factories and two activity injectors in this
        // method, and before JoinInRoom and UserInfo in initialize1.
        this.userDataUseCaseProvider = UserDataUseCase_Factory.create(MembersInjectors.<UserDataUseCase>noOp(), provideUserDataRepositoryProvider);
        this.myHomePresenterProvider = MyHomePresenter_Factory.create(MembersInjectors.<MyHomePresenter>noOp(), getPresenterProvideProvider, userDataUseCaseProvider);
        this.livePersonCenterActivityMembersInjector = LivePersonCenterActivity_MembersInjector.create(MembersInjectors.<BaseToolBarActivity<LiveComponent>>noOp(), myHomePresenterProvider, livePresenterProvider);
        this.mySubscribePresenterProvider = MySubscribePresenter_Factory.create(MembersInjectors.<MySubscribePresenter>noOp(), getPresenterProvideProvider, userDataUseCaseProvider);
        this.configUseCaseProvider = ConfigUseCase_Factory.create(MembersInjectors.<ConfigUseCase>noOp(), provideConfigRepositoryProvider);
        // ConfigPresenter over the scoped ConfigRepository. It is also captured later by
        // LiveReplayActivity's injector.
        this.configPresenterProvider = ConfigPresenter_Factory.create(MembersInjectors.<ConfigPresenter>noOp(), getPresenterProvideProvider, configUseCaseProvider);
        this.subscribedListActivityMembersInjector = SubscribedListActivity_MembersInjector.create(MembersInjectors.<RefreshActivity<LiveComponent>>noOp(), mySubscribePresenterProvider, userDataUseCaseProvider, configPresenterProvider, provideAcacheProvider);
        this.followerPresenterProvider = FollowerPresenter_Factory.create(MembersInjectors.<FollowerPresenter>noOp(), getPresenterProvideProvider, userDataUseCaseProvider);
        this.fanListActivityMembersInjector = FanListActivity_MembersInjector.create(MembersInjectors.<RefreshActivity<LiveComponent>>noOp(), followerPresenterProvider, userDataUseCaseProvider, configPresenterProvider, provideAcacheProvider);
        this.hisHomePresenterProvider = HisHomePresenter_Factory.create(MembersInjectors.<HisHomePresenter>noOp(), getPresenterProvideProvider, userDataUseCaseProvider);
        // Must precede the HisLiveHomeActivity injector on the next line, which captures it.
        this.followPresenterProvider = FollowPresenter_Factory.create(MembersInjectors.<FollowPresenter>noOp(), getPresenterProvideProvider, userDataUseCaseProvider);
        this.hisLiveHomeActivityMembersInjector = HisLiveHomeActivity_MembersInjector.create(MembersInjectors.<BaseToolBarActivity<LiveComponent>>noOp(), hisHomePresenterProvider, provideAcacheProvider, followPresenterProvider);
        // PlayRoomUserCase backs three presenters built here and in initialize1.
        this.playRoomUserCaseProvider = PlayRoomUserCase_Factory.create(MembersInjectors.<PlayRoomUserCase>noOp(), provideCPlayRoomDataRepositoryProvider);
        this.playRoomPresenterProvider = PlayRoomPresenter_Factory.create(MembersInjectors.<PlayRoomPresenter>noOp(), getPresenterProvideProvider, playRoomUserCaseProvider);
        this.livePlayingActivityMembersInjector = LivePlayingActivity_MembersInjector.create(MembersInjectors.<BaseDaggerActivity<LiveComponent>>noOp(), playRoomPresenterProvider);
        this.livePlayingPresenterProvider = LivePlayingPresenter_Factory.create(MembersInjectors.<LivePlayingPresenter>noOp(), getPresenterProvideProvider, playRoomUserCaseProvider);
        this.likeDataCaseProvider = LikeDataCase_Factory.create(MembersInjectors.<LikeDataCase>noOp(), provideLikeDataRespositoryProvider);
        this.likePresenterProvider = LikePresenter_Factory.create(MembersInjectors.<LikePresenter>noOp(), getPresenterProvideProvider, likeDataCaseProvider);
        this.roomApiCdnCaseProvider = RoomApiCdnCase_Factory.create(MembersInjectors.<RoomApiCdnCase>noOp(), provideRoomApiCdnRepositoryProvider);
        // Last step of the first block. The OBS and live playing injectors in initialize1 capture
        // it.
        this.onlinePersonPresenterProvider = OnlinePersonPresenter_Factory.create(MembersInjectors.<OnlinePersonPresenter>noOp(), getPresenterProvideProvider, roomApiCdnCaseProvider);
      }
    
      /**
       * Larger than the activity side's initialize1: it also builds the playback presenters and
       * their four injectors. So initialize2 here starts at RecentChatPresenter.
       */
      private void initialize1() {  
        this.giftUserCaseProvider = GiftUserCase_Factory.create(MembersInjectors.<GiftUserCase>noOp(), provideGiftDataRepositoryProvider);
        this.chatRoomUseCaseProvider = ChatRoomUseCase_Factory.create(MembersInjectors.<ChatRoomUseCase>noOp(), provoideChatRoomRepositoryProvider);
        // Captures configUseCaseProvider from initialize and chatRoomUseCaseProvider from the line
        // above, plus URL, Gson and common ACache from the application component.
        this.chatRoomPresenterProvider = ChatRoomPresenter_Factory.create(MembersInjectors.<ChatRoomPresenter>noOp(), getPresenterProvideProvider, provideWebSocketUrlProvider, configUseCaseProvider, chatRoomUseCaseProvider, provideGsonProvider, provideAcacheProvider);
        this.giftPresenterProvider = GiftPresenter_Factory.create(MembersInjectors.<GiftPresenter>noOp(), getPresenterProvideProvider, giftUserCaseProvider);
        this.streamingUseCaseProvider = StreamingUseCase_Factory.create(MembersInjectors.<StreamingUseCase>noOp(), provideStreamingRepositoryProvider);
        // Combines streaming and user data use cases. Four injectors capture it.
        this.joinInRoomPresenterProvider = JoinInRoomPresenter_Factory.create(MembersInjectors.<JoinInRoomPresenter>noOp(), getPresenterProvideProvider, streamingUseCaseProvider, userDataUseCaseProvider);
        // Reads the same scoped LiveRepository that LiveUseCase uses.
        this.rankUseCaseProvider = RankUseCase_Factory.create(MembersInjectors.<RankUseCase>noOp(), provideLiveRepositoryProvider);
        this.roomRankPresenterProvider = RoomRankPresenter_Factory.create(MembersInjectors.<RoomRankPresenter>noOp(), getPresenterProvideProvider, rankUseCaseProvider);
        // Eleven field providers. For example, injecting two LivePlayingFragment objects yields
        // twenty-two gets, and both fragments share only the PresenterProvide and
        // application-level singletons.
        this.livePlayingFragmentMembersInjector = LivePlayingFragment_MembersInjector.create(MembersInjectors.<BaseDaggerFragment<LiveComponent>>noOp(), livePlayingPresenterProvider, likePresenterProvider, onlinePersonPresenterProvider, giftUserCaseProvider, chatRoomPresenterProvider, giftPresenterProvider, provideAcacheProvider, provideLayoutManagerProvider, joinInRoomPresenterProvider, roomRankPresenterProvider, followPresenterProvider);
        // Nine field providers, all assigned before this line.
        this.obsLiveActivityMembersInjector = ObsLiveActivity_MembersInjector.create(MembersInjectors.<BaseDaggerActivity<LiveComponent>>noOp(), followPresenterProvider, giftPresenterProvider, joinInRoomPresenterProvider, livePlayingPresenterProvider, provideAcacheProvider, provideLayoutManagerProvider, chatRoomPresenterProvider, onlinePersonPresenterProvider, giftUserCaseProvider);
        this.charmRankPresenterProvider = CharmRankPresenter_Factory.create(MembersInjectors.<CharmRankPresenter>noOp(), getPresenterProvideProvider, rankUseCaseProvider);
        // CharmRankPresenter backs FansMostFragment.
        this.fansMostFragmentMembersInjector = FansMostFragment_MembersInjector.create(MembersInjectors.<PullToRefeshFragment>noOp(), charmRankPresenterProvider);
        this.richestRankPresenterProvider = RichestRankPresenter_Factory.create(MembersInjectors.<RichestRankPresenter>noOp(), getPresenterProvideProvider, rankUseCaseProvider);
        this.richestRankFragmentMembersInjector = RichestRankFragment_MembersInjector.create(MembersInjectors.<PullToRefeshFragment>noOp(), richestRankPresenterProvider);
        this.rechargeUseCaseProvider = RechargeUseCase_Factory.create(MembersInjectors.<RechargeUseCase>noOp(), provoideRechargeRepositoryProvider);
        this.rechargePresenterProvider = RechargePresenter_Factory.create(MembersInjectors.<RechargePresenter>noOp(), getPresenterProvideProvider, rechargeUseCaseProvider);
        this.gDPresenterProvider = GDPresenter_Factory.create(MembersInjectors.<GDPresenter>noOp(), getPresenterProvideProvider, rechargeUseCaseProvider);
        // Two presenters from one use-case provider, each with its own RechargeUseCase.
        this.gDBuyActivityMembersInjector = GDBuyActivity_MembersInjector.create(MembersInjectors.<BaseToolBarActivity<LiveComponent>>noOp(), rechargePresenterProvider, gDPresenterProvider);
        this.rechargeNotifyPresenterProvider = RechargeNotifyPresenter_Factory.create(MembersInjectors.<RechargeNotifyPresenter>noOp(), getPresenterProvideProvider, rechargeUseCaseProvider);
        this.gDRechargeActivityMembersInjector = GDRechargeActivity_MembersInjector.create(MembersInjectors.<BaseToolBarActivity<LiveComponent>>noOp(), rechargeNotifyPresenterProvider);
        this.payPresenterProvider = PayPresenter_Factory.create(MembersInjectors.<PayPresenter>noOp(), getPresenterProvideProvider, rechargeUseCaseProvider);
        // PayPresenter plus a Gson from ApplicationModule.
        this.rechargeFragmentMembersInjector = RechargeFragment_MembersInjector.create(MembersInjectors.<BaseDaggerFragment<LiveComponent>>noOp(), payPresenterProvider, provideGsonProvider);
        this.gFChangePresenterProvider = GFChangePresenter_Factory.create(MembersInjectors.<GFChangePresenter>noOp(), getPresenterProvideProvider, rechargeUseCaseProvider);
        this.gFChangeActivityMembersInjector = GFChangeActivity_MembersInjector.create(MembersInjectors.<BaseToolBarActivity<LiveComponent>>noOp(), gFChangePresenterProvider);
        // DayRankFragment and TotalRankFragment share this shape and each gets its own
        // RoomRankPresenter.
        this.dayRankFragmentMembersInjector = DayRankFragment_MembersInjector.create(MembersInjectors.<PullToRefeshFragment>noOp(), roomRankPresenterProvider);
        this.totalRankFragmentMembersInjector = TotalRankFragment_MembersInjector.create(MembersInjectors.<PullToRefeshFragment>noOp(), roomRankPresenterProvider);
        this.playBackUseCaseProvider = PlayBackUseCase_Factory.create(MembersInjectors.<PlayBackUseCase>noOp(), providePlayBackDataRepositoryProvider);
        this.playBackVideoDetailPresenterProvider = PlayBackVideoDetailPresenter_Factory.create(MembersInjectors.<PlayBackVideoDetailPresenter>noOp(), getPresenterProvideProvider, playBackUseCaseProvider);
        // Built on PlayRoomUserCase, the same source as LivePlayingPresenter.
        this.livingStatusPresenterProvider = LivingStatusPresenter_Factory.create(MembersInjectors.<LivingStatusPresenter>noOp(), getPresenterProvideProvider, playRoomUserCaseProvider);
        // Needs only the PresenterProvide.
        this.videoPlayBackHelperProvider = VideoPlayBackHelper_Factory.create(MembersInjectors.<VideoPlayBackHelper>noOp(), getPresenterProvideProvider);
        this.userInfoPresenterProvider = UserInfoPresenter_Factory.create(MembersInjectors.<UserInfoPresenter>noOp(), getPresenterProvideProvider, userDataUseCaseProvider);
        // Seven providers, all set above, including userInfoPresenterProvider on the previous
        // line.
        this.livePlayBackActivityMembersInjector = LivePlayBackActivity_MembersInjector.create(MembersInjectors.<BaseDaggerActivity<LiveComponent>>noOp(), provideAcacheProvider, playBackVideoDetailPresenterProvider, livingStatusPresenterProvider, roomRankPresenterProvider, followPresenterProvider, videoPlayBackHelperProvider, userInfoPresenterProvider);
        // Placed here so the playback list injectors and HisLiveHomeFragment below can capture it
        // in this same method.
        this.playbackPresenterProvider = PlaybackPresenter_Factory.create(MembersInjectors.<PlaybackPresenter>noOp(), getPresenterProvideProvider, playBackUseCaseProvider);
        this.playbackListActivityMembersInjector = PlaybackListActivity_MembersInjector.create(MembersInjectors.<RefreshActivity<LiveComponent>>noOp(), playbackPresenterProvider);
        this.hisPlaybackListActivityMembersInjector = HisPlaybackListActivity_MembersInjector.create(MembersInjectors.<RefreshActivity<LiveComponent>>noOp(), playbackPresenterProvider);
        // Captures the HisHome and Follow presenters from initialize and PlaybackPresenter from
        // just above.
        this.hisLiveHomeFragmentMembersInjector = HisLiveHomeFragment_MembersInjector.create(MembersInjectors.<BaseDaggerFragment<LiveComponent>>noOp(), provideAcacheProvider, hisHomePresenterProvider, followPresenterProvider, playbackPresenterProvider);
        // Eleven providers, the largest set. It must stay after every presenter it names, all of
        // which are assigned in initialize or earlier in this method.
        this.liveReplayActivityMembersInjector = LiveReplayActivity_MembersInjector.create(MembersInjectors.<BaseDaggerActivity<LiveComponent>>noOp(), configPresenterProvider, videoPlayBackHelperProvider, followPresenterProvider, userInfoPresenterProvider, livingStatusPresenterProvider, giftPresenterProvider, livePlayingPresenterProvider, provideAcacheProvider, provideLayoutManagerProvider, chatRoomPresenterProvider, playBackVideoDetailPresenterProvider);
      }
    
      /**
       * Final block: chat, room rank, streaming start and end, and the three injectors that take
       * no superclass injector argument.
       */
      private void initialize2() {  
        // RecentChatPresenter shares the ChatRoomUseCase source with ChatRoomPresenter.
        this.recentChatPresenterProvider = RecentChatPresenter_Factory.create(MembersInjectors.<RecentChatPresenter>noOp(), getPresenterProvideProvider, chatRoomUseCaseProvider);
        this.chatFragmentMembersInjector = ChatFragment_MembersInjector.create(MembersInjectors.<BaseDaggerFragment<LiveComponent>>noOp(), provideLayoutManagerProvider, provideAcacheProvider, recentChatPresenterProvider);
        this.roomRankFragmentMembersInjector = RoomRankFragment_MembersInjector.create(MembersInjectors.<BaseDaggerFragment<LiveComponent>>noOp(), roomRankPresenterProvider, provideLayoutManagerProvider);
        // Captures playbackPresenterProvider, which this class assigns in initialize1.
        this.hisHomeLiveActivityMembersInjector = HisHomeLiveActivity_MembersInjector.create(MembersInjectors.<BaseDaggerActivity<LiveComponent>>noOp(), followPresenterProvider, playbackPresenterProvider, provideAcacheProvider);
        this.startLivePresenterProvider = StartLivePresenter_Factory.create(MembersInjectors.<StartLivePresenter>noOp(), getPresenterProvideProvider, liveUseCaseProvider);
        // Shares streamingUseCaseProvider with GetRoomGDiamondsPresenter two lines below.
        this.endLivePresenterProvider = EndLivePresenter_Factory.create(MembersInjectors.<EndLivePresenter>noOp(), getPresenterProvideProvider, streamingUseCaseProvider);
        this.livingLikeManagerProvider = LivingLikeManager_Factory.create(MembersInjectors.<LivingLikeManager>noOp(), getPresenterProvideProvider, likeDataCaseProvider);
        this.getRoomGDiamondsPresenterProvider = GetRoomGDiamondsPresenter_Factory.create(MembersInjectors.<GetRoomGDiamondsPresenter>noOp(), getPresenterProvideProvider, streamingUseCaseProvider);
        // Only two field providers and no superclass injector argument.
        this.livingStartActivityMembersInjector = LivingStartActivity_MembersInjector.create(startLivePresenterProvider, endLivePresenterProvider);
        // Nine providers mixing this block's streaming presenters with earlier presenters and
        // application bindings.
        this.streamingBaseActivityMembersInjector = StreamingBaseActivity_MembersInjector.create(endLivePresenterProvider, onlinePersonPresenterProvider, livingLikeManagerProvider, getRoomGDiamondsPresenterProvider, userInfoPresenterProvider, provideAcacheProvider, provideLayoutManagerProvider, joinInRoomPresenterProvider, chatRoomPresenterProvider);
        // Six providers and no superclass injector argument.
        this.recordScreenActivityMembersInjector = RecordScreenActivity_MembersInjector.create(joinInRoomPresenterProvider, chatRoomPresenterProvider, endLivePresenterProvider, onlinePersonPresenterProvider, provideAcacheProvider, provideLayoutManagerProvider);
      }
    
      /**
       * Each inject here delegates to the injector built in the constructor, exactly as on the
       * activity side.
       */
      @Override
      public void inject(GuluEntertainmentActivity activity) {
        guluEntertainmentActivityMembersInjector.injectMembers(activity);
      }
    
      @Override
      public void inject(EntertainmentLiveListFragment tabLiveFragment) {
        // Fills the EntertainmentListPresenter field.
        entertainmentLiveListFragmentMembersInjector.injectMembers(tabLiveFragment);
      }
    
      @Override
      public void inject(LiveCateFragment tabLiveFragment) {
        // Fills CatePresenter and a new layout manager.
        liveCateFragmentMembersInjector.injectMembers(tabLiveFragment);
      }
    
      @Override
      public void inject(LivePersonCenterActivity livePersonCenterActivity) {
        // Fills MyHomePresenter and LivePresenter.
        livePersonCenterActivityMembersInjector.injectMembers(livePersonCenterActivity);
      }
    
      @Override
      public void inject(SubscribedListActivity mySubscribedActivity) {
        // Fills four fields, including a direct UserDataUseCase.
        subscribedListActivityMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(FanListActivity mySubscribedActivity) {
        // Delegates to the FanListActivity injector.
        fanListActivityMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(HisLiveHomeActivity mySubscribedActivity) {
        // Delegates to the HisLiveHomeActivity injector.
        hisLiveHomeActivityMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(RankActivity mySubscribedActivity) {
        // No injector exists for RankActivity. The no-op call leaves it unchanged.
        MembersInjectors.<RankActivity>noOp().injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(LivePlayingActivity mySubscribedActivity) {
        // Fills PlayRoomPresenter only.
        livePlayingActivityMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(LivePlayingFragment mySubscribedActivity) {
        // Runs the eleven-provider injector.
        livePlayingFragmentMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(ObsLiveActivity mySubscribedActivity) {
        // Runs the nine-provider ObsLiveActivity injector.
        obsLiveActivityMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(FansMostFragment mySubscribedActivity) {
        // Delegates to the FansMostFragment injector.
        fansMostFragmentMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(RichestRankFragment mySubscribedActivity) {
        // Delegates to the RichestRankFragment injector.
        richestRankFragmentMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(HomeRankActivity mySubscribedActivity) {
        // The no-op leaves HomeRankActivity unchanged.
        MembersInjectors.<HomeRankActivity>noOp().injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(GDBuyActivity mySubscribedActivity) {
        // Fills the Recharge and GD presenter fields.
        gDBuyActivityMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(GDRechargeActivity mySubscribedActivity) {
        // Delegates to the GDRechargeActivity injector.
        gDRechargeActivityMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(RechargeFragment mySubscribedActivity) {
        // Fills PayPresenter and Gson.
        rechargeFragmentMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(RechargeResultFragment mySubscribedActivity) {
        // The no-op leaves RechargeResultFragment unchanged.
        MembersInjectors.<RechargeResultFragment>noOp().injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(GFChangeActivity mySubscribedActivity) {
        // Delegates to the GFChangeActivity injector.
        gFChangeActivityMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(LiveWebViewActivity mySubscribedActivity) {
        // The no-op leaves LiveWebViewActivity unchanged.
        MembersInjectors.<LiveWebViewActivity>noOp().injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(DayRankFragment mySubscribedActivity) {
        // Delegates to the DayRankFragment injector.
        dayRankFragmentMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(TotalRankFragment mySubscribedActivity) {
        // Delegates to the TotalRankFragment injector.
        totalRankFragmentMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(LivePlayBackActivity mySubscribedActivity) {
        // Runs the seven-provider LivePlayBackActivity injector.
        livePlayBackActivityMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(PlaybackListActivity mySubscribedActivity) {
        // Delegates to the PlaybackListActivity injector, which this class builds in initialize1.
        playbackListActivityMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(HisPlaybackListActivity mySubscribedActivity) {
        // Delegates to the HisPlaybackListActivity injector.
        hisPlaybackListActivityMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(HisLiveHomeFragment mySubscribedActivity) {
        // Delegates to the HisLiveHomeFragment injector.
        hisLiveHomeFragmentMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(LiveReplayActivity mySubscribedActivity) {
        // Runs the eleven-provider LiveReplayActivity injector.
        liveReplayActivityMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(ChatFragment mySubscribedActivity) {
        // Delegates to the ChatFragment injector built in initialize2.
        chatFragmentMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(RoomRankFragment mySubscribedActivity) {
        // Delegates to the RoomRankFragment injector.
        roomRankFragmentMembersInjector.injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(DescriptionActivity mySubscribedActivity) {
        // The no-op leaves DescriptionActivity unchanged.
        MembersInjectors.<DescriptionActivity>noOp().injectMembers(mySubscribedActivity);
      }
    
      @Override
      public void inject(HisHomeLiveActivity mySubscribedActivity) {
        // Delegates to the HisHomeLiveActivity injector.
        hisHomeLiveActivityMembersInjector.injectMembers(mySubscribedActivity);
      }

      @Override
      public void inject(LivingStartActivity activity) {
        // Fills the StartLive and EndLive presenter fields.
        livingStartActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(StreamingBaseActivity activity) {
        // Runs the nine-provider StreamingBaseActivity injector.
        streamingBaseActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(RecordScreenActivity activity) {
        // Runs the six-provider RecordScreenActivity injector.
        recordScreenActivityMembersInjector.injectMembers(activity);
      }
    }
  
  }

  /**
   * Collects the two modules before construction. Setters can be called in any order and more than
   * once; the last non-null value wins.
   */
  public static final class Builder {
    /**
     * Required: build() throws if this is still null.
     */
    private ApplicationModule applicationModule;
    /**
     * Optional: build() fills in a new ApiModule when none was set.
     */
    private ApiModule apiModule;
  
    /**
     * Private, so instances come only from DaggerApplicationComponent.builder().
     */
    private Builder() {  
    }
  
    /**
     * Validates the modules, then constructs the component. Calling it twice builds two
     * independent components with separate singletons, but they share the same module objects held
     * here.
     */
    public ApplicationComponent build() {  
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      // The default is stored back into this Builder. A second build() therefore reuses this same
      // ApiModule instead of making another.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerApplicationComponent(this);
    }
  
    /**
     * Rejects null at once with a NullPointerException naming the module. So the only way to reach
     * build() without an ApplicationModule is never to call this setter.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {  
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }
  
    /**
     * Same null check as applicationModule. Supplying an ApiModule here replaces the default that
     * build() would otherwise create.
     */
    public Builder apiModule(ApiModule apiModule) {  
      if (apiModule == null) {
        throw new NullPointerException("apiModule");
      }
      this.apiModule = apiModule;
      return this;
    }
  }

}
