/*
 * Drives a live-streaming home tab that loads a live list, banners, two top-3 rank lists and a
 * home feed into one adapter, and handles the start-live controls. Pull-to-refresh reloads
 * everything from page 1. Load-more pages through the live list until a page comes back empty,
 * then switches to paged replays over a time range. A loadingData flag blocks overlapping loads;
 * it is cleared right away on failure, or by RefreshHandler 1200 ms after a success. Starting a
 * camera stream checks camera and then microphone permission before asking the presenter to create
 * a room, and a room result of 0 opens the streaming screen.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.com.umeng.UmengAnalytics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.core.SchedulerTransformer;
import cn.peltevan.gacha.core.app.AppComponent;
import cn.peltevan.gacha.core.component.ActivityComponent;
import cn.peltevan.gacha.gululive.adapter.HomeAdapter;
import cn.peltevan.gacha.gululive.base.PullToRefeshFragment;
import cn.peltevan.gacha.gululive.component.LiveActivityComponent;
import cn.peltevan.gacha.gululive.presenters.BannerPresenter;
import cn.peltevan.gacha.gululive.presenters.CharmRankPresenter;
import cn.peltevan.gacha.gululive.presenters.CreateRoomPresenter;
import cn.peltevan.gacha.gululive.presenters.HomeFlowPresenter;
import cn.peltevan.gacha.gululive.presenters.ReplayPresenter;
import cn.peltevan.gacha.gululive.presenters.RichestRankPresenter;
import cn.peltevan.gacha.gululive.presenters.UserInfoPresenter;
import cn.peltevan.gacha.gululive.rxutil.DefaultSubscriber;
import cn.peltevan.gacha.gululive.rxutil.RetryWithDelay;
import cn.peltevan.gacha.gululive.utils.TimeFormatter;
import cn.peltevan.gacha.gululive.utils.ToastUtil;
import cn.peltevan.gacha.gululive.view.activitys.LivePersonCenterActivity;
import cn.peltevan.gacha.gululive.view.activitys.LivingStartActivity;
import cn.peltevan.gacha.gululive.view.contract.CharmRankView;
import cn.peltevan.gacha.gululive.view.contract.CreateRoomView;
import cn.peltevan.gacha.gululive.view.contract.HomeAdapterBase;
import cn.peltevan.gacha.gululive.view.contract.LiveHomeView;
import cn.peltevan.gacha.gululive.view.contract.RichestRankView;
import cn.peltevan.gacha.gululive.view.popup.OpenSettingPopupWindow;
import cn.peltevan.gacha.gululive.view.popup.PermissionPopupWindow;
import cn.peltevan.gacha.gululive.view.widgets.ArcView;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.peltevan.basedomain.constants.BaseDomainConstants;
import com.peltevan.basedomain.entity.CharmRank;
import com.peltevan.basedomain.entity.ContributionRankUser;
import com.peltevan.basedomain.entity.CreateRoomResult;
import com.peltevan.basedomain.entity.HomeFlow;
import com.peltevan.basedomain.entity.LiveCate;
import com.peltevan.basedomain.entity.Me;
import com.peltevan.basedomain.entity.NewLiveFlow;
import com.peltevan.basedomain.entity.PlayBackBean;
import com.peltevan.basedomain.service.DataService;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Func0;

public class NewTabLiveFragment extends PullToRefeshFragment implements
		LiveHomeView, CreateRoomView, CharmRankView,
		RichestRankView {
	/**
	 * The only message code RefreshHandler acts on; other what values are ignored.
	 */
	static final int HANDLER_WHAT_RESET = 0;
	/**
	 * Request codes passed to requestPermissions and matched again in onRequestPermissionsResult.
	 */
	private static final int REQUEST_CAMERA_PERMISSION = 17;
	private static final int REQUEST_AUDIO_PERMISSION = 18;
	/**
	 * Created in onInit and cleared of pending messages in onDestroy.
	 */
	private RefreshHandler handler;
	@BindView(R.id.img_startLive) ArcView arcHandleBtnStartLive;

	@Inject UserInfoPresenter userInfoPresenter;
	@Inject HomeFlowPresenter homeFlowPresenter;
	/**
	 * Set by createAdapter; every live, replay, banner, rank and user result from the presenters
	 * is written into this one adapter.
	 */
	HomeAdapter homeAdapter;
	@Inject BannerPresenter bannerPresenter;
	@Inject DataService dataService;
	@Inject CreateRoomPresenter createRoomPresenter;
	@Inject CharmRankPresenter charmRankPresenter;
	@Inject ReplayPresenter replayPresenter;
	@Inject RichestRankPresenter richestRankPresenter;
	/**
	 * Shared by the camera and the microphone rationale prompts; each prompt replaces its confirm
	 * listener and message before showing it.
	 */
	private PermissionPopupWindow cameraPermissionPopup;
	private OpenSettingPopupWindow openSettingPopup;
	/**
	 * Stays true until the first live-list result or failure, so the initial load from
	 * onViewCreated is treated like a refresh and replaces the list instead of appending.
	 */
	private boolean firstLoad = true;
	private int liveType = 0;// 0是直播,1是录屏
	private boolean liveToEnd;// 直播结束,开始看回放
	/**
	 * Bounds for replay paging, filled from TimeFormatter.getTimeRange() with index 1 as start and
	 * index 0 as end.
	 */
	private String replayStartTime;
	private String replayEndTime;
	/**
	 * Replay page number: reset to 1 on refresh and incremented on every replay success, including
	 * an empty one.
	 */
	private int replayIndex = 1;
	/**
	 * True while a list request is in flight; loadData refuses to start another until it is
	 * cleared.
	 */
	private boolean loadingData;


	@Override public ActivityComponent createPresenter(@NonNull AppComponent component) {
		// Injection happens here through buildPresenter, so the @Inject presenters are set only
		// after this runs.
		return buildPresenter(component);
	}

	@Override protected HomeAdapterBase createAdapter() {
		homeAdapter = new HomeAdapter(getActivity());
		return homeAdapter;
	}

	/**
	 * Entry point for both pull-down refresh and load-more, told apart by the inherited
	 * pullToRefresh flag.
	 */
	@Override protected void loadData() {
		LogUtil.d("--11111111111111111111111111111-loadData pullToRefresh is "
				+ this.pullToRefresh + "   liveToEnd is " + liveToEnd);
		// A trigger that arrives while a request is still pending just stops both spinners, so
		// nothing is fetched twice.
		if (loadingData) {
			swipeRefreshLayout.endRefreshing();
			swipeRefreshLayout.endLoadingMore();
		} else {
			if (this.pullToRefresh) {
				LogUtil.d("");
				// A refresh starts over in live mode, even if an earlier load-more had switched to
				// replays.
				pageIndex = 1;
				liveToEnd = false;
				replayIndex = 1;
				//获取直播列表
				homeFlowPresenter.getLiveList(pageIndex, 5);
				// The rank lists, the home feed and the adapter reset are refreshed only on
				// pull-down, not on load-more.
				charmRankPresenter.getCharmRank(1, 3);
				richestRankPresenter.getRichestRank(1, 3);
				homeFlowPresenter.getHomeFlow(1, 10);
				if (homeAdapter != null) {
					homeAdapter.reset();
				}
			} else {
				LogUtil.d("");
				// Once the live list has run out, load-more pages through replays instead of
				// asking for more live pages.
				if (liveToEnd) {
					// The range is normally set when the live list ends. This fills it if it is
					// still empty so the replay request always has both bounds.
					if (TextUtils.isEmpty(replayStartTime) || TextUtils
							.isEmpty(replayEndTime)) {
						String[] timeRange = TimeFormatter.getTimeRange();
						replayStartTime = timeRange[1];
						replayEndTime = timeRange[0];
					}
					LogUtil.d(
							"_____________________________________________getReplay startTime is "
									+ replayStartTime + " endTime is "
									+ replayEndTime + "    replayIndex is "
									+ replayIndex);
					replayPresenter.getReplayList(replayStartTime, replayEndTime,
							replayIndex, 5);
				} else {
					homeFlowPresenter.getLiveList(nextPageIndex(), 5);
				}
			}
			// Set after the requests are issued. It is cleared by RefreshHandler after a success
			// or at once by the fail callbacks.
			loadingData = true;
		}
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override public void onInit() {
		// The handler is created here, so its default constructor binds it to the looper of the
		// thread running onInit.
		handler = new RefreshHandler(this);
		setupListeners();
		LogUtil.d("time2222222222222222 array is " + TimeFormatter.getTimeRange());
	}

	@Override protected void setupListeners() {
		super.setupListeners();
		arcHandleBtnStartLive
				.setOnToggleButtonClickListener(new ArcView.OnToggleButtonClickListener() {
					@Override public void onToggleButtonClick(View view) {
						// The arc view reports which of its three buttons was tapped, and the
						// button id picks the action.
						switch (view.getId()) {
							// A camera stream needs login, then CAMERA, then RECORD_AUDIO. Each
							// missing step starts a request, and the room is created only when all
							// three are met.
							case R.id.imbCamerStream:
								arcHandleBtnStartLive.collapse();
								if (!Utils.isLogin(getActivity())) {
									Intent intent = new Intent(getActivity(),
											LoginActivity.class);
									startActivity(intent);
								} else {
									boolean permission = ContextCompat.checkSelfPermission(
											getActivity(), Manifest.permission.CAMERA)
											== PackageManager.PERMISSION_GRANTED;
									if (permission) {
										//检查麦克风权限
										boolean permission2 = ContextCompat.checkSelfPermission(
												getActivity(), Manifest.permission.RECORD_AUDIO)
												== PackageManager.PERMISSION_GRANTED;
										// liveType is stored before createRoom because
										// onCreateRoomResult reads it later to tell the streaming
										// screen which mode to use.
										if (permission2) {
											liveType = 0;
											createRoomPresenter.createRoom(1);
										} else {
											//申请麦克风权限
											requestAudioPermission();
										}
									} else {
										//申请相机权限
										requestCameraPermission();
										LogUtil.d(
												"----checkPermission return true");
									}
								}
								break;
							case R.id.imbRecordStream:
								// Screen recording is refused below API 21 (LOLLIPOP), the
								// threshold named in the toast. This path asks for no camera or
								// microphone permission.
								if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
									ToastUtil.show("您的手机版本太低,录屏只支持5.0系统及以上");
								} else {
									//检查是否有登陆
									if (!Utils.isLogin(getActivity())) {
										Intent intent = new Intent(
												getActivity(),
												LoginActivity.class);
										startActivity(intent);
									} else {
										// Unlike the camera path, the arc collapses here only when
										// the user is logged in.
										arcHandleBtnStartLive.collapse();
										liveType = 1;
										createRoomPresenter.createRoom(1);
									}
								}
								break;
							case R.id.imbLivePersoncenter:
								// getActivity() can be null when the fragment is detached, so the
								// null check keeps the click from starting an activity then.
								Activity activity = getActivity();
								if (activity != null) {
									if (Utils.isLogin(activity)) {
										activity.startActivity(new Intent( activity,
												LivePersonCenterActivity.class));
									} else {
										activity.startActivity(
												new Intent(activity,
														LoginActivity.class));
									}
								}
								break;
							default:

								break;
						}
					}
				});
	}

	@Override public void onDestroy() {
		super.onDestroy();
		if (arcHandleBtnStartLive != null) {
			arcHandleBtnStartLive.collapse();
		}
		bannerPresenter.stop();
		if (homeAdapter != null) {
			homeAdapter.reset();
		}
		// Passing null removes every pending message, so no delayed reset reaches the fragment
		// after it is destroyed.
		handler.removeCallbacksAndMessages(null);
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// User info is requested only when logged in; a guest never gets the user header from
		// onUserInfoSuccess.
		if (Utils.isLogin(getActivity())) {
			userInfoPresenter.getUserInfo(-1,16);
		}
		// This first load is not a pull-to-refresh; firstLoad makes its result replace the adapter
		// contents.
		pageIndex = 1;
		homeFlowPresenter.getHomeFlow(1, 10);
		homeFlowPresenter.getLiveList(1, 5);
		// This request is wrapped in RetryWithDelay(3, 1000) and SchedulerTransformer. Its result
		// goes to a DefaultSubscriber, not to this fragment.
		dataService.getData().retryWhen(new RetryWithDelay(3, 1000))
				.compose(new SchedulerTransformer()).subscribe(new DefaultSubscriber());
		// The banner presenter is started here and stopped in onDestroy.
		bannerPresenter.start();
		bannerPresenter.loadBanners(0);
		swipeRefreshLayout.setPullDownRefreshEnable(true);
		charmRankPresenter.getCharmRank(1, 3);
		richestRankPresenter.getRichestRank(1, 3);
	}

	@Override public int getLayoutId() {
		return R.layout.fragment_livehome;
	}


	private void requestCameraPermission() {
		// The rationale check comes back true after an earlier denial. The popup explains first
		// and sends the system request only when confirmed. Otherwise the system request goes out
		// at once.
		if (shouldShowRequestPermissionRationale(
				Manifest.permission.CAMERA)) {
			if (cameraPermissionPopup == null) {
				cameraPermissionPopup = new PermissionPopupWindow(
						getActivity());
			}
			cameraPermissionPopup.setOnConfirmListener(
					new Func0<Void>() {
						@Override public Void call() {
							requestPermissions(new String[] {
									Manifest.permission.CAMERA },
									REQUEST_CAMERA_PERMISSION);
							cameraPermissionPopup.dismiss();
							return null;
						}
					});
			cameraPermissionPopup.setMessage("直播需要Camera权限");
			cameraPermissionPopup.show(
					arcHandleBtnStartLive);
		} else {
			requestPermissions(new String[] {
					Manifest.permission.CAMERA }, REQUEST_CAMERA_PERMISSION);
		}
	}

	/**
	 * Same flow as requestCameraPermission but for RECORD_AUDIO. It reuses the same popup instance
	 * and swaps in a confirm listener that sends the audio request code.
	 */
	private void requestAudioPermission() {
		if (shouldShowRequestPermissionRationale(
				Manifest.permission.RECORD_AUDIO)) {
			if (cameraPermissionPopup == null) {
				cameraPermissionPopup = new PermissionPopupWindow(
						getActivity());
			}
			cameraPermissionPopup.setOnConfirmListener(
					new Func0<Void>() {
						@Override public Void call() {
							requestPermissions(new String[] {
									Manifest.permission.RECORD_AUDIO },
									REQUEST_AUDIO_PERMISSION);
							cameraPermissionPopup.dismiss();
							return null;
						}
					});
			cameraPermissionPopup.setMessage("");
			cameraPermissionPopup.show(
					arcHandleBtnStartLive);
		} else {
			requestPermissions(new String[] {
					Manifest.permission.RECORD_AUDIO },
					REQUEST_AUDIO_PERMISSION);
		}
	}

	public LiveActivityComponent buildPresenter(@NonNull AppComponent component) {
		LiveActivityComponent liveComponent = component.liveComponent();
		liveComponent.inject(this);
		return liveComponent;
	}

	@Override public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Binding must run after the view is inflated; arcHandleBtnStartLive stays null until
		// then.
		ButterKnife.bind(this, view);
		return view;
	}

	/**
	 * Replaces the list on refresh or first load and appends on load-more. An empty or null page
	 * moves the fragment into replay mode and requests replay page replayIndex at once.
	 */
	@Override public void onLiveListSuccess(NewLiveFlow items) {
		LogUtil.d("----11111--getHomeLiveList success is "
				+ (items.getItems() != null ? items.getItems().size() : 0)
				+ " pullToRefresh is " + this.pullToRefresh);
		if (this.pullToRefresh || firstLoad) {
			swipeRefreshLayout.endRefreshing();
			if (items.getItems() != null && items.getItems().size() > 0) {
				homeAdapter.setLiveFlow(true, items);
			} else {
				liveToEnd = true;
				String[] timeRange = TimeFormatter.getTimeRange();
				replayStartTime = timeRange[1];
				replayEndTime = timeRange[0];
				// On page 1 the live section is cleared with null so old live items don't stay
				// above the replays.
				if (pageIndex == 1) {
					homeAdapter.setLiveFlow(true, (NewLiveFlow) null);
				}
				LogUtil.d("------onGetLiveListSuccess pageIndex is " + pageIndex);
				LogUtil.d(
						"_______________11111111111111______________________________getReplay startTime is "
								+ replayStartTime + " endTime is " + replayEndTime
								+ "    replayIndex is " + replayIndex);
				replayPresenter
						.getReplayList(replayStartTime, replayEndTime, replayIndex, 5);
			}
		} else {
			if (items.getItems() != null && items.getItems().size() > 0) {
				homeAdapter.setLiveFlow(false, items);
			} else {
				liveToEnd = true;
				String[] timeRange = TimeFormatter.getTimeRange();
				replayStartTime = timeRange[1];
				replayEndTime = timeRange[0];
				LogUtil.d(
						"_______________11111111111111______________________________getReplay startTime is "
								+ replayStartTime + " endTime is " + replayEndTime
								+ "    replayIndex is " + replayIndex);
				// This passes the fresh timeRange values directly; they are the same values just
				// stored in replayStartTime and replayEndTime.
				replayPresenter
						.getReplayList(timeRange[1], timeRange[0], replayIndex, 5);
			}
			swipeRefreshLayout.endLoadingMore();
		}
		firstLoad = false;
		// The literal 0 equals HANDLER_WHAT_RESET. Cancelling first restarts the 1200 ms timer, so
		// a quick second success pushes the reset back instead of adding a second one.
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(HANDLER_WHAT_RESET, 1200);
	}

	@Override public void onLiveListFail(Throwable throwable) {
		LogUtil.e("----onGetLiveListFail is " + throwable);
		// The spinner closed matches the one the request opened: the refresh spinner for pull-down
		// or first load, and the load-more footer otherwise.
		if (this.pullToRefresh || firstLoad) {
			swipeRefreshLayout.endRefreshing();
		} else {
			swipeRefreshLayout.endLoadingMore();
		}
		firstLoad = false;
		// Failures clear the flag at once with no delay, so the user can retry right away.
		loadingData = false;
	}

	@Override public void onBannerSuccess(List<HomeFlow.BannersBean> flow) {
		homeAdapter.setBanners(flow);
		LogUtil.d("----onGetBannerSuccess is " + flow);
		if (flow != null && flow.size() != 0) {
			homeAdapter.setBannerEmpty(false);
		} else {
			homeAdapter.setBannerEmpty(true);
		}
		// Only adapter position 0 is redrawn, which assumes the banner row sits at the top of the
		// list.
		homeAdapter.notifyItemChanged(0);
	}

	@Override public void onBannerFail(Throwable e) {
		homeAdapter.setBannerEmpty(true);
		homeAdapter.notifyItemChanged(0);
	}

	@Override public void onCreateRoomResult(CreateRoomResult result) {
		// A result of 0 means the room was created, and it opens LivingStartActivity with room,
		// domain, mode, user and last-session extras. Any other code either shows a toast or, for
		// -2 and -10, does nothing.
		switch (result.getResult()) {
			case 0: {
				String domain = result.getDomain();
				int roomId = result.getRoomId();
				String avatar = result.getAvatar();
				String userName = result.getUserName();
				Intent intent = new Intent(getActivity(),
						LivingStartActivity.class);
				intent.putExtra("roomId", roomId);
				intent.putExtra(BaseDomainConstants.KEY_DOMAIN, domain);
				intent.putExtra(BaseDomainConstants.KEY_LIVE_TYPE, liveType);
				intent.putExtra(BaseDomainConstants.KEY_AVATAR, avatar);
				intent.putExtra(BaseDomainConstants.KEY_USER_NAME, userName);
				intent.putExtra("key_last_cover",result.getCover());
				intent.putExtra("key_last_title",result.getLastLiveTitle());
				startActivity(intent);
			}
			break;
			case -1:
				ToastUtil.show("");
				break;
			case -2:
			case -10:
				break;
			case 150002:
				ToastUtil.show("您没有直播权限,请联系客服");
				break;
			case -13:
				ToastUtil.show("");
				break;
			default:
				ToastUtil.show("");
				break;
		}
	}

	@Override public void onNetworkError(Throwable e) {
		ToastUtil.show("当前网络不可用 请检查网络");
		// Re-enables the start button so the user can try again after a network failure.
		arcHandleBtnStartLive.setEnabled(true);
	}

	@Override public void onLiveCateSuccess(List<LiveCate> list) {
	}

	@Override public void onLiveCateFail(Throwable e) {
	}

	@Override public void onUserInfoSuccess(Me test) {
		homeAdapter.setUser(test);
	}

	@Override public void onUserInfoFail(Throwable e) {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		LogUtil.d("----grantedResults lengtn  is " + grantResults.length);
		switch (requestCode) {
			// A granted microphone is the last check: the callback goes straight to creating a
			// camera room with liveType 0.
			case REQUEST_AUDIO_PERMISSION:
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					liveType = 0;
					createRoomPresenter.createRoom(1);
					LogUtil.d("----cameraPermission is Allowed");
				} else {
					showOpenSettingTip("直播需要麦克风权限,请去打开权限");
				}
				break;
			// A granted camera still needs the microphone check, so the chain goes on to
			// requestAudioPermission or ends with createRoom.
			case REQUEST_CAMERA_PERMISSION: {
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					//检查麦克风权限
					boolean permission = ContextCompat.checkSelfPermission(
							getActivity(), Manifest.permission.RECORD_AUDIO)
							== PackageManager.PERMISSION_GRANTED;
					if (!permission) {
						requestAudioPermission();
						LogUtil.d("---onResult to request AudioPermission ");
					} else {
						LogUtil.d("------onResult to request camera permission");
						liveType = 0;
						createRoomPresenter.createRoom(1);
					}
					LogUtil.d("----cameraPermission is Allowed");
				} else {
					// On denial the user is sent toward app settings, since the system prompt may
					// no longer appear.
					showOpenSettingTip("直播需要摄像头权限,请去打开权限");
					LogUtil.e("---cameraPermission is disallowed");
				}
				break;
			}
			default:
				break;
		}
	}

	@Override public void onResume() {
		super.onResume();
		if (homeAdapter != null) {
			homeAdapter.resume();
		}
		// The analytics page start and end calls pair with onPause so this tab's visible time is
		// tracked.
		UmengAnalytics.onPageStart(PageType.livehomelist, "",null);
	}

	@Override public void onPause() {
		super.onPause();
		if (homeAdapter != null) {
			homeAdapter.pause();
		}
		UmengAnalytics.onPageEnd(PageType.livehomelist, "", null);
	}


	private void showOpenSettingTip(String msg) {
		// The popup and its open-settings listener are built once. Later calls only change the
		// message.
		if (openSettingPopup == null) {
			openSettingPopup = new OpenSettingPopupWindow(getActivity());
			openSettingPopup.setOnConfirmListener(
					new Func0<Void>() {
						@Override public Void call() {
							openAppSettings();
							return null;
						}
					});
		}
		openSettingPopup.setMessage(msg);
		// Showing a popup while the activity is finishing would attach to a closing window, so it
		// is skipped then.
		if (!getActivity().isFinishing()) {
			openSettingPopup.show(arcHandleBtnStartLive);
		}
	}

	private void openAppSettings() {
		// Opens the system details screen for this app's own package, where the user can grant the
		// denied permissions.
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
		intent.setData(uri);
		startActivity(intent);
	}

	@Override public void onCharmRankSuccess(List<CharmRank> list) {
		LogUtil.d("====opnGetCharmRankASuccess is " + list);
		// Null checks guard rank results that arrive before createAdapter has run.
		if (homeAdapter != null) {
			homeAdapter.setCharmRank(list);
		}
	}

	@Override public void onCharmRankFail(Throwable e) {
		LogUtil.e("---getCharmRank Fail is " + e);
	}

	@Override public void onRichestRankSuccess(List<ContributionRankUser> list) {
		LogUtil.d("====onGetRichestRankSuccess is " + list);
		if (homeAdapter != null) {
			homeAdapter.setRichestRank(list);
		}
	}

	@Override public void onRichestRankFail(Throwable e) {
		LogUtil.e("---getRichestRank Fail is " + e);
	}

	@Override public void onReplayListSuccess(PlayBackBean playBackBean) {
		LogUtil.d("====playBackBean is " + playBackBean + " -------playBack size is "
				+ (playBackBean != null && playBackBean.getItems() != null
						? playBackBean.getItems().size() : 0));
		// The page counter advances before the result is checked, so an empty replay page still
		// moves load-more on to the next index.
		replayIndex++;
		if (playBackBean != null && playBackBean.getItems() != null
				&& playBackBean.getItems().size() > 0) {
			// The first replay result after a refresh or first load replaces the replay section.
			// Later ones append.
			if (firstLoad || this.pullToRefresh) {
				homeAdapter.setReplayList(true, playBackBean.getItems());
			} else {
				homeAdapter.setReplayList(false, playBackBean.getItems());
			}


		} else {
			ToastUtil.show("");
		}
		swipeRefreshLayout.endLoadingMore();
		// Restarts the same delayed reset used for live results, keeping loadingData true for 1200
		// ms after the replay arrives.
		handler.removeMessages(HANDLER_WHAT_RESET);
		handler.sendEmptyMessageDelayed(HANDLER_WHAT_RESET, 1200);
	}

	@Override public void onReplayListFail(Throwable e) {
		LogUtil.e("-----onGetReplayListFail is " + e);
		// Clears the busy flag at once so load-more can be tried again.
		swipeRefreshLayout.endLoadingMore();
		loadingData = false;
	}

	/**
	 * Called by RefreshHandler to clear the busy flag when its delayed message arrives.
	 */
	public void setLoadingData(boolean loadingData) {
		this.loadingData = loadingData;
	}

	// 延迟重置加载状态
	static class RefreshHandler extends Handler {
		/**
		 * A weak reference, so a pending delayed message doesn't keep the fragment in memory on
		 * its own.
		 */
		WeakReference<NewTabLiveFragment> fragmentRef;
		NewTabLiveFragment fragment;

		public RefreshHandler(NewTabLiveFragment fragment) {
			super();
			fragmentRef = new WeakReference<>(fragment);
		}

		@Override public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case HANDLER_WHAT_RESET:
					// Clears the fragment's loadingData, which lets loadData start the next page
					// request.
					fragmentRef.get().setLoadingData(false);
					break;
				default:
					break;
			}
		}
	}
}
