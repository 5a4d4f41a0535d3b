/*
 * Plays back a recorded broadcast in a portrait layout that can switch to landscape full screen.
 * Start-up takes one of two paths: an intent that carries a play URL goes straight to play, while
 * one with only a video id first asks ReplayPresenter for the replay and continues in onGetReplay.
 * play builds the player and wires the seek bars, chat and ranking tabs, gift popup and touch
 * gestures. It also fires requests whose answers come back through the view callbacks below to
 * fill in the title, host info, follow state and whether the host is live now. Player events,
 * progress ticks and a delayed UIHandler message keep the controls up to date, and release stops
 * the player and presenters before the screen closes.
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
import android.view.Display;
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

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.ActivityComponent;
import cn.peltevan.gacha.eventBusEvent.LoginedEvent;
import cn.peltevan.gacha.gquan.event.AttentionEvent;
import cn.peltevan.gacha.gquan.widget.LiveCommonDialog;
import cn.peltevan.gacha.gululive.adapter.CommonFragmentPagerAdapter;
import cn.peltevan.gacha.gululive.base.BaseDaggerActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.components.VideoPlayBackHelper;
import cn.peltevan.gacha.gululive.danmu.BarrageView;
import cn.peltevan.gacha.gululive.presenters.ChatRoomPresenter;
import cn.peltevan.gacha.gululive.presenters.ConfigPresenter;
import cn.peltevan.gacha.gululive.presenters.FollowPresenter;
import cn.peltevan.gacha.gululive.presenters.GiftPresenter;
import cn.peltevan.gacha.gululive.presenters.LivePlayingPresenter;
import cn.peltevan.gacha.gululive.presenters.LivingStatusPresenter;
import cn.peltevan.gacha.gululive.presenters.PlayBackVideoDetailPresenter;
import cn.peltevan.gacha.gululive.presenters.ReplayPresenter;
import cn.peltevan.gacha.gululive.presenters.UserInfoPresenter;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.gacha.gululive.utils.NetReceiver;
import cn.peltevan.gacha.gululive.utils.RxRunnable;
import cn.peltevan.gacha.gululive.utils.StatusBarCompat;
import cn.peltevan.gacha.gululive.view.CommentOperatorHelper;
import cn.peltevan.gacha.gululive.view.ILiveStatus;
import cn.peltevan.gacha.gululive.view.fragments.ChatFragment;
import cn.peltevan.gacha.gululive.view.fragments.RoomRankFragment;
import cn.peltevan.gacha.gululive.view.interfaces.FollowView;
import cn.peltevan.gacha.gululive.view.interfaces.IVideoPlayProgress;
import cn.peltevan.gacha.gululive.view.interfaces.JoinRoomView;
import cn.peltevan.gacha.gululive.view.interfaces.OnLineCountView;
import cn.peltevan.gacha.gululive.view.interfaces.PlaybackVideoView;
import cn.peltevan.gacha.gululive.view.popup.ObsLevelPopWindow;
import cn.peltevan.gacha.gululive.view.popup.SharePopup;
import cn.peltevan.gacha.gululive.view.popup.SuiPaiGiftsPopuoWindow;
import cn.peltevan.gacha.gululive.view.widgets.BigGiftView;
import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.gululive.view.widgets.ClearEditText;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.entity.AttentionResult;
import com.peltevan.basedomain.entity.AttentionUserList;
import com.peltevan.basedomain.entity.ChatMsg;
import com.peltevan.basedomain.entity.GiftMap;
import com.peltevan.basedomain.entity.JoinInRoom;
import com.peltevan.basedomain.entity.LiveUserInfo;
import com.peltevan.basedomain.entity.LivingStatus;
import com.peltevan.basedomain.entity.PlayUrl;
import com.peltevan.basedomain.entity.PlaybackVideo;
import com.peltevan.basedomain.entity.Replay;
import com.peltevan.basedomain.entity.SingleGift;
import com.peltevan.gulutool.statistics.Statistics;
import com.peltevan.player.data.UrlSource;
import com.peltevan.player.factory.QinuPlayerFactory;
import com.peltevan.player.listener.SimplePlayerListener;
import com.peltevan.player.player.Player;
import com.peltevan.player.view.qnPlayer.AspectLayout;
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

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Implements the callback interfaces of the injected presenters, so each network answer lands in
 * one of the on… or get… methods of this activity.
 */
