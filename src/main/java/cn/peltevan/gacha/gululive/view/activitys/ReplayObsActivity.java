/*
 * Plays back a recorded broadcast on a screen that pairs a video player with chat and ranking
 * tabs, a gift popup, follow controls, sharing, and swipe gestures for volume and brightness. init
 * reads the room, video, user and URL extras written by start or startForResult, starts the player
 * and the tick presenter, and asks the presenters for video details, gifts and live status; the
 * presenters answer through the view-interface callbacks, which fill the header and the follow
 * state. A MessageHandler posts delayed MSG_HIDE_UI messages that hide the control panels, and
 * each touch release on the player container reschedules them. The shared flags fullscreen,
 * seeking, panelLocked and released decide which panels come back, whether ticks move the seek
 * bars, and whether onPause still touches the player. releaseResources frees the player and the
 * presenters, and the list of followed user ids is saved to the cache on pause and on destroy.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.UmengAnalytics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.Utils;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.task.TaskRunner;
import cn.peltevan.gacha.di.component.ActivityComponent;
import cn.peltevan.gacha.di.factory.ComponentFactory;
import cn.peltevan.gacha.event.LoginEvent;
import cn.peltevan.gacha.gquan.event.AttentionEvent;
import cn.peltevan.gacha.gquan.util.ItemSelector;
import cn.peltevan.gacha.gululive.adapter.LivePagerAdapter;
import cn.peltevan.gacha.gululive.base.BaseDaggerActivity;
import cn.peltevan.gacha.gululive.common.ImageOptionsUtil;
import cn.peltevan.gacha.gululive.common.LiveActivityComponent;
import cn.peltevan.gacha.gululive.common.PlaybackPresenter;
import cn.peltevan.gacha.gululive.danmu.BarrageView;
import cn.peltevan.gacha.gululive.presenters.BannerPresenter;
import cn.peltevan.gacha.gululive.presenters.ChatSendPresenter;
import cn.peltevan.gacha.gululive.presenters.DetailPresenter;
import cn.peltevan.gacha.gululive.presenters.FollowPresenter;
import cn.peltevan.gacha.gululive.presenters.GiftPresenter;
import cn.peltevan.gacha.gululive.presenters.LivePresenter;
import cn.peltevan.gacha.gululive.presenters.ReleasablePresenter;
import cn.peltevan.gacha.gululive.presenters.ReportPresenter;
import cn.peltevan.gacha.gululive.presenters.VideoPresenter;
import cn.peltevan.gacha.gululive.utils.NetReceiver;
import cn.peltevan.gacha.gululive.utils.SimpleTask;
import cn.peltevan.gacha.gululive.utils.StatusBarUtil;
import cn.peltevan.gacha.gululive.utils.TimeFormatter;
import cn.peltevan.gacha.gululive.utils.ToastUtil;
import cn.peltevan.gacha.gululive.view.InputPanel;
import cn.peltevan.gacha.gululive.view.PlayerTickView;
import cn.peltevan.gacha.gululive.view.contract.FollowView;
import cn.peltevan.gacha.gululive.view.contract.JoinRoomView;
import cn.peltevan.gacha.gululive.view.contract.LiveStatusView;
import cn.peltevan.gacha.gululive.view.contract.OnlineCountView;
import cn.peltevan.gacha.gululive.view.contract.UserInfoView;
import cn.peltevan.gacha.gululive.view.fragments.ChatFragment;
import cn.peltevan.gacha.gululive.view.fragments.RoomRankFragment;
import cn.peltevan.gacha.gululive.view.popup.GiftPopup;
import cn.peltevan.gacha.gululive.view.popup.ObsLevelPopWindow;
import cn.peltevan.gacha.gululive.view.popup.SharePopup;
import cn.peltevan.gacha.gululive.view.widgets.BigGiftView;
import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.gululive.view.widgets.ClearEditText;
import cn.peltevan.gacha.gululive.view.widgets.ConfirmDialog;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltevan.basedomain.constant.BaseDomainConstants;
import com.peltevan.basedomain.entity.AttentionResult;
import com.peltevan.basedomain.entity.AttentionUserList;
import com.peltevan.basedomain.entity.ChatMsg;
import com.peltevan.basedomain.entity.GiftMap;
import com.peltevan.basedomain.entity.JoinInRoom;
import com.peltevan.basedomain.entity.LiveUserInfo;
import com.peltevan.basedomain.entity.LivingStatus;
import com.peltevan.basedomain.entity.PlayUrl;
import com.peltevan.basedomain.entity.PlaybackVideo;
import com.peltevan.basedomain.entity.SingleGift;
import com.peltevan.player.core.VideoPlayer;
import com.peltevan.player.listener.PlayerListener;
import com.peltevan.player.manager.PlayerManager;
import com.peltevan.player.option.AVOption1;
import com.peltevan.player.view.qnPlayer.AspectLayout;
import com.peltevan.utils.android.StringUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Func1;

public class ReplayObsActivity extends BaseDaggerActivity
        implements OnlineCountView,
        LiveStatusView,
        FollowView,
        UserInfoView,
        JoinRoomView, PlayerTickView {

    /**
     * The only message code MessageHandler dispatches; handleUiMessage hides the header, the
     * bottom full-screen bar and the operation overlay when it arrives.
     */
    private static final int MSG_HIDE_UI = 0;
    private static final String EMPTY_TEXT = "";
    /**
     * Ids of the users the viewer follows, read from the "attentionIds" cache entry in init and
     * replaced by TimeFormatter.loadAttentionIds; checked against userId to choose the follow
     * button look.
     */
    private List<Integer> attentionUserIds;
    /**
     * True while the viewer follows the streamer; the subscribe buttons call unfollow when it is
     * set and follow when it is not.
     */
    private boolean subscribed;
    /**
     * The streamer's id, taken from the loaded PlaybackVideo rather than from the intent extra;
     * follow, unfollow and the avatar click all use it.
     */
    private int userId;
    private ObsLevelPopWindow levelPopWindow;
    private PlayUrl playUrl;
    private PlayerManager playerManager;
    private ItemSelector giftQueue;
    private GiftMap giftMap;
    /**
     * Set by releaseResources so that onPause does not call pause on a player that has already
     * been released.
     */
    private boolean released;
    /**
     * Text of the comment being sent, stored just before commentPresenter.sendComment is called.
     */
    private String pendingComment;
    /**
     * Created in init; it must exist before scheduleAutoHide, releaseResources or the tap handler
     * use it.
     */
    private MessageHandler messageHandler;
    private JoinInRoom joinInRoom;
    private String videoTitle;
    private String shareDescription;
    private String shareImageUrl;
    private String streamerName;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    /**
     * Height measured in adjustForStatusBar; exitFullscreen adds it back to the header's top
     * margin after enterFullscreen has zeroed that margin.
     */
    private int statusBarHeight;
    @Override
    @NonNull
    public ActivityComponent createComponent(@NonNull ComponentFactory factory) {
        // Injection happens inside buildComponent, so callers of either method get an activity
        // whose @Inject presenters are already set.
        return buildComponent(factory);
    }

    @NonNull
    public LiveActivityComponent buildComponent(@NonNull ComponentFactory factory) {
        // Injects this activity's @Inject fields and returns the same component, which
        // createComponent hands on as an ActivityComponent.
        LiveActivityComponent component = factory.liveActivityComponent();
        component.inject(this);
        return component;
    }

    private void setupSeekBars() {
        // Both bars use a 0–1000 scale; onTick maps the play position onto it and the
        // stop-tracking handlers map it back to a seek time.
        seekbarPlay.setMax(1000);
        seekbarPlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Setting seeking stops onTick from moving the thumb while the user drags it; it
                // is cleared once the seek has been issued.
                seeking = true;
                updatePlayIcon(true);
                showVideoView();
                LogUtil.d("-----onStartTrackingTouch ");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.d("-----onStopTrackTouch ");
                // Integer division by 10 first turns progress into a whole percent, so the seek
                // lands on a 1% step of the duration; the seek is skipped when no player exists.
                if (videoPlayer != null) {
                    LogUtil.d("-----seekBar progress is " + seekBar.getProgress());
                    // progress runs from 0 to 1000
                    videoPlayer.seekTo((int) (seekBar.getProgress() / 10 * videoPlayer.getDuration()) / 100);
                }
                seeking = false;
            }
        });

        // This is the full-screen twin of seekbarPlay, with the same scale and the same seek
        // arithmetic.
        seekBarFull.setMax(1000);
        seekBarFull.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
                updatePlayIcon(true);

                showVideoView();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (videoPlayer != null) {
                    LogUtil.d("-----seekBar progress is " + seekBar.getProgress());
                    // Example: progress 537 with a 200000 ms duration gives 537 / 10 = 53, then 53
                    // * 200000 / 100 = 106000 ms.
                    videoPlayer.seekTo((int) (seekBar.getProgress() / 10 * videoPlayer.getDuration()) / 100);
                }
                seeking = false;
            }
        });
    }

    @BindView(R.id.VideoView)
    PLVideoTextureView VideoView;
    private Resources resources;
    private boolean paused;
    private ChatFragment chatFragment;
    /**
     * Total length in milliseconds. It is first set from PlaybackVideo and then replaced by the
     * player's value in onPrepared; onTick skips progress updates while it is 0.
     */
    private long duration;
    private ConfirmDialog liveStartDialog;
    private PlaybackVideo playbackVideo;
    private LiveUserInfo userInfo;
    @BindView(R.id.alayout_qn)
    AspectLayout alayoutQn;
    @BindView(R.id.bottom_pannel_full)
    LinearLayout bottomPannelFull;
    @BindView(R.id.btnLevel)
    TextView btnLevel;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.btnSubscribeH)
    TextView btnSubscribeH;

    /**
     * Both launchers write the same four extras that init reads back; a missing int extra comes
     * back as -1 there.
     */
    public static void start(Context context, int roomId, int videoId, int userId, String playUrl) {
        Intent intent = new Intent(context, ReplayObsActivity.class);
        intent.putExtra(BaseDomainConstants.KEY_ROOM_ID, roomId);
        intent.putExtra("key_playurl", playUrl);
        intent.putExtra(BaseDomainConstants.KEY_USER_ID, userId);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }

    /**
     * Same extras as start, but the activity is launched with request code 34 so the caller gets a
     * result when it finishes.
     */
    public static void startForResult(Activity activity, int roomId, int videoId, int userId, String playUrl) {
        Intent intent = new Intent(activity, ReplayObsActivity.class);
        intent.putExtra(BaseDomainConstants.KEY_ROOM_ID, roomId);
        intent.putExtra("key_playurl", playUrl);
        intent.putExtra(BaseDomainConstants.KEY_USER_ID, userId);
        intent.putExtra("videoId", videoId);
        activity.startActivityForResult(intent, 34);
    }

    @Override
    public void init(Bundle bundle) {
        LogUtil.d("----init 111");
        // Keeps the screen on during playback and asks for a translucent status bar on KitKat and
        // later, so the layout can draw beneath it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        decorView.setFitsSystemWindows(true);
        decorView.setClipToPadding(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | attributes.flags;
        }
        tvLoading.setText("");
        resources = getResources();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Intent intent = getIntent();
        // roomId drives the rank tab, comments, gifts sent from the popup, sharing and the
        // live-status check.
        roomId = intent.getIntExtra(BaseDomainConstants.KEY_ROOM_ID, -1);
        String playUrlExtra = intent.getStringExtra("key_playurl");
        LogUtil.d("----playUrl is " + playUrlExtra);
        // Kept so that the tap-to-retry listener in playerListener.onError can replay the same
        // URL.
        pendingPlayUrl = playUrlExtra;
        playerManager = new PlayerManager();
        // The player is created and given playerListener before play is called, so the first
        // prepare, info and error callbacks reach this screen.
        videoPlayer = playerManager.createPlayer(VideoView, 0);
        videoPlayer.setPlayerListener(playerListener);
        videoPlayer.play(new AVOption1(playUrlExtra));
        // Starts the presenter whose ticks arrive in onTick to update the time labels and the seek
        // bars.
        playbackPresenter.startTick();
        imageLoader = GuluguluApp.initImageLoader();
        displayOptions = ImageOptionsUtil.createBuilder(R.drawable.touxiang, true).build();
        setupSeekBars();
        int videoIdExtra = intent.getIntExtra("videoId", -1);
        // The PlaybackVideo that comes back fills the title, view counts and streamer id through
        // bindPlaybackVideo.
        videoPresenter.loadPlaybackVideo(videoIdExtra);
        int userIdExtra = intent.getIntExtra(BaseDomainConstants.KEY_USER_ID, -1);
        giftPresenter.loadGifts(userIdExtra, 1539);
        // The gift catalogue is read from the cache under "cateId"; bindGiftView looks up gift
        // icons and titles in it.
        giftMap = (GiftMap) aCache.getAsObject("cateId");
        showLoading();
        adjustForStatusBar();
        // Two tab titles, one for the chat fragment and one for the rank fragment, in the same
        // order as the fragments list.
        List<String> titles = new ArrayList<>();
        titles.add("");
        titles.add("");
        chatFragment = new ChatFragment();
        // The chat fragment is put in playback mode because this screen shows a recording.
        chatFragment.setPlayback(true);
        RoomRankFragment rankFragment = new RoomRankFragment();
        rankFragment.setRoomId(roomId);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(chatFragment);
        fragments.add(rankFragment);
        LivePagerAdapter pagerAdapter = new LivePagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(titles);
        viewpager.setAdapter(pagerAdapter);
        tablayoutlive.setViewPager(viewpager);
        giftPopup = new GiftPopup(this, true);
        giftPopup.setPortrait(true);
        // Gifts picked in the popup are reported for this room by name and count.
        giftPopup.setOnSendGiftListener(new GiftPopup.OnSendGiftListener() {
            @Override
            public void onSendGift(String giftName, int count) {
                reportPresenter.sendGift(roomId, giftName, count);
            }
        });
        // These replace the loader options set above, so avatars shown later use the default_error
        // placeholder.
        imageLoader = GuluguluApp.initImageLoader();
        displayOptions = ImageOptionsUtil.createBuilder(R.drawable.default_error, true).build();
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // maxVolume is the upper bound that adjustVolume clamps to and the maximum of the progress
        // bar.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        GestureListener gestureListener = new GestureListener();
        TouchListener touchListener = new TouchListener();
        gestureDetector = new GestureDetector(this, gestureListener);
        // The same TouchListener serves the player container and the user panel; it tells them
        // apart by view id.
        playerContainer.setOnTouchListener(touchListener);
        userPanel.setOnTouchListener(touchListener);
        danmaView.initView();
        danmaView.startDanmaku();
        AttentionUserList attentionUserList;
        // Any failure reading the cached id list is treated as no list, which leaves
        // attentionUserIds unset until loadAttentionIds fills it.
        try {
            attentionUserList = (AttentionUserList) aCache.getAsObject("attentionIds");
        } catch (Exception e) {
            e.printStackTrace();
            attentionUserList = null;
        }
        if (attentionUserList != null) {
            attentionUserIds = attentionUserList.getAttentionUserIdList();
        }
        messageHandler = new MessageHandler(this);
        // The controls are hidden 800 ms after start-up unless a touch reschedules the hide first.
        messageHandler.sendEmptyMessageDelayed(MSG_HIDE_UI, 800L);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit re-enables the send button, which onClick disables while a comment is
                // being sent.
                btnSend.setEnabled(true);
            }
        });
        // If the streamer is live, the presenter reports it through onLiveStart, which offers to
        // switch to the live screen.
        livePresenter.checkLiveStatus(roomId);
    }

    @BindView(R.id.sv_danmaku)
    BarrageView danmaView;
    @Inject
    BannerPresenter roomPresenter;
    @Inject
    PlaybackPresenter playbackPresenter;
    @Inject
    FollowPresenter followPresenter;
    @BindView(R.id.et_input)
    ClearEditText etInput;
    @BindView(R.id.fl_framelayout)
    RelativeLayout flFramelayout;
    @Inject
    GiftPresenter giftPresenter;
    @Inject
    LivePresenter livePresenter;
    @BindView(R.id.head_pic)
    CircleImageView headPic;
    @Inject
    ReportPresenter reportPresenter;
    @BindView(R.id.imageBtnFullscreen)
    ImageButton imageBtnFullscreen;
    @BindView(R.id.imageBtnShare)
    ImageButton imageBtnShare;
    @BindView(R.id.imageviewGift)
    CircleImageView imageviewGift;
    @BindView(R.id.imageviewOperate)
    ImageView imageviewOperate;
    @BindView(R.id.imageviewShareH)
    ImageView imageviewShareH;
    @BindView(R.id.imageviewStartLive)
    ImageView imageviewStartLive;
    @BindView(R.id.imgPlay)
    ImageView imgPlay;
    @Inject
    DetailPresenter detailPresenter;
    @Inject
    ACache aCache;
    @Inject
    LinearLayoutManager layoutManager;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.linearHeadPan)
    LinearLayout linearHeadPan;
    @BindView(R.id.linearLoading)
    LinearLayout linearLoading;
    @BindView(R.id.linearOperate)
    LinearLayout linearOperate;
    @Inject
    ChatSendPresenter commentPresenter;
    private int roomId;
    @Inject
    VideoPresenter videoPresenter;
    private VideoPlayer videoPlayer;
    @BindView(R.id.playerContainer)
    RelativeLayout playerContainer;
    @BindView(R.id.potrait_useInfo)
    RelativeLayout potraitUserInfoRela;
    @BindView(R.id.progressbarOperation)
    ProgressBar progressbarOperation;
    @BindView(R.id.relaSmallBottom)
    RelativeLayout relaSmallBottom;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    private boolean fullscreen;
    @BindView(R.id.seekBarFull)
    SeekBar seekBarFull;
    @BindView(R.id.seekbarPlay)
    SeekBar seekbarPlay;
    @BindView(R.id.subscribe_btn)
    LinearLayout subscribeBtn;
    private GiftPopup giftPopup;

    @BindView(R.id.tablayoutlive)
    SlidingTabLayout tablayoutlive;

    @Override
    public int getLayoutId() {
        return R.layout.live_playback_obs;
    }

    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvCurrentProgress)
    TextView tvCurrentProgress;
    @BindView(R.id.tvCurrentProgressFull)
    TextView tvCurrentProgressFull;
    @BindView(R.id.tvLoading)
    TextView tvLoading;
    @BindView(R.id.tvPlayError)
    TextView tvPlayError;
    @BindView(R.id.tvStarName)
    TextView tvStarName;
    @BindView(R.id.tvStarSign)
    TextView tvStarSign;

    private int initialVolume;
    @BindView(R.id.tv_subscribe_btn)
    TextView tvSubscribeBtn;
    @BindView(R.id.tv_subscribe_number)
    TextView tvSubscribeNumber;
    @BindView(R.id.tvTotalProgress)
    TextView tvTotalProgress;
    @BindView(R.id.tvTotalProgressFull)
    TextView tvTotalProgressFull;
    @BindView(R.id.tvWatchCount)
    TextView tvWatchCount;
    @BindView(R.id.tvWatchCountFull)
    TextView tvWatchCountFull;
    @BindView(R.id.user_panel)
    LinearLayout userPanel;

    private AudioManager audioManager;
    private int maxVolume;
    private float brightness;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private GestureDetector gestureDetector;
    private long startTime;
    private SharePopup sharePopup;
    private int videoId;
    private String pendingPlayUrl = "";

    /**
     * After a login the followed-id list is fetched again and the subscribe buttons are redrawn to
     * match the new account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginedEvent(LoginEvent event) {
        LogUtil.d("---onLoginEvent");
        TimeFormatter.loadAttentionIds(new Func1<List<Integer>, Void>() {
            @Override
            public Void call(List<Integer> integers) {
                attentionUserIds = integers;
                refreshSubscribeState();
                return null;
            }
        });
    }

    /**
     * Moves the header down by the status bar height and gives the outer frame an equal negative
     * top margin, so the frame reaches under the translucent status bar while the header stays
     * below it.
     */
    private void adjustForStatusBar() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            flFramelayout.setFitsSystemWindows(true);
            statusBarHeight = StatusBarUtil.getStatusBarHeight((Activity) context);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) linearHeadPan.getLayoutParams();
            // The header's top margin is increased by the status bar height rather than set to it,
            // so any margin from the layout is kept.
            if(layoutParams1 != null) {
                layoutParams1.topMargin+= statusBarHeight;
                linearHeadPan.setLayoutParams(layoutParams1);
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) flFramelayout.getLayoutParams();
            layoutParams.topMargin = -statusBarHeight;
            flFramelayout.setLayoutParams(layoutParams);
            LogUtil.d("------statusBarHeight is " + statusBarHeight);
        }

    }

    /**
     * addChatMessage puts the viewer's own messages at the front of this list and other users'
     * messages at the end.
     */
    private ArrayList<ChatMsg> chatMessages = new ArrayList<>();
    private String lastMessage = "";
    /**
     * The shared network receiver is registered in onResume and unregistered in onPause, along
     * with netStateListener.
     */
    private NetReceiver netReceiver = NetReceiver.getInstance();

    /**
     * Chooses the gray background when userId is in attentionUserIds and the subscribe background
     * otherwise, and sets subscribed to match.
     */
    private void refreshSubscribeState() {
        LogUtil.d("-----222----userId is " + userId);
        if(attentionUserIds.contains(userId)) {
            subscribed = true;
            tvSubscribeBtn.setText("");
            btnSubscribeH.setText("");
            tvSubscribeBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_gray_d1d1d1));
        } else {
            tvSubscribeBtn.setText("");
            btnSubscribeH.setText("");
            tvSubscribeBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_subscribe_obs));
            subscribed = false;
        }
    }

    /**
     * Holds only a weak reference, so messages waiting in the queue do not keep the activity
     * reachable; each message is passed on to handleUiMessage.
     */
    static class MessageHandler extends Handler {
        WeakReference<ReplayObsActivity>  activityRef;

        public MessageHandler(ReplayObsActivity activity) {
            activityRef= new WeakReference<ReplayObsActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ReplayObsActivity activity = activityRef .get();
            activity.handleUiMessage(msg);
        }
    }

    @OnClick({R.id.btnSend, R.id.tvBack, R.id.btnSubscribeH, R.id.tv_subscribe_btn, R.id.imageBtnShare, R.id.imageviewShareH, R.id.imageBtnFullscreen, R.id.imageviewStartLive, R.id.imageviewGift, R.id.head_pic, R.id.imgPlay})
    public void onClick(View view) {
        switch (view.getId()) {
            // An empty input shows a toast; a logged-out user is sent to LoginActivity; otherwise
            // the button is disabled until the next edit and the comment is sent for the room.
            case R.id.btnSend: {
                if (TextUtils.isEmpty(etInput.getText())) {
                    ToastUtil.show("");
                } else {
                    if (!Utils.isLogin(this)) {
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        btnSend.setEnabled(false);
                        pendingComment = etInput.getText().toString();
                        commentPresenter.sendComment(roomId,etInput.getText().toString());
                    }
                }
                break;
            }
            case R.id.tvBack: {
                // In full screen the back label only leaves full screen; in portrait it frees the
                // player and presenters before finishing.
                if (fullscreen) {
                    exitFullscreen();
                } else {
                    releaseResources();

                    finish();
                }
                break;
            }

            case R.id.tv_subscribe_btn:
            case R.id.btnSubscribeH: {
                // Following needs a login, so a logged-out tap opens LoginActivity and stops here.
                if (!Utils.isLogin(this)) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // The result arrives in onFollowSuccess or onUnfollowSuccess, which flip
                // subscribed and update the list and the counts.
                if (subscribed) {
                    followPresenter.unfollow(userId);
                } else {
                    followPresenter.follow(userId);
                }
                break;
            }
            case R.id.imageBtnShare:
            case R.id.imageviewShareH: {
                UmengAnalytics.onEvent("");
                // The share popup is built on the first tap with the title, description, image and
                // name known at that moment; later taps reuse it unchanged.
                if (sharePopup == null) {
                    sharePopup = new SharePopup(this);
                    sharePopup.setShareInfo(videoId, roomId, 2, 2);
                    sharePopup.setImageUrl(shareImageUrl);
                    sharePopup.setDescription(shareDescription);
                    sharePopup.setTitle(videoTitle);
                    sharePopup.setRoomId(roomId);
                    sharePopup.setUserName(streamerName);
                }
                sharePopup.showAt(view);
                break;
            }

            case R.id.imageBtnFullscreen: {
                enterFullscreen();
                break;
            }
            case R.id.imageviewStartLive: {
                // The full-screen and portrait play buttons are both switched, so the two icons
                // always match the new state: a start icon when paused, a stop icon when playing.
                if (videoPlayer.isPlaying()) {
                    videoPlayer.pause();
                    imageviewStartLive.setImageResource(R.drawable.live_icon_start);
                    imgPlay.setImageResource(R.drawable.live_icon_start);
                } else {
                    videoPlayer.start();
                    imageviewStartLive.setImageResource(R.drawable.live_icon_stop);
                    imgPlay.setImageResource(R.drawable.live_icon_stop);
                }
                break;
            }
            case R.id.imageviewGift: {
                giftPopup.showAt(view);
                break;
            }
            case R.id.head_pic: {
                HisHomeLiveActivity.start(this, userId);
                break;
            }
            case R.id.imgPlay: {
                if (videoPlayer.isPlaying()) {
                    videoPlayer.pause();
                    imageviewStartLive.setImageResource(R.drawable.live_icon_start);
                    imgPlay.setImageResource(R.drawable.live_icon_start);
                } else {
                    imageviewStartLive.setImageResource(R.drawable.live_icon_stop);
                    videoPlayer.start();
                    imgPlay.setImageResource(R.drawable.live_icon_stop);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onGetOnlineCount(String onlineCount) {
        LogUtil.d("-----getOnlineCoutn is " + onlineCount);
        tvWatchCount.setText(onlineCount);
    }

    @Override
    public void onGetOnlineCountFail(Throwable e) {
        LogUtil.e("----getOnlineCountFail is " + e);
    }

    /**
     * Fills the header from the loaded recording and then reloads the followed-id list, because
     * refreshSubscribeState needs the userId that is set here.
     */
    public void bindPlaybackVideo(PlaybackVideo playbackVideo) {
        this.playbackVideo = playbackVideo;
        videoId = playbackVideo.getVideoId();

        tvBack.setText(playbackVideo.getTitle());
        videoTitle = playbackVideo.getTitle();
        LogUtil.d("-----playBackVideo is " + playbackVideo);
        streamerName = playbackVideo.getUserName();
        tvWatchCount.setText(TimeFormatter.formatCount(playbackVideo.getViews()));
        tvWatchCountFull.setText(TimeFormatter.formatCount(playbackVideo.getViews()));
        tvStarName.setText(playbackVideo.getUserName());
        // This is a provisional duration; onPrepared replaces it with the player's own value.
        duration = (playbackVideo.getDuration());
        userId = playbackVideo.getUserId();
        LogUtil.d("-----111----userId is " + userId);
        TimeFormatter.loadAttentionIds(new Func1<List<Integer>, Void>() {
            @Override
            public Void call(List<Integer> integers) {
                attentionUserIds = integers;
                refreshSubscribeState();
                return null;
            }
        });
    }

    @Override
    public void onGetTaskFail(Throwable e) {
        LogUtil.e("----onGetTaskFail is " + e);
    }

    @Override
    public void onLiveStart(final LivingStatus livingStatus) {
        LogUtil.d("----onSteamingStart is " + livingStatus);
        if (liveStartDialog == null) {
            liveStartDialog = new ConfirmDialog(this);
            liveStartDialog.showDialog("\u4e3b\u64ad\u5f00\u64ad\u54af\n\u662f\u5426\u524d\u5f80\u56f4\u89c2", "", "", new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    liveStartDialog.dismissDialog();
                    // Declining hands livePresenter to releasePresenters and keeps the replay
                    // playing.
                    releasePresenters(livePresenter);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Source type 2 opens ObsLiveActivity and type 1 opens LivePlayingActivity,
                    // both for the same room; with any other type no screen opens, but the replay
                    // is still released and finished.
                    if (livingStatus.getLiveSourceType() == 2) {
                        Intent intent = new Intent(ReplayObsActivity.this, ObsLiveActivity.class);
                        intent.putExtra(BaseDomainConstants.KEY_ROOM_ID, roomId);
                        startActivity(intent);
                    } else if (livingStatus.getLiveSourceType() == 1) {
                        Intent intent = new Intent(ReplayObsActivity.this, LivePlayingActivity.class);
                        intent.putExtra(BaseDomainConstants.KEY_ROOM_ID, roomId);
                        startActivity(intent);
                    }
                    releaseResources();
                    finish();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(AttentionEvent attentionEvent) {
        LogUtil.d("-onAttentionEvent attentionEvent is " + attentionEvent);
        if (attentionEvent.isAttention()) {
            btnSubscribeH.setText("");
            tvSubscribeBtn.setText("");
            tvSubscribeBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_gray_d1d1d1));
            if (attentionUserIds != null) {
                attentionUserIds.add(userId);
            }
        } else {
            tvSubscribeBtn.setText("");
            btnSubscribeH.setText("");
            tvSubscribeBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_subscribe_obs));
            // The index is looked up first so that remove(int) drops the element at that position
            // instead of treating the user id as a position.
            if (attentionUserIds != null && attentionUserIds.contains(userId)) {
                int index = attentionUserIds.indexOf(userId);
                attentionUserIds.remove(index);
            }
        }
    }

    @Override
    public void onTick() {
        LogUtil.d("----onTick currentPos is " + videoPlayer.getCurrentPosition());
        if (videoPlayer != null) {
            tvCurrentProgressFull.setText(TimeFormatter.formatDuration(videoPlayer.getCurrentPosition() / 1000));
            tvCurrentProgress.setText(TimeFormatter.formatDuration(videoPlayer.getCurrentPosition() / 1000));
            // The bars are left alone while the user drags a thumb or before a duration is known.
            // Example: position 30000 ms of 120000 ms gives 30000 * 1000 / 120000 = 250.
            if (duration != 0 && !seeking) {
                seekbarPlay.setProgress((int) (videoPlayer.getCurrentPosition() * 1000l / duration));
                seekBarFull.setProgress((int) (videoPlayer.getCurrentPosition() * 1000l / duration));
            }
        }
    }

    @Override
    public void onTickFinish() {

    }

    /**
     * Handles the delayed hide: the header stays visible once panelLocked is set, while the bottom
     * bar and the operation overlay are always hidden, and the system bars go full screen.
     */
    private void handleUiMessage(Message msg) {
        switch (msg.what) {
            case MSG_HIDE_UI: {
                if (!panelLocked) {
                    hideViews(linearHeadPan);
                }
                hideViews(bottomPannelFull, linearOperate);

                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                break;
            }
        }
    }

    @Override
    public void onFollowSuccess(AttentionResult result) {
        subscribed = true;
        attentionUserIds.add(userId);
        btnSubscribeH.setText("");
        tvSubscribeBtn.setText("");
        tvSubscribeBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_gray_d1d1d1));
        if (userInfo != null) {
            userInfo.setFansCount(userInfo.getFansCount() + 1);
            tvSubscribeNumber.setText(TimeFormatter.formatCount(userInfo.getFansCount()));
        }
        tvSubscribeBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        AttentionEvent attentionEvent = new AttentionEvent();
        attentionEvent.setAttention(true);
        EventBus.getDefault().post(attentionEvent);
    }

    @Override
    public void onFollowFail(Throwable e) {
        LogUtil.e("---followFail is " + e);
        ToastUtil.show("");
    }

    @Override
    public void onUnfollowSuccess(AttentionResult result) {
        subscribed = false;
        tvSubscribeBtn.setText("");
        btnSubscribeH.setText("");
        tvSubscribeBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_subscribe_obs));
        // Removing by index avoids the remove(int) overload treating userId as a list position; an
        // id that is not in the list is only logged.
        if (attentionUserIds.contains(userId)) {
            int index = attentionUserIds.indexOf(userId);
            attentionUserIds.remove(index);
        } else {
            LogUtil.e("----attentionList not contain userId");
        }

        if (userInfo != null) {
            // The displayed fan count never drops below 0; for example, 0 followers minus one
            // stays 0.
            int count = userInfo.getFansCount() - 1;
            if(count < 0) {
                count = 0;
            }
            userInfo.setFansCount(count);
            tvSubscribeNumber.setText(TimeFormatter.formatCount(userInfo.getFansCount()));
        }
        AttentionEvent attentionEvent = new AttentionEvent();
        attentionEvent.setAttention(false);
        EventBus.getDefault().post(attentionEvent);
    }

    @Override
    public void onUnfollowFail(Throwable e) {
        ToastUtil.show("");
    }

    @Override
    public void onUserInfoUpdated(LiveUserInfo userInfo) {

    }

    /**
     * Mobile networks show a cost warning and set mobileDataWarned; a later switch to Wi-Fi shows
     * a toast only if that warning was shown before.
     */
    private NetReceiver.NetStateListener netStateListener = new NetReceiver.NetStateListener() {
        @Override
        public void onNetStateChanged(NetReceiver.NetState netState) {
            switch (netState) {
                case NET_4G:
                case NET_3G:
                case NET_2G:
                    mobileDataWarned =true;
                    Toast.makeText(ReplayObsActivity.this,"\u6b63\u5728\u4f7f\u75282,3,4G\u7f51\u7edc,\u53ef\u80fd\u4f1a\u4ea7\u751f\u8d39\u7528",Toast.LENGTH_SHORT).show();
                    break;
                case NET_NO:
                    ToastUtil.show(R.string.network_exception_hint);
                    break;
                case NET_WIFI:
                    if(mobileDataWarned) {
                        ToastUtil.show("");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Set once a mobile network is reported; it is never cleared here, so every later switch to
     * Wi-Fi shows the toast.
     */
    private boolean mobileDataWarned;

    /**
     * Sends non-empty input for this room and keeps it as pendingComment; empty input only shows a
     * toast.
     */
    private InputPanel.OnInputListener inputListener = new InputPanel.OnInputListener() {
        @Override
        public void onInput(String text) {
            if (TextUtils.isEmpty(text)) {
                ToastUtil.show("\u8f93\u5165\u4e0d\u80fd\u4e3a\u7a7a");
            } else {
                pendingComment = text;
                commentPresenter.sendComment(roomId, text);
            }
        }

        @Override
        public void onCancel() {
        }
    };

    PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onError(boolean success, int errorCode) {
            super.onError(success, errorCode);
            if(!success) {
                hideLoading();
                showError("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(!TextUtils.isEmpty(pendingPlayUrl)) {
                            videoPlayer.play(new AVOption1(pendingPlayUrl));
                        }
                    }
                });
            } else {
                showLoading();
            }
            LogUtil.d("----onError errorCode is " + errorCode);
        }

        @Override
        public void onInfo(int i) {
            super.onInfo(i);
            LogUtil.d("----player onInfo is " + i);
            // 701: buffering started, 702: buffering ended, 3: first video frame rendered
            if (i == 701) {
                showLoading();

            } else if(i == 702) {
                hideLoading();

            } else if( i == 3) {
                showVideoView();
                // The video view is made opaque again if it was left fully transparent, once the
                // first frame is reported.
                if(videoPlayer.getVideoView().getAlpha() == 0) {
                    videoPlayer.getVideoView().setAlpha(1);
                }
            }
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onPrepared() {
            super.onPrepared();
            LogUtil.d("---onPrepare");
            tvTotalProgressFull.setText(TimeFormatter.formatDuration(videoPlayer.getDuration() / 1000));
            tvTotalProgress.setText("/ " + TimeFormatter.formatDuration(videoPlayer.getDuration() / 1000));
            duration = (videoPlayer.getDuration());
            hideLoading();
        }

        @Override
        public void onCompletion() {
            super.onCompletion();
            hidePanels();
        }
    };

    /**
     * panelLocked keeps the header visible and stops tap, back and exit-full-screen handling from
     * bringing the bottom controls back. playbackPresenter, on which init called startTick, is
     * released; the icons switch to start, and showError keeps any retry listener set earlier
     * because it is given null.
     */
    void hidePanels() {
        panelLocked = true;
        hideViews(relaSmallBottom, bottomPannelFull, linearOperate, imageBtnShare, imageBtnFullscreen);
        releasePresenters(new ReleasablePresenter[]{playbackPresenter});
        updatePlayIcon(false);
        showError("",null);
    }

    /**
     * true means playback is running, so both play buttons show the stop icon; false shows the
     * start icon.
     */
    public void updatePlayIcon(boolean playing) {
        if (playing) {
            imgPlay.setImageResource(R.drawable.live_icon_stop);
            imageviewStartLive.setImageResource(R.drawable.live_icon_stop);
        } else {
            imgPlay.setImageResource(R.drawable.live_icon_start);
            imageviewStartLive.setImageResource(R.drawable.live_icon_start);
        }
    }

    private boolean panelLocked;
    /**
     * A null listener leaves the current click listener on the error text in place instead of
     * clearing it.
     */
    private void showError(String s, View.OnClickListener onClickListener) {
        tvPlayError.setVisibility(View.VISIBLE);
        tvPlayError.setText(s);
        if(onClickListener != null) {
            tvPlayError.setOnClickListener(onClickListener);
        }
    }

    private boolean seeking;
    /**
     * Called when the first frame renders and when a seek drag starts, so a previous error message
     * is replaced by the video.
     */
    public void showVideoView() {
        alayoutQn.setVisibility(View.VISIBLE);
        tvPlayError.setVisibility(View.GONE);
    }

    private void hideLoading() {
        linearLoading.setVisibility(View.GONE);
    }

    /**
     * Always returns true, so the player container and user panels consume all their touches;
     * nothing is handled until init has created the gesture detector.
     */
    private class TouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (gestureDetector == null) {
                return false;
            }
            // Down, move and up events on the player go to the gesture detector for scroll and tap
            // handling; on release the keyboard is hidden and the auto-hide timer is restarted.
            if (v.getId() == R.id.playerContainer) {
                btnSend.setEnabled(true);
                switch (event.getAction() & event.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN: {
                        gestureDetector.onTouchEvent(event);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        hideSoftInput(etInput.getWindowToken());
                        scheduleAutoHide();
                        gestureDetector.onTouchEvent(event);
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        gestureDetector.onTouchEvent(event);
                        break;
                    }
                }
            } else if(v.getId() == R.id.user_panel || v.getId() == R.id.potrait_useInfo) {
                // On the user panels only a release matters: the send button is re-enabled and the
                // keyboard is hidden.
                switch (event.getAction() & event.ACTION_MASK) {
                    case MotionEvent.ACTION_UP: {
                        btnSend.setEnabled(true);
                        hideSoftInput(etInput.getWindowToken());
                    }
                }
            }
            return true;
        }
    }

    /**
     * Resetting both values to -1 makes the next swipe read the current volume or brightness again
     * as its starting point; any pending hide is replaced by one due in 500 ms.
     */
    private void scheduleAutoHide() {
        initialVolume = -1;
        brightness = -1;

        messageHandler.removeMessages(MSG_HIDE_UI);
        messageHandler.sendEmptyMessageDelayed(MSG_HIDE_UI, 500);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // right half adjusts volume, left half adjusts brightness
            float mOldX = e1.getX(), mOldY = e1.getY();
            // The change is measured from where the gesture started, not from the last event, so
            // the value tracks the finger's total travel.
            int startY = (int) e2.getY();
            int windowWidth = getWindowManager().getDefaultDisplay().getWidth();
            int windowHeight = playerContainer.getHeight();
            // The fraction is travel over container height, positive for an upward swipe; for
            // example, 150 px up in a 600 px container gives 0.25. A start exactly on the centre
            // line changes nothing.
            if (mOldX > windowWidth / 2.0)
                adjustVolume((mOldY - startY) / windowHeight);
            else if (mOldX < windowWidth / 2.0)
                adjustBrightness((mOldY - startY) / windowHeight);

            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            LogUtil.d("");
            // A tap toggles the header: hiding it also sends the system bars to full screen, while
            // showing it brings back the bottom bar in unlocked full screen and schedules a hide
            // after 2000 ms.
            if (linearHeadPan.getVisibility() == View.VISIBLE) {
                hideViews(linearHeadPan, bottomPannelFull, bottomPannelFull);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                if (fullscreen && !panelLocked) {
                    showViews(bottomPannelFull);
                }

                showViews(linearHeadPan);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                messageHandler.removeMessages(MSG_HIDE_UI);
                messageHandler.sendEmptyMessageDelayed(MSG_HIDE_UI, 2000);

            }
            // The volume or brightness overlay is dismissed by any tap.
            linearOperate.setVisibility(View.GONE);
            return super.onSingleTapUp(e);
        }
    }

    public void adjustVolume(float persent) {

        // The starting volume is read only on the first call of a gesture, since scheduleAutoHide
        // resets it to -1 on each release; the overlay switches to the volume icon at that point.
        if (initialVolume == -1) {
            initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (initialVolume < 0)
                initialVolume = 0;
            imageviewOperate.setImageResource(R.drawable.live_icon_volume);
            linearOperate.setVisibility(View.VISIBLE);
        }
        // Example: maxVolume 15, starting volume 7 and a fraction of 0.25 give (int) 3.75 + 7 =
        // 10, which is then clamped to 0–15.
        int index = (int) (maxVolume * persent) + initialVolume;
        if (index > maxVolume)
            index = maxVolume;
        else if (index < 0)
            index = 0;

        progressbarOperation.setMax(maxVolume);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        progressbarOperation.setProgress(index);
    }

    public void adjustBrightness(float percent) {
        // A negative value means no brightness has been captured for this gesture; the window's
        // current override is read once.
        if (brightness < 0) {
            brightness = ((Activity) context).getWindow().getAttributes().screenBrightness;
            // A window that does not override brightness reports a negative value, so a start of
            // 0.5 is used instead; the floor of 0.01 keeps the start above zero.
            if (brightness <= 0.00f)
                brightness = 0.50f;
            if (brightness < 0.01f)
                brightness = 0.01f;
            imageviewOperate.setImageResource(R.drawable.live_icon_brightness);
            linearOperate.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();
        // Example: starting at 0.5 with a fraction of 0.3 gives 0.8, shown as 80 on the 0–100 bar;
        // results are kept between 0.01 and 1.0.
        layoutParams.screenBrightness = brightness + percent;
        if (layoutParams.screenBrightness > 1.0f)
            layoutParams.screenBrightness = 1.0f;
        else if (layoutParams.screenBrightness < 0.01f)
            layoutParams.screenBrightness = 0.01f;
        ((Activity) context).getWindow().setAttributes(layoutParams);
        progressbarOperation.setMax(100);
        LogUtil.d("----screenBrightNess is " + layoutParams.screenBrightness);
        progressbarOperation.setProgress((int) (layoutParams.screenBrightness * 100));
    }

    private void enterFullscreen() {
        // Sets the window full screen and rotates to landscape if needed, then gives the header a
        // fixed 53 dp height with no top margin and lets the player fill the parent.
        fullscreen = true;
        LogUtil.d("-----btnFullScrenen to gone potratUserInfO");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideViews(linearHeadPan, bottomPannelFull, relaSmallBottom);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        ViewGroup.MarginLayoutParams headParams = (ViewGroup.MarginLayoutParams) linearHeadPan.getLayoutParams();
        headParams.height = Utils.dip2px(this, 53);
        headParams.topMargin =0;
        linearHeadPan.setLayoutParams(headParams);
        ViewGroup.LayoutParams layoutParams = playerContainer.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        playerContainer.setLayoutParams(layoutParams);
        // The landscape subscribe button, level button and count label are shown, and their
        // portrait counterparts are hidden below.
        showViews(btnSubscribeH, btnLevel, tvWatchCountFull);
        giftPopup.setPortrait(false);
        giftPopup.setLandscape(true);

        if (subscribed) {
            btnSubscribeH.setText("");
        } else {
            btnSubscribeH.setText("");
            tvSubscribeBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_subscribe_obs));
        }
        hideViews(imageBtnShare,imageBtnFullscreen, potraitUserInfoRela);
        // The danmaku view is switched to landscape layout only when danmaku is on, while
        // exitFullscreen always switches it back.
        if(danmaView.isDanmakuOn()) {
            danmaView.setLandscape(true);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // In full screen, back is consumed: it leaves full screen unless panelLocked is set.
        // Outside full screen, resources are released before the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fullscreen) {
                if (!panelLocked) {
                    exitFullscreen();
                }
                return true;
            } else {
                LogUtil.d("----onKeyUp to release");
                releaseResources();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    private void releaseResources() {
        // released is set first so that onPause, which can run during teardown, skips pausing the
        // player.
        released = true;
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        if (playerManager != null) {
            playerManager.release();
        }
        // Clearing all pending messages stops a delayed MSG_HIDE_UI from touching views after
        // release.
        messageHandler.removeCallbacksAndMessages(null);
        commentPresenter.setDestroyed(true);
        releasePresenters(playbackPresenter,
                roomPresenter,
                commentPresenter,
                videoPresenter,
                followPresenter,
                reportPresenter,
                detailPresenter,
                livePresenter);
    }

    private void exitFullscreen() {
        // Restores the 200 dp player and the 33 dp header, adds the status bar height back to the
        // header margin, and puts the portrait controls back, except those that panelLocked keeps
        // hidden.
        fullscreen = false;
        hideViews(bottomPannelFull);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) playerContainer.getLayoutParams();
        params.height = Utils.dip2px(this, 200);
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) linearHeadPan.getLayoutParams();
            if(layoutParams1 != null) {
                layoutParams1.topMargin+= statusBarHeight;
                linearHeadPan.setLayoutParams(layoutParams1);
            }
        }

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        playerContainer.setLayoutParams(params);
        ViewGroup.LayoutParams headParams = linearHeadPan.getLayoutParams();
        headParams.height = Utils.dip2px(this, 33);
        hideViews(btnSubscribeH,btnLevel,tvWatchCountFull);
        linearHeadPan.setLayoutParams(headParams);
        if(!panelLocked) {
            showViews(imageBtnShare, imageBtnFullscreen, relaSmallBottom);
        }
        showViews(potraitUserInfoRela);
        giftPopup.setPortrait(true);
        giftPopup.setLandscape(false);
        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        danmaView.setLandscape(false);
    }

    /**
     * Clears only the FLAG_FULLSCREEN bit, by ANDing the window flags with its complement, and
     * leaves every other flag as it was.
     */
    private void clearFullscreenFlag() {
        WindowManager.LayoutParams attrs = ((Activity) context).getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((Activity) context).getWindow().setAttributes(attrs);
    }

    @Override
    protected void hideSoftInput(IBinder token) {
        super.hideSoftInput(token);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

    }

    private void showLoading() {
        LogUtil.d("---showPlayerLoading ");
        linearLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onJoinRoomSuccess(JoinInRoom joinInRoom) {
    }

    @Override
    public void onJoinRoomFail(Throwable e) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registering on the default bus enables the login and attention @Subscribe handlers, and
        // startTime marks the start of the viewing session.
        EventBus.getDefault().register(this);
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.d("----onPause");
        UmengAnalytics.onPageEnd(PageType.obsreplay, "", null);

        // The followed-id list is saved on every pause, and network monitoring stops until the
        // next onResume.
        TimeFormatter.saveAttentionIds(aCache,attentionUserIds);
        netReceiver.unregister(this);
        netReceiver.removeListener(netStateListener);
        if(videoPlayer != null && !released) {
            videoPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengAnalytics.onPageStart(PageType.obsreplay, "", null);

        netReceiver.register(this);
        netReceiver.addListener(netStateListener);
        // Playback resumes whenever the screen returns to the foreground, including the first
        // resume after init.
        if(videoPlayer != null) {
            videoPlayer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bus is unregistered before release so that no events reach an activity that is being
        // torn down.
        EventBus.getDefault().unregister(this);
        releaseResources();
        HashMap<String, Long> hashMap = new HashMap<String, Long>();
        // Viewing time is reported in whole minutes, rounded down; for example, 150000 ms gives
        // 150 s, which is 2 minutes.
        hashMap.put("time", (System.currentTimeMillis() - startTime) / 1000 / 60);
        UmengAnalytics.onEventValue("", hashMap);
        // The followed-id list is saved again on a background task, so the cache write does not
        // run on the UI thread.
        TaskRunner.execute(new SimpleTask() {

            @Override
            protected Object runTask(Object... args) throws Exception {
                TimeFormatter.saveAttentionIds(aCache, attentionUserIds);
                return super.runTask(args);
            }
        });
    }

    private void showGiftCount(BigGiftView bigGiftView, ChatMsg chatMsg) {
        bigGiftView.setNumber(chatMsg.getMsg().getNumber());
    }

    private void addChatMessage(ChatMsg chatMsg) {
        // The viewer's own messages go to index 0 and everyone else's are appended, so the latest
        // own message is always first.
        if (chatMsg.isSendSelf()) {
            chatMessages.add(0, chatMsg);
        } else {
            chatMessages.add(chatMsg);
        }
    }

    private void bindGiftView(BigGiftView giftView, ChatMsg chatMsg) {
        // The gift's icon and title are looked up by name in the cached catalogue; when the map or
        // the entry is missing, only the sender's name, grade and avatar are set.
        Map map = giftMap.getGiftMap();
        if (map != null) {
            SingleGift singleGift = (SingleGift) map.get(chatMsg.getMsg().getName());
            if (singleGift != null) {
                giftView.setGift(chatMsg.getMsg().getName(), singleGift.getConsumeAppIcon());
                giftView.setSendWhat(StringUtil.concat(new Object[]{"", singleGift.getTitle()}));
            }
        }
        // The queue is created on first use with an argument of 0.
        if (giftQueue == null) {
            giftQueue = new ItemSelector(0);
        }
        giftView.setSender(chatMsg.getMsg().getUser().getUserName(), chatMsg.getMsg().getUser().getUserGrade());
        giftView.setSendHead(chatMsg.getMsg().getUser().getAvatar());
    }

    @Override
    public void onGetUserInfoSuccess(LiveUserInfo userInfo) {
        LogUtil.d("----onGetUserInfo Success is " + userInfo);
        // The stored userInfo lets the follow callbacks adjust the fan count, and the avatar
        // becomes the share image if the share popup has not been built yet.
        this.userInfo = userInfo;
        tvStarSign.setText(userInfo.getSign());
        shareImageUrl = userInfo.getAvatar();
        imageLoader.displayImage(userInfo.getAvatar(), headPic, displayOptions);
        tvSubscribeNumber.setText(TimeFormatter.formatCount(userInfo.getFansCount()));
        tvBack.setText(videoTitle);
    }

    @Override
    public void onGetUserInfoFail(Throwable e) {
    }

}
