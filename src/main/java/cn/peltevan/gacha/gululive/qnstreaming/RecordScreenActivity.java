/*
 * Runs a screen-recording live broadcast. It starts pushing to a URL passed in the launch intent,
 * joins the live room once the stream is ready, shows chat and viewer counts, and ends with a
 * summary panel. Injected presenters do the network work and call back into this activity. A bound
 * FloatService mirrors chat, bitrate and microphone state in a floating window that is toggled
 * when the activity pauses. The flow runs from init to onStreamReady and then onJoinInRoomSuccess;
 * stopping goes through stopLive, the end-live callbacks and releaseResources, and boolean flags
 * decide which of these paths run.
 */
package cn.peltevan.gacha.gululive.qnstreaming;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.UmengStats;
import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.common.ui.LoadingDialog;
import cn.peltevan.gacha.dagger.component.ActivityComponent;
import cn.peltevan.gacha.gquan.widget.LiveCommonDialog;
import cn.peltevan.gacha.gululive.adapter.ChatMsgAdapter;
import cn.peltevan.gacha.gululive.base.BaseToolBarActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.interfaces.IStreamPushRateHandler;
import cn.peltevan.gacha.gululive.presenters.BaseRxLifePresenter;
import cn.peltevan.gacha.gululive.presenters.ChatRoomPresenter;
import cn.peltevan.gacha.gululive.presenters.EndLivePresenter;
import cn.peltevan.gacha.gululive.presenters.JoinInRoomPresenter;
import cn.peltevan.gacha.gululive.presenters.OnlinePersonPresenter;
import cn.peltevan.gacha.gululive.presenters.ScreenRecordPresenter;
import cn.peltevan.gacha.gululive.services.FloatService;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.gacha.gululive.utils.ToastUtil;
import cn.peltevan.gacha.gululive.view.interfaces.ActivityHandler;
import cn.peltevan.gacha.gululive.view.interfaces.StreamingView;

import com.peltevan.basedomain.entity.ChatMsg;
import com.peltevan.basedomain.entity.EndLiveBean;
import com.peltevan.basedomain.entity.GiftMap;
import com.peltevan.basedomain.entity.JoinInRoom;
import com.peltevan.basedomain.entity.LiveUserInfo;
import com.peltevan.basedomain.entity.LivingRoomInfo;
import com.peltevan.basedomain.entity.RecentChatList;
import com.peltevan.basedomain.entity.SendMsgResult;

import javax.inject.Inject;