public class LiveReplayActivity extends BaseDaggerActivity<LiveComponent> implements JoinRoomView, OnLineCountView, FollowView, PlaybackVideoView, ILiveStatus, IVideoPlayProgress, ReplayPresenter.LiveReplayView {
    private static final String DEFAULT_TEST_URL = "rtmp://live.hkstv.hk.lxdns.com/live/hks";
    /**
     * Texture view handed to the player factory in play; the player renders into it, and onInfo
     * restores its alpha when rendering starts.
     */
    @BindView(R.id.VideoView)
    PLVideoTextureView VideoView;
    @Inject
    ChatRoomPresenter chatRoomPresenter;
    @Inject
    ConfigPresenter configPresenter;
    /**
     * Drives onTick once play calls tickProgress; it is destroyed through destroyPresenter at
     * playback end and again in release.
     */
    @Inject
    VideoPlayBackHelper videoPlayBackHelper;
    @Inject
    GiftPresenter giftPresenter;
    @Inject
    FollowPresenter followerPresenter;
    @Inject
    PlayBackVideoDetailPresenter playBackVideoDetailPresenter;
    @Inject
    UserInfoPresenter userInfoPresenter;
    @Inject
    LivePlayingPresenter livePlayingPresenter;
    @Inject
    LivingStatusPresenter livingStatusPresenter;
    /**
     * Local cache read in play for the gift map under "cateId" and for the followed-user ids under
     * "attentionIds"; onPause and onDestroy hand it back to LiveUtils.synAttentionIds together
     * with attentionList.
     */
    @Inject
    ACache aCache;
    @BindView(R.id.sv_danmaku)
    BarrageView danmaView;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.bottom_pannel_full)
    LinearLayout bottomPannelFull;
    @BindView(R.id.seekbarPlay)
    SeekBar seekbarPlay;
    @BindView(R.id.imgPlay)
    ImageView imgPlay;
    @BindView(R.id.tvCurrentProgress)
    TextView tvCurrentProgress;
    @BindView(R.id.imageBtnShare)
    ImageButton imageBtnShare;
    @BindView(R.id.tvTotalProgress)
    TextView tvTotalProgress;
    @BindView(R.id.imageBtnFullscreen)
    ImageButton imageBtnFullscreen;
    @BindView(R.id.relaSmallBottom)
    RelativeLayout relaSmallBottom;
    @BindView(R.id.btnLevel)
    TextView btnLevel;
    @BindView(R.id.imageviewStartLive)
    ImageView imageviewStartLive;
    @BindView(R.id.tvTotalProgressFull)
    TextView tvTotalProgressFull;
    @BindView(R.id.tvCurrentProgressFull)
    TextView tvCurrentProgressFull;
    @BindView(R.id.seekBarFull)
    SeekBar seekBarFull;
    @BindView(R.id.tvWatchCountFull)
    TextView tvWatchCountFull;
    @BindView(R.id.fl_framelayout)
    RelativeLayout flFramelayout;
    @BindView(R.id.tvStarName)
    TextView tvStarName;
    @BindView(R.id.tvStarSign)
    TextView tvStarSign;
    @BindView(R.id.tvWatchCount)
    TextView tvWatchCount;
    @BindView(R.id.head_pic)
    CircleImageView headPic;
    @BindView(R.id.et_input)
    ClearEditText etInput;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.subscribe_btn)
    LinearLayout subscribeBtn;
    @BindView(R.id.tv_subscribe_number)
    TextView tvSubscribeNumber;
    @BindView(R.id.user_panel)
    LinearLayout userPanel;
    @BindView(R.id.linearLoading)
    LinearLayout linearLoading;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tablayoutlive)
    SlidingTabLayout tablayoutlive;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tvLoading)
    TextView tvLoading;
    @BindView(R.id.tv_subscribe_btn)
    TextView tvSubscribeBtn;
    @BindView(R.id.imageviewGift)
    CircleImageView imageviewGift;
    @BindView(R.id.imageviewOperate)
    ImageView imageviewOperate;
    @BindView(R.id.progressbarOperation)
    ProgressBar progressbarOperation;
    @BindView(R.id.linearOperate)
    LinearLayout linearOperate;
    @BindView(R.id.tvPlayError)
    TextView tvPlayError;
    @BindView(R.id.alayout_qn)
    AspectLayout alayoutQn;
    @BindView(R.id.playerContainer)
    RelativeLayout playerContainer;
    @BindView(R.id.btnSubscribeH)
    TextView btnSubscribeH;
    @BindView(R.id.imageviewShareH)
    ImageView imageviewShareH;
    @BindView(R.id.linearHeadPan)
    LinearLayout linearHeadPan;
    @BindView(R.id.potrait_useInfo)
    RelativeLayout potraitUserInfoRela;
    @Inject
    LinearLayoutManager linearLayoutManager;
    /**
     * Last URL given to the player; the retry click in onError restarts from it, and while it is
     * still empty that retry does nothing.
     */
    private String currentUrl = "";
    /**
     * Holds -1 when the intent carries no room id; onGetReplay overwrites it before play, which
     * passes it to the ranking tab, gift sending and the living-status check.
     */
    private int roomId;
    private int videoId;
    private String domain;

    private QinuPlayerFactory qinuPlayerFactory;
    private Player player;
    /**
     * True while a finger is on either seek bar; onTick then leaves the bars alone so the thumb
     * does not jump under the finger.
     */
    private boolean onDrag;
    private SuiPaiGiftsPopuoWindow suiPaiGiftsPopuoWindow;
    /**
     * Divisor for seek-bar progress in onTick: first taken from the replay detail, then replaced
     * by the player's own duration in onPrepared; while it is 0, onTick sets no progress.
     */
    private long totalDuration;
    private JoinInRoom joinInRoom;
    private SharePopup sharePopup;
    private String liveTitle;
    private String avater;
    private boolean hasAttentioned;
    /**
     * Ids of users the viewer follows; null until read from the cache or returned by
     * LiveUtils.getAttentionIdListAndChange, then kept in step by the follow callbacks and
     * onAttentionEvent.
     */
    private List<Integer> attentionList;
    /**
     * Queue of big-gift chat messages; addToGiftBigInfoList puts the viewer's own gifts at its
     * head.
     */
    private ArrayList<ChatMsg> mTempBigGiftList = new ArrayList<>();
    private ChatFragment chatFragment;
    private int userId;
    private GiftMap giftMap;
    private UIHandler uiHandler;

    private String TIME_FORMAT_WITHOUT_HOUR = "%02d:%02d";

    /**
     * Set only by onPlayComplete and cleared nowhere here; once true it keeps the head panel,
     * bottom bars, share and full-screen buttons from coming back.
     */
    private boolean playComplete;
    private PlayUrl playUrl;
    private String userName;
    /**
     * Message code of the controls auto-hide; endGesture and onSingleTapUp remove pending copies
     * before rescheduling, so only the latest delay counts.
     */
    private static final int WHAT_HIDE_CONTROLLER = 0;

    /**
     * The value -1 marks that no baseline has been read for the current swipe; the slide methods
     * read the system value on the first move, and endGesture resets both to -1 when the finger
     * lifts.
     */
    private float mBrightness = -1f;
    private int mVolume = -1;
    private int mMaxVolume;
    private AudioManager mAudioManager;
    private GestureDetector mGestureDetector;
    private ObsLevelPopWindow obsLevelPopWindow;
    private PlaybackVideo playBackVideo;
    /**
     * Decides what back and the title button do: when true they return to the portrait layout;
     * when false they release everything and close.
     */
    private boolean isFullScreen;
    private Resources resources;
    private long intoRoomTime;
    /**
     * Set by release so that onPause does not pause a player that has already been stopped.
     */
    private boolean toRelease;
    private LiveCommonDialog mLiveOnLiveCommonDialog;
    private boolean noVideoLevel;
    /**
     * Measured in setFitsSystemWindows on API 19 and above and reused by setSmallScreen to add the
     * header offset back; stays 0 on older versions.
     */
    private int statusBarHeight;

    @NonNull
    @Override
    public LiveComponent initComponent(@NonNull ActivityComponent component) {
        // Gets the live subcomponent from the activity component, fills every @Inject field of
        // this activity from it, then returns it.
        LiveComponent liveComponent = component.provideLiveComponent();
        liveComponent.inject(this);
        return liveComponent;
    }

    private void initView() {
        // Both seek bars use a 0..1000 scale, which matches the per-mille progress written by
        // onTick.
        seekbarPlay.setMax(1000);
        seekbarPlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                onDrag = true;
                // A drag shows the stop icon, hides any end message and, through onDrag, pauses
                // the tick updates of the bar.
                changePlaySign(true);
                hideEndPannel();
                LogUtil.d("-----onStartTrackingTouch ");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.d("-----onStopTrackTouch ");
                if (player != null) {
                    LogUtil.d("-----seekBar progress is " + seekBar.getProgress());
                    // Seeks in whole-percent steps: the int division cuts progress to tenths of
                    // the bar before scaling. Example: progress 537 with duration 120000 gives
                    // 537/10 = 53, 53 * 120000 = 6360000, then / 100 = 63600.
                    player.seekTo((int) ((seekBar.getProgress() / 10 * player.getDuration())) / 100);
                }
                // Cleared only after the seek call, so the next tick already reflects the new
                // position.
                onDrag = false;
            }
        });
        seekBarFull.setMax(1000);
        seekBarFull.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                onDrag = true;
                changePlaySign(true);
                hideEndPannel();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (player != null) {
                    LogUtil.d("-----seekBar progress is " + seekBar.getProgress());
                    // Same whole-percent seek as the portrait bar, so both bars land on the same
                    // position for the same thumb place.
                    player.seekTo((int) ((seekBar.getProgress() / 10 * player.getDuration())) / 100);
                }
                onDrag = false;
            }
        });
    }

    /**
     * 跳转到回放页activity
     *
     * @param context
     * @param roomId
     * @param videoId
     * @param userId
     * @param playUrl
     */
    public static void jumpToReplayObsLiveActivity(Context context, int roomId, int videoId, int userId, String playUrl) {
        // These extra keys must match the ones init reads; a non-empty key_playurl makes init play
        // at once, while an empty or missing one makes it fetch the replay by videoId.
        Intent intent = new Intent(context, LiveReplayActivity.class);
        intent.putExtra(Constant.ROOMID, roomId);
        intent.putExtra("key_playurl", playUrl);
        intent.putExtra(Constant.KEY_USERID, userId);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }

    /**
     * 跳转到回放页activity
     *
     * @param context
     * @param videoId
     */
    public static void launchReplay(Context context, int videoId) {
        // Only the video id is sent, so init finds no URL, fetches the replay through
        // ReplayPresenter and takes the room and user ids from its answer.
        Intent intent = new Intent(context, LiveReplayActivity.class);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }


    public static void jumpToReplayObsLiveActivityWithResult(Activity context, int roomId, int videoId, int userId, String playUrl) {
        // Same extras as jumpToReplayObsLiveActivity, but started for a result with
        // Constant.REQUEST_PLAYBACK, so the caller gets onActivityResult when this screen
        // finishes.
        Intent intent = new Intent(context, LiveReplayActivity.class);
        intent.putExtra(Constant.ROOMID, roomId);
        intent.putExtra("key_playurl", playUrl);
        intent.putExtra(Constant.KEY_USERID, userId);
        intent.putExtra("videoId", videoId);
        context.startActivityForResult(intent, Constant.REQUEST_PLAYBACK);
    }

    @Override
    public void init(Bundle bundle) {
        // The local videoId and userId read below only feed play; they do not fill the fields of
        // the same names, which onGetReplay and onGetTaskSuccess set later.
        LogUtil.d("----init 111");

        // Keeps the display awake for the whole time this window is shown, so playback is not cut
        // by screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        // The decor view fits system windows and, on API 19 and above, the status bar is
        // translucent, so content can draw under it while setFitsSystemWindows offsets the header.
        rootView.setFitsSystemWindows(true);
        rootView.setClipToPadding(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }

        tvLoading.setText("视频加载中");
        resources = getResources();
        // Lays content out as if there were no status bar while the bar itself stays visible;
        // handleMsg and the tap handler later switch to SYSTEM_UI_FLAG_FULLSCREEN to hide it.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Intent intent = getIntent();
        roomId = intent.getIntExtra(Constant.ROOMID, -1);
        int videoId = intent.getIntExtra("videoId", -1);
        int userId = intent.getIntExtra(Constant.KEY_USERID, -1);
        String playUrl = intent.getStringExtra("key_playurl");
        // No URL in the intent means the replay must be looked up by id before anything can play.
        if (TextUtils.isEmpty(playUrl)) {
            reqRePlayInfoAndPlay(videoId);
        } else {
            play(videoId, userId, playUrl);
        }
    }

    private void reqRePlayInfoAndPlay(int videoId) {
        // The presenter is created at most once per activity, so a repeated call sends no second
        // request; the answer arrives in onGetReplay or onGetReplayFail, and onDestroy detaches
        // it.
        if (mReplayPresenter== null){
            mReplayPresenter= new ReplayPresenter(this);
            mReplayPresenter.getReplay(videoId);
        }
    }

    @Override
    public void onGetReplay(Replay replay) {
        // Copies the replay's video and room ids into the fields before play, since play and the
        // views it builds read roomId from the field, then starts playback with the fetched URL.
        int userId= replay.getUserId();
        videoId= replay.getVideoId();
        roomId= replay.getRoomId();
        String videoUrl= replay.getVideoUrl();
        play(videoId,userId,videoUrl);
    }

    @Override
    public void onGetReplayFail(Throwable e) {
        // Without a URL there is nothing to retry: the loading view is hidden and a message shown
        // with no click handler of its own.
        hideLoadingView();
        showEndPannel("播放地址获取失败", null);
    }

    private void play(int videoId, int userId, String videoUrl) {
        // Builds everything that needs the URL and ids, called once per launch from init or
        // onGetReplay. The player is created and started before tickProgress, so the first onTick
        // already finds a player.
        qinuPlayerFactory = new QinuPlayerFactory();
        player = qinuPlayerFactory.generatePlayer(VideoView, 0);
        currentUrl = videoUrl;
        player.setPlayerListener(simplePlayerListener);
        player.start(new UrlSource(videoUrl));
        // Starts the periodic onTick callbacks that update the time labels and seek bars.
        videoPlayBackHelper.tickProgress();
        initView();
        // Answers arrive in onGetTaskSuccess and onGetUserInfoSuccess; the second argument of
        // getLiveUserInfo is passed as it stands.
        playBackVideoDetailPresenter.getPlayBackVideoDetail(videoId);
        userInfoPresenter.getLiveUserInfo(userId, 1539);
        // Gift metadata read from the cache; fillBigGift later looks gifts up in it by name.
        giftMap = (GiftMap) aCache.getAsObject("cateId");
        showPlayerLoading();
        setFitsSystemWindows();
        // Two tabs are set up: the chat fragment in replay mode and the room's contribution
        // ranking, with titles given in the same order as the fragments.
        List<String> titleList = new ArrayList<>();
        titleList.add("互动");
        titleList.add("贡献榜");
        chatFragment = new ChatFragment();
        chatFragment.setIsReplay(true);
        RoomRankFragment roomRankFragment = new RoomRankFragment();
        roomRankFragment.setRoomId(roomId);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(chatFragment);
        fragmentList.add(roomRankFragment);
        CommonFragmentPagerAdapter commonFragmentPageAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager());
        commonFragmentPageAdapter.setFragmentList(fragmentList);
        commonFragmentPageAdapter.setStringList(titleList);
        viewpager.setAdapter(commonFragmentPageAdapter);
        tablayoutlive.setViewPager(viewpager);

        suiPaiGiftsPopuoWindow = new SuiPaiGiftsPopuoWindow(this, true);
        suiPaiGiftsPopuoWindow.setWhiteTheme(true);
        // Gift sending uses the roomId field at the time of the tap, not the value at set-up.
        suiPaiGiftsPopuoWindow.setGiftSendListener(new SuiPaiGiftsPopuoWindow.GiftSendListener() {
            @Override
            public void onSendGift(String giftId, int sendId) {
                giftPresenter.sendGift(roomId, giftId, sendId);
            }
        });
        //用来控制声音的大小
        mAudioManager = ((AudioManager) mContext.getApplicationContext().getSystemService(AUDIO_SERVICE));
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//获取系统最大音量

        //获取GestureDetector的实例
        MyGestureListener myGestureListener = new MyGestureListener();
        MyTouchListener myTouchListener = new MyTouchListener();
        // The detector is fed by MyTouchListener and reports to MyGestureListener.
        mGestureDetector = new GestureDetector(this, myGestureListener);
        //添加播放界面的touch事件
        playerContainer.setOnTouchListener(myTouchListener);
        // The player area and the user panel share one listener, which tells them apart by view
        // id.
        userPanel.setOnTouchListener(myTouchListener);
        danmaView.init();
        // The barrage view is initialised but kept hidden during replay.
        danmaView.hide();

        AttentionUserList attentionUserList = null;
        // A failed or wrongly typed cache read is caught, leaving attentionList unchanged (null on
        // first play).
        try {
            attentionUserList = (AttentionUserList) aCache.getAsObject("attentionIds");

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (attentionUserList != null) {
            attentionList = attentionUserList.getAttentionUserIdList();
        }
        uiHandler = new UIHandler(this);
        // First auto-hide of the controls, 800 ms after set-up.
        uiHandler.sendEmptyMessageDelayed(WHAT_HIDE_CONTROLLER, 800);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit re-enables the send button that onClick disables after a send.
                btnSend.setEnabled(true);
            }
        });
        // Asks whether the host is live now; a positive answer arrives in onStreamingStart.
        livingStatusPresenter.getIsLiving(roomId);
    }

    private void setFitsSystemWindows() {
        // On API 19 and above, the player frame is pulled up by the status bar height so the video
        // starts at the top under the translucent bar, while the header is pushed down by the same
        // amount. Example: a 72 px bar adds 72 to the header's topMargin and sets the frame's
        // topMargin to -72, whatever it was before.
        if (Build.VERSION.SDK_INT >= 19) {
            flFramelayout.setFitsSystemWindows(true);
            statusBarHeight = StatusBarCompat.getStatusBarHeight(((Activity) mContext));

            //设置顶部头布局的marginTop属性
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearHeadPan.getLayoutParams();
            if (params != null) {
                params.topMargin += statusBarHeight;
                linearHeadPan.setLayoutParams(params);
            }

            //设置播放器的marginTop属性
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) flFramelayout.getLayoutParams();
            layoutParams.topMargin = -statusBarHeight;
            flFramelayout.setLayoutParams(layoutParams);
            LogUtil.d("------statusBarHeight is " + statusBarHeight);
        }


    }

    void onPlayComplete() {
        // Called from the player's onComplete: hides all playback controls, stops the progress
        // ticks, shows the play icon and the end message; playComplete then keeps tap and back
        // handlers from bringing the controls back.
        playComplete = true;
        hideView(relaSmallBottom, bottomPannelFull, linearOperate, imageBtnShare, imageBtnFullscreen);
        destroyPresenter(videoPlayBackHelper);
        changePlaySign(false);
        showEndPannel("回放已结束", null);
    }

    public void changePlaySign(boolean playopen) {//播放暂停状态
        // True shows the stop icon, meaning playing; the portrait and full-screen buttons are set
        // together so they stay in step.
        if (playopen) {
            imgPlay.setImageResource(R.drawable.live_icon_stop);
            imageviewStartLive.setImageResource(R.drawable.live_icon_stop);
        } else {
            imgPlay.setImageResource(R.drawable.live_icon_start);
            imageviewStartLive.setImageResource(R.drawable.live_icon_start);
        }
    }

    private void showEndPannel(String endMsg, View.OnClickListener onClickListener) {
        tvPlayError.setVisibility(View.VISIBLE);
        tvPlayError.setText(endMsg);
        // A null listener leaves any click handler set earlier on tvPlayError in place.
        if (onClickListener != null) {
            tvPlayError.setOnClickListener(onClickListener);
        }
    }

    public void hideEndPannel() {
        // Also makes the aspect layout visible again, since this runs when a seek starts or
        // rendering begins.
        alayoutQn.setVisibility(View.VISIBLE);
        tvPlayError.setVisibility(View.GONE);
    }

    private void hideLoadingView() {
        linearLoading.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_playback_obs;
    }

    private void changeAttentionStatus() {
        LogUtil.d("-----222----userId is " + userId);
        // Follow state is derived from whether the host's userId is in attentionList; in
        // onGetTaskSuccess userId is set before the list is requested, and only the portrait
        // button gets the background change.
        if (attentionList.contains(userId)) {
            hasAttentioned = true;
            tvSubscribeBtn.setText("已关注");
            btnSubscribeH.setText("已关注");
            tvSubscribeBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_gray_d1d1d1));
        } else {
            tvSubscribeBtn.setText("+ 关注");
            btnSubscribeH.setText("关注");
            tvSubscribeBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_subscribe_obs));
            hasAttentioned = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginedEvent(LoginedEvent loginedEvent) {
        LogUtil.d("---onLoginEvent");
        //重新请求关注数据并且设置上去
        LiveUtils.getAttentionIdListAndChange(new Func1<List<Integer>, Void>() {
            @Override
            public Void call(List<Integer> integers) {
                attentionList = integers;
                changeAttentionStatus();
                return null;
            }
        });

    }

    @OnClick({R.id.btnSend, R.id.tvBack, R.id.btnSubscribeH, R.id.tv_subscribe_btn, R.id.imgPlay, R.id.imageBtnShare, R.id.imageBtnFullscreen,
            R.id.imageviewGift, R.id.imageviewStartLive, R.id.imageviewShareH, R.id.head_pic})
    public void onClick(View view) {
        // Single dispatcher for all bound buttons; sending, following and unfollowing send a
        // logged-out viewer to LoginActivity and do nothing else.
        switch (view.getId()) {
            case R.id.btnSend:
                // Empty input is rejected before the login check, so a logged-out viewer with no
                // text sees only the prompt.
                if (TextUtils.isEmpty(etInput.getText())) {
                    ToastUtil.show("请输入内容");
                    return;
                }
                if (!UserUtils.isLogin(this)) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // The button stays disabled until the text changes or the player area or user
                // panel is touched, which blocks sending the same text twice in a row.
                btnSend.setEnabled(false);
                currentSendString= etInput.getText().toString();
                chatRoomPresenter.sendMsg(roomId, etInput.getText().toString());
                break;

            case R.id.btnSubscribeH:
            case R.id.tv_subscribe_btn:
                if (!UserUtils.isLogin(this)) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }

                // hasAttentioned picks the request; the buttons change only when onFollowSuccess
                // or onUnFollowSuccess arrives.
                if (hasAttentioned) {
                    followerPresenter.unFollow(userId);
                } else {
                    followerPresenter.follow(userId);
                }
                break;

            case R.id.head_pic:
                HisHomeLiveActivity.jumpToLiveHomeActivity(this, userId);

                break;

            case R.id.imageBtnFullscreen:
                setFullScreen();
                break;

            case R.id.imageviewShareH:
            case R.id.imageBtnShare:
                Statistics.onEvent("分享");
                // The popup is built on the first tap only, so it keeps the title, avatar and name
                // known at that moment; later updates are not passed to it.
                if (sharePopup == null) {
                    sharePopup = new SharePopup(this);
                    sharePopup.setShareUrlBean(videoId, roomId, 2, 2);
                    sharePopup.setAvater(avater);
                    sharePopup.setDomain(domain);
                    sharePopup.setmTitle(liveTitle);
                    sharePopup.setRoomId(roomId);
                    sharePopup.setUserName(userName);
                }
                sharePopup.show(view);
                break;

            case R.id.imageviewGift:
                suiPaiGiftsPopuoWindow.show(view);
                break;

            case R.id.imageviewStartLive:
                // Both play buttons toggle between pause and resume and set both icons; before
                // play has run, the player is null and the tap does nothing.
                if (player == null) {
                    break;
                }
                if (player.isPlaying()) {
                    player.pause();
                    imageviewStartLive.setImageResource(R.drawable.live_icon_start);
                    imgPlay.setImageResource(R.drawable.live_icon_start);
                } else {
                    player.resume();
                    imageviewStartLive.setImageResource(R.drawable.live_icon_stop);
                    imgPlay.setImageResource(R.drawable.live_icon_stop);
                }
                break;
            case R.id.imgPlay:
                if (player == null) {
                    break;
                }
                if (player.isPlaying()) {
                    player.pause();
                    imageviewStartLive.setImageResource(R.drawable.live_icon_start);
                    imgPlay.setImageResource(R.drawable.live_icon_start);
                } else {
                    imageviewStartLive.setImageResource(R.drawable.live_icon_stop);
                    player.resume();
                    imgPlay.setImageResource(R.drawable.live_icon_stop);
                }
                break;
            case R.id.tvBack:
                // The title button first leaves full screen; only in portrait does it stop
                // everything and close.
                if (isFullScreen) {
                    setSmallScreen();
                } else {
                    release();
                    finish();
                }
                break;
        }
    }

    @Override
    public void getOnlineCountSuccess(String coutn) {
        LogUtil.d("-----getOnlineCoutn is " + coutn);
        // Shows the count string as received, in the portrait label only.
        tvWatchCount.setText(coutn);
    }

    @Override
    public void getOnlineCountFail(Throwable throwable) {
        LogUtil.e("----getOnlineCountFail is " + throwable);
    }

    @Override
    public void onGetTaskSuccess(PlaybackVideo playBackVideo) {
        // Fills title, host name and view counts from the replay detail, then loads the followed
        // ids; userId is set before that request, because changeAttentionStatus looks it up when
        // the list arrives.
        this.playBackVideo = playBackVideo;
        videoId = playBackVideo.getVideoId();
        tvBack.setText(playBackVideo.getTitle());
        liveTitle = playBackVideo.getTitle();
        LogUtil.d("-----playBackVideo is " + playBackVideo);
        userName = playBackVideo.getUserName();
        tvWatchCount.setText(LiveUtils.numFormatEnglish(playBackVideo.getViews()));
        tvWatchCountFull.setText(LiveUtils.numFormatEnglish(playBackVideo.getViews()));
        tvStarName.setText(playBackVideo.getUserName());
        // Provisional value; onPrepared replaces it with the player's duration.
        totalDuration = playBackVideo.getDuration();
        userId = playBackVideo.getUserId();
        LogUtil.d("-----111----userId is " + userId);
        //获取关注用户列表
        LiveUtils.getAttentionIdListAndChange(new Func1<List<Integer>, Void>() {
            @Override
            public Void call(List<Integer> integers) {
                attentionList = integers;
                changeAttentionStatus();
                return null;
            }
        });
    }

    @Override
    public void onGetTaskFail(Throwable throwable) {
        LogUtil.e("----onGetTaskFail is " + throwable);
    }

    @Override
    public void onStreamingStart(final LivingStatus livingStatus) {
        LogUtil.d("----onSteamingStart is " + livingStatus);

        // Offers to switch to the host's live broadcast; the dialog is created at most once per
        // activity, so later notices show nothing new.
        if (mLiveOnLiveCommonDialog == null) {
            mLiveOnLiveCommonDialog = new LiveCommonDialog(this);
            mLiveOnLiveCommonDialog.showDialog("主播开播咯\n是否前往围观", "取消", "前往", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            mLiveOnLiveCommonDialog.dismiss();
                            // Declining also destroys the living-status presenter through
                            // destroyPresenter.
                            destroyPresenter(livingStatusPresenter);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Source type 2 opens ObsLiveActivity and 1 opens LivePlayingActivity;
                            // any other value opens nothing, yet this screen is still released and
                            // closed.
                            if (livingStatus.getLiveSourceType() == 2) {
                                Intent intent = new Intent(LiveReplayActivity.this, ObsLiveActivity.class);
                                intent.putExtra(Constant.ROOMID, roomId);
                                startActivity(intent);
                            } else if (livingStatus.getLiveSourceType() == 1) {
                                Intent intent = new Intent(LiveReplayActivity.this, LivePlayingActivity.class);
                                intent.putExtra(Constant.ROOMID, roomId);
                                startActivity(intent);
                            }
                            release();
                            finish();
                        }
                    }
            );
        }

    }

    @Override
    public void onTick() {
        LogUtil.d("----onTick currentPos is " + player.getCurrentPos());
        if (player != null) {
            // Positions are divided by 1000 before formatting, so the labels show whole seconds.
            tvCurrentProgressFull.setText(LiveUtils.getTime(player.getCurrentPos() / 1000L));
            tvCurrentProgress.setText(LiveUtils.getTime(player.getCurrentPos() / 1000L));

            if (totalDuration == 0 || onDrag) {
                return;
            }
            // Per-mille progress, computed in long before the int cast. Example: position 30000
            // with totalDuration 120000 gives 30000 * 1000 / 120000 = 250, a quarter of the
            // 0..1000 bar.
            seekbarPlay.setProgress((int) (player.getCurrentPos() * 1000L / totalDuration));
            seekBarFull.setProgress((int) (player.getCurrentPos() * 1000L / totalDuration));
        }
    }

    @Override
    public void onTickError() {

    }

    private void handleMsg(Message msg) {
        // Auto-hide: removes the full-screen bottom bar and the volume/brightness overlay and
        // hides the status bar; once playback has ended, the head panel is left visible.
        switch (msg.what) {
            case WHAT_HIDE_CONTROLLER:
                if (!playComplete) {
                    hideView(linearHeadPan);
                }
                hideView(bottomPannelFull, linearOperate);
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_FULLSCREEN);
                break;
        }
    }

    private void showPlayerLoading() {
        LogUtil.d("---showPlayerLoading ");
        linearLoading.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(AttentionEvent attentionEvent) {
        // Runs for every AttentionEvent on the default bus, including those posted by
        // onFollowSuccess and onUnFollowSuccess here; it mirrors the state in both buttons and
        // attentionList but does not change hasAttentioned.
        LogUtil.d("-onAttentionEvent attentionEvent is " + attentionEvent);
        if (attentionEvent.isHasAttention()) {
            btnSubscribeH.setText("已关注");
            tvSubscribeBtn.setText("已关注");
            tvSubscribeBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_gray_d1d1d1));
            if (attentionList != null) {
                attentionList.add(userId);
            }
        } else {
            tvSubscribeBtn.setText("+ 关注");
            btnSubscribeH.setText("关注");
            tvSubscribeBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_subscribe_obs));
            if (attentionList != null && attentionList.contains(userId)) {
                // indexOf comes first because remove(int) on a List<Integer> removes by position,
                // not by value.
                int index = attentionList.indexOf(userId);
                attentionList.remove(index);
            }
        }
    }

    @Override
    public void onFollowSuccess(AttentionResult attentionResult) {
        // Updates local state and adds one to the fan count without a new request, then posts the
        // change on EventBus for other subscribers.
        hasAttentioned = true;
        attentionList.add(userId);
        btnSubscribeH.setText("已关注");
        tvSubscribeBtn.setText("已关注");
        tvSubscribeBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_gray_d1d1d1));
        if (mLiveUserInfo != null) {
            mLiveUserInfo.setFansCount(mLiveUserInfo.getFansCount() + 1);
            tvSubscribeNumber.setText(LiveUtils.numFormatEnglish(mLiveUserInfo.getFansCount()));
        }
        // Clears any icons on the portrait follow button.
        tvSubscribeBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        AttentionEvent attentionEvent = new AttentionEvent();
        attentionEvent.setHasAttention(true);
        EventBus.getDefault().post(attentionEvent);

    }

    @Override
    public void onFollowFail(Throwable throwable) {
        LogUtil.e("---followFail is " + throwable);
        ToastUtil.show("关注失败");
    }

    @Override
    public void onUnFollowSuccess(AttentionResult attentionResult) {
        // Mirrors onFollowSuccess in reverse; the fan count is clamped at zero, so a stored 0
        // becomes -1 and is set back to 0.
        hasAttentioned = false;
        tvSubscribeBtn.setText("+ 关注");
        btnSubscribeH.setText("关注");
        tvSubscribeBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_subscribe_obs));

        if (attentionList.contains(userId)) {
            // Removal by position after indexOf, for the same reason as in onAttentionEvent.
            attentionList.remove(attentionList.indexOf(userId));
        } else {
            LogUtil.e("----attentionList not contain userId");
        }
        if (mLiveUserInfo != null) {
            int attentionCount = mLiveUserInfo.getFansCount();
            attentionCount--;
            if (attentionCount < 0) {
                attentionCount = 0;
            }
            mLiveUserInfo.setFansCount(attentionCount);
            tvSubscribeNumber.setText(LiveUtils.numFormatEnglish(mLiveUserInfo.getFansCount()));
        }
        AttentionEvent attentionEvent = new AttentionEvent();
        attentionEvent.setHasAttention(false);
        EventBus.getDefault().post(attentionEvent);
    }

    @Override
    public void onUnFollowFail(Throwable throwable) {
        ToastUtil.show("取消关注失败");
    }

    @Override
    protected void hideKeyboard(IBinder token) {
        super.hideKeyboard(token);
        // Hides the status bar again once the keyboard is closed.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    private void endGesture() {
        // Called when a finger lifts from the player: resets both baselines so the next swipe
        // reads fresh system values, and schedules auto-hide 500 ms later in place of any pending
        // one.
        mVolume = -1;
        mBrightness = -1f;
        //隐藏
        uiHandler.removeMessages(WHAT_HIDE_CONTROLLER);
        uiHandler.sendEmptyMessageDelayed(WHAT_HIDE_CONTROLLER, 500);
    }

    // 滑动改变声音大小
    public void onVolumeSlide(float percent) {
        // percent is the vertical drag since touch-down as a fraction of player height, positive
        // upward; the baseline is read once per swipe, so the result is baseline plus the whole
        // drag.
        if (mVolume == -1) {
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0)
                mVolume = 0;

            // 显示
            imageviewOperate.setImageResource(R.drawable.live_icon_volume);
            linearOperate.setVisibility(View.VISIBLE);
        }

        // Clamped to 0..max. Example: max 15, baseline 5 and drag 0.4 give (int)(0.4 * 15) + 5 =
        // 11.
        int index = (int) (percent * mMaxVolume) + mVolume;
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;

        // The max is set on every call because brightness changes reuse the same progress bar with
        // a scale of 100.
        progressbarOperation.setMax(mMaxVolume);
        // 变更声音
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

        // 变更进度条
        progressbarOperation.setProgress(index);
    }

    /**
     * 滑动改变亮度
     *
     * @param percent
     */
    public void onBrightnessSlide(float percent) {
        // Same scheme as volume, applied to the window brightness. The window value is -1 while no
        // override is set, so that case, and any other non-positive value, starts from 0.5.
        if (mBrightness < 0) {
            mBrightness = ((Activity) mContext).getWindow().getAttributes().screenBrightness;
            if (mBrightness <= 0.00f)
                mBrightness = 0.50f;
            if (mBrightness < 0.01f)
                mBrightness = 0.01f;
            // 显示
            imageviewOperate.setImageResource(R.drawable.live_icon_brightness);
            linearOperate.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams lpa = ((Activity) mContext).getWindow().getAttributes();
        // Kept within 0.01..1.0. Example: baseline 0.5 plus drag 0.3 gives 0.8, shown as progress
        // 80.
        lpa.screenBrightness = mBrightness + percent;
        if (lpa.screenBrightness > 1.0f) {
            lpa.screenBrightness = 1.0f;
        } else if (lpa.screenBrightness < 0.01f) {
            lpa.screenBrightness = 0.01f;
        }
        ((Activity) mContext).getWindow().setAttributes(lpa);
        progressbarOperation.setMax(100);
        LogUtil.d("----screenBrightNess is " + lpa.screenBrightness);
        progressbarOperation.setProgress((int) (lpa.screenBrightness * 100));
    }


    private void setFullScreen() {
        // Enters landscape full screen: hides the portrait bars, status bar, share and full-screen
        // buttons and portrait user info, makes the player fill its parent, and switches the gift
        // popup to its dark full mode.
        isFullScreen = true;
        LogUtil.d("-----btnFullScrenen to gone potratUserInfO");
        // 设置全屏
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideView(linearHeadPan, bottomPannelFull, relaSmallBottom);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN);

        int windowOrientation = getResources().getConfiguration().orientation;
        // Rotation is requested only when the screen is currently portrait.
        if (windowOrientation == Configuration.ORIENTATION_PORTRAIT) {
            ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        //设置播放页头布局marginTop为0，并且设置高度
        ViewGroup.MarginLayoutParams headLayoutParams = (ViewGroup.MarginLayoutParams) linearHeadPan.getLayoutParams();
        headLayoutParams.height = DisplayUtil.dp2px(53f);
        // The header drops the status bar offset added in setFitsSystemWindows and gets the taller
        // full-screen height; setSmallScreen adds the offset back.
        headLayoutParams.topMargin = 0;
        linearHeadPan.setLayoutParams(headLayoutParams);

        //设置全屏情况下的播放器的宽高
        ViewGroup.LayoutParams layoutParams = playerContainer.getLayoutParams();
        layoutParams.height= ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
        playerContainer.setLayoutParams(layoutParams);

        showView(btnSubscribeH, tvWatchCountFull);
        suiPaiGiftsPopuoWindow.setWhiteTheme(false);
        suiPaiGiftsPopuoWindow.setFullMode(true);
        // The full-screen follow button takes its label from hasAttentioned, since it was hidden
        // while the portrait button was being updated.
        if (hasAttentioned) {
            btnSubscribeH.setText("已关注");
        } else {
            btnSubscribeH.setText("+ 关注");
            tvSubscribeBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_subscribe_obs));
        }
        hideView(imageBtnShare, imageBtnFullscreen, potraitUserInfoRela);
        // The barrage view is told about the rotation only when it is enabled.
        if (danmaView.isEable()) {
            danmaView.onOrientation(true);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back in full screen is always consumed: it returns to portrait unless playback has
        // ended, and then nothing else happens. In portrait, back releases the player and
        // presenters and then passes the key to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFullScreen) {
                if (!playComplete) {
                    setSmallScreen();
                }
                return true;
            } else {
                LogUtil.d("----onKeyUp to release");
                release();
            }
        }
        return super.onKeyUp(keyCode, event);
    }


    private void release() {
        // Shared teardown for back, the title button, the live-now dialog and onDestroy, so it may
        // run more than once per activity; toRelease tells onPause that the player is already
        // stopped.
        toRelease = true;
        if (player != null) {
            player.stop();
        }
        if (qinuPlayerFactory != null) {
            qinuPlayerFactory.release();
        }

        if (uiHandler != null) {
            // Drops pending auto-hide messages so handleMsg does not touch the views after
            // teardown.
            uiHandler.removeCallbacksAndMessages(null);
        }
        chatRoomPresenter.release(true);
        destroyPresenter(videoPlayBackHelper, configPresenter, chatRoomPresenter, playBackVideoDetailPresenter, followerPresenter, giftPresenter, livePlayingPresenter, livingStatusPresenter);
    }

    private void setSmallScreen() {
        // Returns to portrait: a 200 dp player, a 33 dp header with the status bar offset added
        // back, full-screen-only views hidden, and the portrait controls shown again unless
        // playback has ended.
        isFullScreen = false;
        hideView(bottomPannelFull);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //设置小屏下播放器的高度
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) playerContainer.getLayoutParams();
        layoutParams.height = DisplayUtil.dp2px(200f);
        //头布局的marginTop加上状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearHeadPan.getLayoutParams();
            if (params != null) {
                // Adds back the offset that setFullScreen set to 0.
                params.topMargin += statusBarHeight;
                linearHeadPan.setLayoutParams(params);
            }
        }
        layoutParams.width=LinearLayout.LayoutParams.MATCH_PARENT;
        playerContainer.setLayoutParams(layoutParams);

        //将头部的高度设置回来
        ViewGroup.LayoutParams headLayoutParams = linearHeadPan.getLayoutParams();
        headLayoutParams.height = DisplayUtil.dp2px(33f);
        hideView(btnSubscribeH, tvWatchCountFull);
        linearHeadPan.setLayoutParams(headLayoutParams);
        if (!playComplete) {
            showView(imageBtnShare, imageBtnFullscreen, relaSmallBottom);
        }
        showView(potraitUserInfoRela);
        suiPaiGiftsPopuoWindow.setWhiteTheme(true);
        suiPaiGiftsPopuoWindow.setFullMode(false);
        ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        danmaView.onOrientation(false);
    }

    private void showStatusBar() {
        WindowManager.LayoutParams attrs = ((Activity) mContext).getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((Activity) mContext).getWindow().setAttributes(attrs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the views, registers for login and follow events (unregistered in onDestroy), and
        // records the entry time used by the minutes-watched statistic.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        intoRoomTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        // Saves the followed-ids list, stops network-change notices and pauses playback while the
        // screen is hidden; onResume undoes each step except the save.
        super.onPause();
        LogUtil.d("----onPause");
        Statistics.leavePage(PageType.obsreplay, "Obs回放", null);
        LiveUtils.synAttentionIds(aCache, attentionList);
        mNetReceiver.unRegistNetBroadCast(this);
        mNetReceiver.remoteNetStateChangeListener(mNetChangedListener);
        if (player != null && !toRelease) {
            player.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.obsreplay, "Obs回放", null);
        mNetReceiver.registNetBroadCast(this);
        mNetReceiver.addNetStateChangeListener(mNetChangedListener);
        if (player != null) {
            player.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        release();
        HashMap hashMap = new HashMap<>();
        // Whole minutes in long math: 750000 ms gives 750 s, then 12 min; a stay under one minute
        // reports 0.
        hashMap.put("time", (System.currentTimeMillis() - intoRoomTime) / 1000 / 60);
        Statistics.onEventWithMapValue("观看Obs回看的分钟数", hashMap);
        // Saves the followed-ids list once more, this time on an IO thread, as the activity
        // closes.
        RxRunnable rxRunnable = new RxRunnable() {
            @Override
            protected Object doInBackground(Object... params) throws Exception {
                LiveUtils.synAttentionIds(aCache, attentionList);
                return super.doInBackground(params);
            }
        };
        Observable.create(rxRunnable).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe((Observer) rxRunnable);
        if (mReplayPresenter!=null){
            mReplayPresenter.detach();
            mReplayPresenter=null;
        }
    }

    private void sendBigGiftAnim(BigGiftView bigGiftView, ChatMsg liveChatMessage) {
        // Starts the big-gift animation with the count carried by the message.
        bigGiftView.startAnimate(liveChatMessage.getMsg().getNumber());
    }


    private void addToGiftBigInfoList(ChatMsg liveChatMessage) {
        // Gifts sent by the viewer go to the front of the queue, others to the back.
        if (liveChatMessage.isSendSelf()) {
            mTempBigGiftList.add(0, liveChatMessage);
        } else {
            mTempBigGiftList.add(liveChatMessage);
        }
    }


    /**
     * 填充大屏礼物
     *
     * @param liveChatMessage
     */

    private void fillBigGift(BigGiftView bigGiftView, ChatMsg liveChatMessage) {
        // Looks the gift up in the cached map by the message's name; the image and caption are set
        // only when it is found, while the sender's name, grade and avatar are always set.
        Map<String, SingleGift> allGift = (Map<String, SingleGift>) (Map) giftMap.getGiftMap();
        if (allGift != null) {
            SingleGift singleGift = allGift.get(liveChatMessage.getMsg().getName());
            if (singleGift != null) {
                bigGiftView.setGiftImage(liveChatMessage.getMsg().getName(), singleGift.getConsumeAppIcon());
                bigGiftView.setSendWhat("送" + singleGift.getTitle());
            }
        }
        bigGiftView.setSenderName(liveChatMessage.getMsg().getUser().getUserName(), liveChatMessage.getMsg().getUser().getUserGrade());
        bigGiftView.setSendHead(liveChatMessage.getMsg().getUser().getAvatar());
    }

    @Override
    public void onJoinInRoomSuccess(JoinInRoom joinInRoom) {
    }

    @Override
    public void onJoinInRoomFail(Throwable joinInRoom) {
    }

    /**
     * Host profile; null until onGetUserInfoSuccess, and the follow callbacks change the fan count
     * only when it is set.
     */
    private LiveUserInfo mLiveUserInfo;

    @Override
    public void onGetUserInfoSuccess(LiveUserInfo liveUserInfo) {
        LogUtil.d("----onGetUserInfo Success is " + liveUserInfo);
        // Shows the host's sign, avatar and fan count, keeps the avatar for the share popup, and
        // sets the title again from liveTitle.
        mLiveUserInfo = liveUserInfo;
        tvStarSign.setText(liveUserInfo.getSign());
        avater = liveUserInfo.getAvatar();
        AliImage.load(liveUserInfo.getAvatar()).into(headPic);
        tvSubscribeNumber.setText(LiveUtils.numFormatEnglish(liveUserInfo.getFansCount()));
        tvBack.setText(liveTitle);
    }

    @Override
    public void onGetUserInfoFail(Throwable throwable) {

    }

    @Override
    public void onGetMeUserInfoSuccess(LiveUserInfo liveUserInfo) {

    }

    /**
     * Turns swipes on the player into volume or brightness changes, and taps into showing or
     * hiding the controls.
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Measures from the touch-down point e1 rather than the per-event distance, so each
            // call carries the total drag so far.
            float mOldX = e1.getX(), mOldY = e1.getY();
            int y = (int) e2.getY();
            Display disp = getWindowManager().getDefaultDisplay();
            int windowWidth = disp.getWidth();
            int playerHeight = playerContainer.getHeight();

            // The right half of the window drives volume and the left half brightness; a touch
            // exactly at the middle does neither. Example: down at y 600, now at y 450, player 300
            // px tall gives 150 / 300 = 0.5 upward.
            if (mOldX > windowWidth / 2.0) {
                onVolumeSlide((mOldY - y) / playerHeight);
            } else if (mOldX < windowWidth / 2.0) {
                onBrightnessSlide((mOldY - y) / playerHeight);
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            LogUtil.d("----onSingleTapUp");
            // Toggles the head panel: hiding it also hides the status bar; showing it also shows
            // the full-screen bottom bar while playing in full screen, and restarts a 2 s
            // auto-hide.
            if (linearHeadPan.getVisibility() == View.VISIBLE) {
                hideView(linearHeadPan, bottomPannelFull,
                        bottomPannelFull);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                if (isFullScreen && !playComplete) {
                    showView(bottomPannelFull);
                }
                showView(linearHeadPan);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                uiHandler.removeMessages(WHAT_HIDE_CONTROLLER);
                uiHandler.sendEmptyMessageDelayed(WHAT_HIDE_CONTROLLER, 2000);
            }
            // The volume/brightness overlay is hidden on every tap.
            linearOperate.setVisibility(View.GONE);

            return super.onSingleTapUp(e);
        }
    }

    /**
     * Shared receiver; the listener below is added in onResume and removed in onPause.
     */
    private NetReceiver mNetReceiver = NetReceiver.getInstance();
    //    是否是移动网络
    private boolean lastIsMobile;
    private NetReceiver.NetStateChangedListener mNetChangedListener = new NetReceiver.NetStateChangedListener() {
        @Override
        public void onNetStateChanged(NetReceiver.NetState netCode) {
            // Mobile networks warn about data charges, Wi-Fi is announced only after a mobile
            // network was seen, and no network shows the network error string.
            switch (netCode) {
                case NET_4G:
                case NET_3G:
                case NET_2G:
                    lastIsMobile = true;
                    Toast.makeText(LiveReplayActivity.this, "正在使用2,3,4G网络,可能会产生费用", Toast.LENGTH_SHORT).show();
                    break;
                case NET_WIFI:
                    if (lastIsMobile) {
                        ToastUtil.show("已连接到wifi");
                    }
                    break;
                case NET_NO:
                    ToastUtil.show(R.string.network_exception_hint);
                    break;
            }
        }
    };

    private class MyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returns true whenever a gesture detector exists, so the touched views consume every
            // event; before play creates the detector, events fall through.
            boolean consumed = true;
            if (mGestureDetector == null) {
                consumed = false;
            } else {
                if (v.getId() == R.id.playerContainer) {
                    // Any touch on the player re-enables send; DOWN, MOVE and UP are forwarded so
                    // the detector can recognise scrolls and taps.
                    btnSend.setEnabled(true);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN://手指按下屏幕时触发
                            mGestureDetector.onTouchEvent(event);
                            break;
                        case MotionEvent.ACTION_UP:
                            // On lift, the keyboard is hidden and endGesture runs before the
                            // detector sees UP; if the detector then reports a tap, onSingleTapUp
                            // replaces the 500 ms hide with its own 2 s one.
                            hideKeyboard(etInput.getWindowToken());
                            endGesture();
                            mGestureDetector.onTouchEvent(event);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            mGestureDetector.onTouchEvent(event);
                            break;
                        default:
                            break;
                    }
                } else if (v.getId() == R.id.user_panel || v.getId() == R.id.potrait_useInfo) {
                    // The user panel areas only hide the keyboard and re-enable send when the
                    // finger lifts.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN://手指按下屏幕时触发
                            break;
                        case MotionEvent.ACTION_UP:
                            btnSend.setEnabled(true);
                            hideKeyboard(etInput.getWindowToken());
                    }
                }
            }
            return consumed;
        }
    }

    static class UIHandler extends Handler {
        //        弱引用
        WeakReference<LiveReplayActivity> activityRef;

        public UIHandler(LiveReplayActivity liveActivity) {
            // A weak reference means a queued message does not keep a closed activity in memory;
            // release also empties the queue.
            activityRef = new WeakReference<LiveReplayActivity>(liveActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LiveReplayActivity obsLiveActivity = activityRef.get();
            obsLiveActivity.handleMsg(msg);
        }
    }
    /**
     * Created only when the intent carries no play URL; detached and cleared in onDestroy.
     */
    private ReplayPresenter mReplayPresenter;

    /**
     * Bridge from player events to the UI, set on the player in play.
     */
    SimplePlayerListener simplePlayerListener = new SimplePlayerListener() {
        @Override
        public void onError(final boolean onRetry, int errorCode) {
            super.onError(onRetry, errorCode);
            // When onRetry is true the player will try again, so only the loading view is shown;
            // otherwise a tappable message restarts playback from currentUrl.
            if (!onRetry) {
                hideLoadingView();
                showEndPannel("播放失败啦,点击屏幕重试下", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(currentUrl)) {
                            player.start(new UrlSource(currentUrl));
                        }
                    }
                });
            } else {
                showPlayerLoading();
            }
            LogUtil.d("----onSendError errorCode is " + errorCode);
        }

        @Override
        public void onInfo(int what) {
            super.onInfo(what);
            LogUtil.d("----player onInfo is " + what);
            // 701: 开始缓冲, 702: 缓冲结束, 3: 开始渲染
            if (what == 701) {
                showPlayerLoading();
            } else if (what == 702) {
                hideLoadingView();
            } else if (what == 3) {
                hideEndPannel();
                // Restores the video view when its alpha is still 0 at render start, so the first
                // frame becomes visible.
                if (player.getVideoView().getAlpha() == 0f) {
                    player.getVideoView().setAlpha(1f);
                }
            }
        }

        @Override
        public void onBuffer() {
            super.onBuffer();
        }

        @Override
        public void onPrepared() {
            // The player's duration replaces the detail's value as totalDuration and fills both
            // total labels, the portrait one with a "/ " prefix.
            super.onPrepared();
            LogUtil.d("---onPrepare");
            tvTotalProgressFull.setText(LiveUtils.getTime((player.getDuration() / 1000)));
            tvTotalProgress.setText("/ " + LiveUtils.getTime((player.getDuration() / 1000)));
            totalDuration = player.getDuration();
            hideLoadingView();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            onPlayComplete();
        }
    };

    /**
     * Comment-input callback: empty content shows a toast; otherwise the content is sent to the
     * chat room of roomId.
     */
    private CommentOperatorHelper.ICommentListener mSubmitCallBack = new CommentOperatorHelper.ICommentListener() {
        @Override
        public void onCommentSubmit(String content) {
            if (TextUtils.isEmpty(content)) {
                ToastUtil.show("输入不能为空");
            } else {
                currentSendString = content;
                chatRoomPresenter.sendMsg(roomId, content);
            }
        }

        @Override
        public void onCommentCancel() {

        }
    };
    private String currentSendString;

}