public class RecordScreenActivity extends BaseToolBarActivity<LiveComponent> implements IStreamPushRateHandler,
                                                                         ActivityHandler, StreamingView {

	/**
	 * Asked to join the room from onStreamReady; its outcome arrives in onJoinInRoomSuccess or
	 * onJoinInRoomFail.
	 */
	@Inject
	JoinInRoomPresenter streamPresenter;

	@Inject
	ChatRoomPresenter roomPresenter;

	@Inject
	EndLivePresenter endLivePresenter;
	/**
	 * Polled for the online count once streaming is ready; its maximum count is sent with the
	 * end-live request and shown on the end panel.
	 */
	@Inject
	OnlinePersonPresenter watchCountPresenter;

	/**
	 * Read once in init to load the gift map.
	 */
	@Inject
	ACache cache;
	/**
	 * Shared with appendChatMessage, which uses it to decide whether new chat should pull the list
	 * to the bottom.
	 */
	@Inject
	LinearLayoutManager layoutManager;

	@BindView(R.id.imbMic)
	ImageButton imbMic;

	@BindView(R.id.btnStopRecord)
	Button btnStopRecord;

	@BindView(R.id.btnBackHome)
	Button btnBackHome;

	@BindView(R.id.recycleViewChat)
	RecyclerView recycleViewChat;

	@BindView(R.id.tvBiteRate)
	TextView tvBiteRate;

	@BindView(R.id.tvWatchCount)
	TextView tvWatchCount;

	@BindView(R.id.viewline)
	View viewline;
	@BindView(R.id.viewline1)
	View viewline1;

	@BindView(R.id.linearBottom)
	LinearLayout linearBottom;

	@BindView(R.id.linearMiddle)
	LinearLayout linearMiddle;
	@BindView(R.id.linearToolbar)
	LinearLayout linearToolbar;

	/**
	 * Inflated lazily by showEndPanel the first time the summary is needed.
	 */
	@BindView(R.id.viewstubEndPannel)
	ViewStub viewstubEndPannel;

	/**
	 * Set to true in init right after bindService is called, before the connection callback
	 * arrives, and cleared only on disconnect. onPause reads it.
	 */
	private boolean serviceConnected;
	/**
	 * Once true, onPause no longer hands chat to the float window or toggles it. It is set by
	 * releaseResources, onStopLive and a back-key exit.
	 */
	private boolean released;
	/**
	 * Filled only by onEndLiveSuccess; while null, the end panel leaves its comment and income
	 * counts untouched.
	 */
	private EndLiveBean endLiveBean;
	private int roomId;
	private int userId;
	/**
	 * Becomes true only in onStreamReady. It gates the stop button and the back-key dialog.
	 */
	private boolean recording;
	private GiftMap giftMap;

	private ChatMsgAdapter chatAdapter;
	/**
	 * Created once in init and set to null by releaseResources; onDestroy uses the null to avoid
	 * releasing twice.
	 */
	private StreamServiceConnection streamConnection;

	private FloatService floatService;

	private LoadingDialog loadingDialog;
	private LivingRoomInfo roomInfo;
	private View endPanel;
	/**
	 * Set by stopLive; after that, the back key goes to the default handling instead of reopening
	 * the dialog.
	 */
	private boolean stopRequested;
	/**
	 * Set by showLiveEnded so that a later stream-stopped message does not rebuild the summary
	 * panel.
	 */
	private boolean endShown;
	/**
	 * Built by hand in init rather than injected, because it takes this activity as its
	 * constructor argument.
	 */
	ScreenRecordPresenter recordPresenter;
	/**
	 * Set only by onStopLive. When true, the end-live callbacks release resources and finish
	 * instead of showing the summary.
	 */
	private boolean endRequested;
	private boolean micMuted;
	private boolean recordCancelled;
	/**
	 * Stays true until the first qualifying pause copies the whole chat list to the float service;
	 * after that, each message is forwarded one at a time in onPollCommonMsg.
	 */
	private boolean chatListPending = true;
	/**
	 * Starts at construction time and is replaced by the server's begin time on join. Durations
	 * divide the difference by 1000, so 90000 gives 90 seconds.
	 */
	private long liveStartTime = System.currentTimeMillis();

	public RecordScreenActivity() {
	}

	@Override
	@NonNull
	public LiveComponent initComponent(@NonNull ActivityComponent componentFactory) {
		return createComponent(componentFactory);
	}
	

	@NonNull
	public LiveComponent createComponent(@NonNull ActivityComponent componentFactory) {
		// inject fills the @Inject fields of this instance, so it must run before init touches any
		// presenter or the cache.
		LiveComponent component = componentFactory.provideLiveComponent();
		component.inject(this);
		return component;
	}
	

	@Override
	public void init(Bundle savedInstanceState) {
		// Keeps the display awake for the length of the broadcast.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		viewline.setVisibility(View.GONE);

		Intent intent = getIntent();
		String publicUrlFromServer = intent.getStringExtra("pub_url");

		LogUtil.d("--111111111111-----publicUrlFromServer is " +
		          publicUrlFromServer);

		// The room_info extra is required; without it, getRoomId on the next step throws.
		roomInfo = intent.getParcelableExtra("room_info");

		roomId = roomInfo.getRoomId();

		loadingDialog = new LoadingDialog(this);

		chatAdapter = new ChatMsgAdapter(this);

		recycleViewChat.setLayoutManager(layoutManager);
		recycleViewChat.setAdapter(chatAdapter);

		try {
			// If the entry is missing or of another type, the exception is logged and giftMap
			// stays null; it is still handed to roomPresenter later.
			giftMap = (GiftMap) cache.getAsObject("cateId");

		} catch (Exception e) {
			LogUtil.e("-------getGiftFromLocalException is " + e);
		}

		recordPresenter = new ScreenRecordPresenter(this);

		// The callback is registered before startStreaming so that readiness and bitrate reports
		// have a receiver from the start.
		recordPresenter.setCallback(this);

		recordPresenter.startStreaming(publicUrlFromServer);

		// The connection is created once, before bindFloatService passes it to bindService.
		if (streamConnection == null) {
			LogUtil.e("-----streamBindConnect is null  to new ");
			streamConnection = new StreamServiceConnection();

		}

		bindFloatService();

		serviceConnected = true;
	}


	
	
	
	@Override
	protected void onToolbarBackClick() {
		super.onToolbarBackClick();
		// Back on the toolbar always asks whether to keep the recording, whether or not it is
		// recording.
		showRecordDialog();
	}

	@Override
	public int getLayoutRes() {
		return R.layout.live_screen_record;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	/**
	 * cancelled is forwarded to the server along with the highest viewer count seen; the dialog
	 * passes 0 from its first listener and 1 from its second.
	 */
	private void stopLive(int cancelled) {
		stopRequested = true;
		endLivePresenter.endLive(cancelled, watchCountPresenter.getMaxOnlineCount(), 1, 101, "stop self");
	}

	/**
	 * 提示是否保留录屏
	 */
	public void showRecordDialog() {

		final LiveCommonDialog dialog = new LiveCommonDialog(
				this);
		// The prompt shows the elapsed broadcast time, derived from liveStartTime in seconds.
		dialog.showDialog("您本次的直播时长为" +
		         LiveUtils.getTimeInChinese((System.currentTimeMillis() - liveStartTime) / 1000) +
		         "\n是否要记录 ?", "取消", "记录", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				recordCancelled = false;
				dialog.dismiss();
				// Each listener stops pushing first, then reports the end, then releases
				// resources. Because endRequested is still false, the server's reply later shows
				// the summary panel.
				recordPresenter.stopStreaming();
				stopLive(0);
				releaseResources();

			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				recordCancelled = true;

				recordPresenter.stopStreaming();
				stopLive(1);
				releaseResources();

			}
		});
	}

	@OnClick({ R.id.imbMic, R.id.btnStopRecord, R.id.btnBackHome })
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.imbMic:

				// mute reports whether the change took effect; the icon, float state and flag
				// change only when it returns true.
				if (recordPresenter.mute(!micMuted)) {

					if (!micMuted) {
						ToastUtil.show("麦克风已关闭");
						imbMic.setImageResource(R.drawable.live_icon_voice_1);

					} else {
						imbMic.setImageResource(R.drawable.live_icon_voice_2);
						ToastUtil.show("麦克风已开启");
					}

					if (floatService != null) {
						floatService.setAudioEnabled(!micMuted);
					}

					// The flag flips last, so the branches above read the old state. For example,
					// false leads to the mic-off toast and icon, then the flag becomes true.
					micMuted = !micMuted;
				}
				break;
			case R.id.btnStopRecord:
				// Stopping is offered only after onStreamReady has set recording; otherwise only a
				// toast is shown.
				if (recording) {
					showRecordDialog();
				} else {
					ToastUtil.show("当前没在录屏");
				}
				break;
			case R.id.btnBackHome:
				// Sends the user to the home screen without finishing, so onPause shows the float
				// window.
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				startActivity(intent);
				break;
		}
	}

	/**
	 * Can run more than once. Later calls skip unbinding because streamConnection is already null,
	 * but they release the presenters again.
	 */
	public void releaseResources() {

		released = true;

		if (streamConnection != null) {
			// Unbinds before dropping the reference, so the float service no longer holds this
			// activity's connection.
			unbindService(streamConnection);
		}

		if (recordPresenter != null) {
			recordPresenter.release();
		}

		streamConnection = null;

		{
			if (roomPresenter != null) {
				// The chat presenter gets its own release(true) call before the generic release of
				// the other two presenters.
				roomPresenter.release(true);
			}

			releasePresenters(streamPresenter, watchCountPresenter);
		}

		destroyPresenter(streamPresenter, roomPresenter, watchCountPresenter);
	}

	/**
	 * Null entries are skipped, which lets callers pass presenters that were never injected.
	 */
	private void releasePresenters(BaseRxLifePresenter... presenters) {
		for (BaseRxLifePresenter presenter : presenters) {
			if (presenter != null) {
				presenter.release();
			}
		}
	}

	class StreamServiceConnection implements ServiceConnection {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			serviceConnected = true;
			LogUtil.d("------onServiceConnected");
			// The cast assumes the binder came from FloatService; its service is kept so chat,
			// bitrate and mic state can be mirrored.
			floatService = ((FloatService.FloatBinder) service).getService();
			// Registers this activity as the float window's handler, so the window can reach
			// onHomeClcik, onMiscroClick and onStopLive.
			floatService.setActivityHandler(RecordScreenActivity.this);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			LogUtil.i("------onServiceDisconnected");
			serviceConnected = false;
		}
	}

	private void bindFloatService() {
		bindService(new Intent(this, FloatService.class),
		            streamConnection,
		            Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.d("---recorder---onResume -------serviceConnected is --" +
		          serviceConnected + "     streamBindConnection is " +
		          streamConnection);
		LogUtil.d("--------onResume floatService is " + floatService);

		if (floatService != null) {
			// The floating window is hidden whenever this screen is back in the foreground.
			floatService.hideFloat();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.d("-----onPause -----recorder serviceConnected is " +
		          serviceConnected + "    ---release  is " + released);
		// The float window is used only while bound and before any release, so leaving after a
		// stop shows nothing.
		if (serviceConnected && !released) {
			// Only the first such pause copies the full chat history; later messages reach the
			// float service one at a time.
			if (chatListPending && chatAdapter != null && floatService != null) {
				LogUtil.d("----onPause chatMsgList is " + chatAdapter.getChatMsgList());
				floatService.setMessages(chatAdapter.getChatMsgList());
				chatListPending = false;
			}

			if (floatService != null) {
				floatService.toggleFloatView();
			}
		}
	}

	@Override
	protected String getTitleString() {
		return "录屏直播";
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean handled = true;
		// A back key during an active recording with no stop requested opens the dialog and
		// consumes the key. Any other back key marks the activity released, so leaving does not
		// show the float window.
		if (keyCode == KeyEvent.KEYCODE_BACK && recording && !stopRequested) {
			LogUtil.d("----onKeyUp is back");
			showRecordDialog();
		} else {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				released = true;
			}
			handled = super.onKeyUp(keyCode, event);
		}
		return handled;
	}

	@Override
	public void onReciveBitrate(final int bitRate) {
		LogUtil.d("onReiceVBiteRate is " + bitRate + "  Thread is " +
		          Thread.currentThread().getName());
		// The bitrate can arrive on a non-UI thread, so both views are updated inside
		// runOnUiThread. For example, 800 shows as "800k/s".
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				if (floatService != null) {
					floatService.setStatus(bitRate);
				}

				tvBiteRate.setText(bitRate + "k/s");
			}
		});

	}

	@Override
	public void onStreamReady() {
		LogUtil.d("-----onStreamReady is true");
		// The loading dialog stays up until the join succeeds or fails.
		loadingDialog.show();

		recording = true;
		// Joining and count polling start only after the stream is live, and recording is set
		// first so stop controls work right away.
		streamPresenter.joinInRoom(roomId);
		watchCountPresenter.getOnlineCount(3L, roomId);
	}

	@Override
	public void onStreamReject() {
		LogUtil.e("-----onStreamReject");
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		LogUtil.d("------onTrim Memory level is " + level +
		          "  serviceConnected is " + serviceConnected);
		if (serviceConnected) {
		}
	}
	
	private void doNothing() {
	
	}
	
	/**
	 * Sets released and endRequested before the request, so the end-live reply finishes the
	 * activity instead of showing the summary.
	 */
	public void onStopLive() {
		released = true;
		endRequested = true;
		stopLive(0);
	}

	private void showEndPanel(String liveTime, String tvLikesContent) {
		// Hides every live control so that only the summary panel remains visible.
		hideView(recycleViewChat,
		  linearBottom,
		  linearMiddle,
		  viewline,
		  viewline1,
		  imbMic,
		  linearToolbar);

		// The stub can be inflated only once, so the inflated view is kept and reused.
		if (endPanel == null) {
			endPanel = viewstubEndPannel.inflate();
		}

		endPanel.setVisibility(View.VISIBLE);

		TextView tvEndTimeCount = (TextView) endPanel.findViewById(R.id.tv_end_timecount);
		TextView tvEndViews = (TextView) endPanel.findViewById(R.id.tv_end_views);
		TextView tvEndLikes = (TextView) endPanel.findViewById(R.id.tv_end_likes);
		TextView tvMoreLiving = (TextView) endPanel.findViewById(R.id.tv_end_moreliving);

		TextView tvIncomeGZ = (TextView) endPanel.findViewById(R.id.tvIncomeGZ);
		TextView tvCommentCount = (TextView) endPanel.findViewById(R.id.tvCommentCount);
		if (endLiveBean != null) {

			tvCommentCount.setText(endLiveBean.getChatCount() +
			                       "\n" +
			                       "评论");
			tvIncomeGZ.setText(endLiveBean.getContribution() +
			                   "\n" +
			                   "本次直播获得");
		}
		
		tvEndTimeCount.setText(liveTime);
		
		// A negative maximum count is shown as "--" instead of a number.
		tvEndViews.setText(watchCountPresenter.getMaxOnlineCount() >= 0 ?
		                   watchCountPresenter.getMaxOnlineCount() + "\n" + "最高观众人数" : "--\n" + "最高观众人数");
		
		tvEndLikes.setText(tvLikesContent + "\n" + "赞");

		// The summary's button is the way out of the activity after a normal end.
		tvMoreLiving.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	private void showLiveEnded(String tvLikesContent) {
		// Marks the summary as shown before building it; the duration uses the same seconds
		// arithmetic as the dialog.
		endShown = true;
		String liveTime = "已直播" +
		                  LiveUtils.getTime((System.currentTimeMillis() -
		                       liveStartTime) /
		                      1000);
		showEndPanel(liveTime, tvLikesContent);
	}


	@Override
	public void onEndLiveSuccess(EndLiveBean endLiveBean) {
		LogUtil.d("----onEndLiveSuccess is " + endLiveBean);
		// The end-live presenter is destroyed on both success and failure, since no further end
		// request is made.
		destroyPresenter(new BaseRxLifePresenter[]{endLivePresenter});
		this.endLiveBean = endLiveBean;
		if (endRequested) {
			releaseResources();
			finish();
		} else {
			// Without an end request from the float window, the summary is shown with zero likes.
			showLiveEnded("0");
		}
		LogUtil.d("------endLiveSuccess ");
	}

	@Override
	public void onEndLiveFail(Throwable e) {

		LogUtil.e("-----------------------------onEndLiveFail is " + e);
		destroyPresenter(new BaseRxLifePresenter[]{endLivePresenter});
		if (endRequested) {
			releaseResources();
			finish();
		} else {
			// A failed end report still shows the summary, with endLiveBean left as it was.
			showLiveEnded("0");
		}
	}

	@Override
	public void onHomeClcik() {
		LogUtil.d("22111-333333223-2222222onHomeClick---------");
		// CLEAR_TOP with SINGLE_TOP brings the existing instance of this activity to the front
		// instead of stacking a new one. Sending it through a PendingIntent allows the launch from
		// the float window.
		Intent intent = new Intent(this, RecordScreenActivity.class);
		// 关键的一步，设置启动模式
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
		                Intent.FLAG_ACTIVITY_SINGLE_TOP);

		PendingIntent pendingIntent = PendingIntent.getActivity(this,
		                                                        0,
		                                                        intent,
		                                                        0);
		try {
			pendingIntent.send();
		} catch (PendingIntent.CanceledException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onMiscroClick(boolean muted) {
		// Unlike the on-screen button, this sets an explicit state, and micMuted follows it only
		// when mute succeeds.
		if (recordPresenter.mute(muted)) {
			if (muted) {
				ToastUtil.show("麦克风已关闭");
				imbMic.setImageResource(R.drawable.live_icon_voice_1);
			} else {
				ToastUtil.show("麦克风已开启");
				imbMic.setImageResource(R.drawable.live_icon_voice_2);
			}
			micMuted = muted;
		}
	}

	@Override
	public void onJoinInRoomSuccess(JoinInRoom joinInRoom) {

		// The server's begin time replaces the local start time, so durations count from when the
		// room actually went live.
		liveStartTime = joinInRoom.getLiveBeginTime();

		// The chat presenter needs the viewer id, room and gift map before connectWs opens the
		// connection.
		roomPresenter.setMeId(joinInRoom.getLoginUserId());
		roomPresenter.setRoomId(roomId);
		roomPresenter.setGiftMap(giftMap);

		userId = joinInRoom.getUserId();

		if (chatAdapter != null) {
			// The adapter is told the streamer's id, presumably so it can mark that user's
			// messages.
			chatAdapter.setStarId(userId);
		}

		roomPresenter.connectWs();

		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}

		tvWatchCount.setText(" " + joinInRoom.getOnlineCount());
	}

	@Override
	public void onJoinInRoomFail(Throwable e) {

		LogUtil.e("----onJoinInRoomFail is " + e);
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onGetUserInfoSuccess(LiveUserInfo liveUserInfo) {

	}

	@Override
	public void onGetUserInfoFail(Throwable e) {

	}

	@Override
	public void onGetMeUserInfoSuccess(LiveUserInfo liveUserInfo) {

	}

	@Override
	public void onSendMsgSuccess(SendMsgResult sendMsgResult) {
		UmengStats.onEvent("聊天发送成功");
	}

	@Override
	public void onSendMsgFail(Throwable e) {

	}

	@Override
	public void onPollCommonMsg(ChatMsg chatMsg) {
		// Each polled message goes to the on-screen list and, when bound, to the float window too.
		appendChatMessage(chatMsg);

		if (floatService != null) {
			floatService.addMessage(chatMsg);
		}
	}

	public void appendChatMessage(ChatMsg chatMsg) {
		if (chatAdapter != null) {
			// The last visible position and the item count are read before inserting. With 10
			// items and position 9 visible, 9 >= 9, so the list scrolls to the new item at 10.
			int currentFinalVisiblePostion = layoutManager.findLastVisibleItemPosition();

			int currentFinalCompletelyPostion = chatAdapter.getItemCount();

			chatAdapter.insertDate(chatMsg);

			if (currentFinalVisiblePostion >= currentFinalCompletelyPostion - 1) {

				layoutManager.scrollToPositionWithOffset(currentFinalCompletelyPostion,
				                                         0);

			} else {
				// When the user has scrolled up, for example with position 5 visible, the list
				// nudges by 25dp instead of jumping to the bottom.
				recycleViewChat.scrollBy(0, Utils.dip2px(this, 25.0F));
			}

		}
	}

	@Override
	public void onGetChatList(RecentChatList recentHistoryChat) {

	}

	@Override
	public void onReceivePlayStopedMsg(ChatMsg chatMsg) {
		// A server message that the push stopped ends local streaming and releases everything. The
		// summary is shown only if one is not already showing.
		ToastUtil.show("推流被断掉了,请去网速好的地方推流");
		LogUtil.d("-----onReceivePlayStopMsg floatService is " + floatService);
		if (recordPresenter != null) {
			recordPresenter.stopStreaming();
		}
		releaseResources();
		if (!endShown) {
			showEndPanel("请去网络环境好的地方推流", "0");
		}
	}

	@Override
	public void onReceiveBigGift(ChatMsg chatMsg) {
		
	}

	@Override
	public void onReceivePlayStartMsg(ChatMsg chatMsg) {

	}

	@Override
	public void onReceiveSSR(ChatMsg chatMsg) {

	}

	@Override
	public void onReceiveTicket(ChatMsg chatMsg) {

	}

	@Override
	public void getOnlineCountSuccess(String onlineCount) {
		tvWatchCount.setText(onlineCount);
	}

	@Override
	public void getOnlineCountFail(Throwable e) {
		LogUtil.e("-----getOnlineCountFail is " + e);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.d("-------RecordScreenActivity onDestroy");
		// A non-null connection means releaseResources has not run yet, so this releases only once
		// on the normal path.
		if (streamConnection != null) {
			releaseResources();
		}
	}
}
