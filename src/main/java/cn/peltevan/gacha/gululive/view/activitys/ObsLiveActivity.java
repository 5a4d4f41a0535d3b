/*
 * Shows one live room: it plays the room's video stream in a portrait or landscape layout,
 * surrounded by chat, danmaku, gifts, follow and share controls. init reads the room id and asks
 * the injected presenters for the play URL, the room's gift list and the room info. Their
 * callbacks, the ObsLiveView methods below, fill the UI, start the player and connect the chat
 * websocket. Player events switch the loading overlay and the error panel, and drags on the player
 * change volume or brightness while UIHandler hides the controls after a delay. release() tears
 * down the player, subscriptions, handler and presenters, and the toRelease flag keeps onDestroy
 * from running it a second time.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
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
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.ActivityComponent;
import cn.peltevan.gacha.eventBusEvent.LoginedEvent;
import cn.peltevan.gacha.gquan.util.LevelHelper;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.adapter.CommonFragmentPagerAdapter;
import cn.peltevan.gacha.gululive.base.BaseDaggerActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.danmu.BarrageView;
import cn.peltevan.gacha.gululive.presenters.ChatRoomPresenter;
import cn.peltevan.gacha.gululive.presenters.FollowPresenter;
import cn.peltevan.gacha.gululive.presenters.GiftPresenter;
import cn.peltevan.gacha.gululive.presenters.JoinInRoomPresenter;
import cn.peltevan.gacha.gululive.presenters.LivePlayingPresenter;
import cn.peltevan.gacha.gululive.presenters.OnlinePersonPresenter;
import cn.peltevan.gacha.gululive.rx.RetryWithDelay;
import cn.peltevan.gacha.gululive.rx.SimpleSubscriber;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.gacha.gululive.utils.NetReceiver;
import cn.peltevan.gacha.gululive.utils.StatusBarCompat;
import cn.peltevan.gacha.gululive.view.CommentOperatorHelper;
import cn.peltevan.gacha.gululive.view.SwitchButton;
import cn.peltevan.gacha.gululive.view.fragments.ChatFragment;
import cn.peltevan.gacha.gululive.view.fragments.RoomRankFragment;
import cn.peltevan.gacha.gululive.view.interfaces.IRecentChatList;
import cn.peltevan.gacha.gululive.view.interfaces.ISuperGiftAnimListener;
import cn.peltevan.gacha.gululive.view.interfaces.ObsLiveView;
import cn.peltevan.gacha.gululive.view.popup.HotPopupWindow;
import cn.peltevan.gacha.gululive.view.popup.ObsLevelPopWindow;
import cn.peltevan.gacha.gululive.view.popup.SharePopup;
import cn.peltevan.gacha.gululive.view.popup.SuiPaiGiftsPopuoWindow;
import cn.peltevan.gacha.gululive.view.widgets.CardReverseLayout;
import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.gululive.view.widgets.ClearEditText;
import cn.peltevan.gacha.gululive.view.widgets.PlaneFlyLayout;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.mzule.activityrouter.annotation.Router;
import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.entity.AttentionResult;
import com.peltevan.basedomain.entity.ChatMsg;
import com.peltevan.basedomain.entity.GiftMap;
import com.peltevan.basedomain.entity.JoinInRoom;
import com.peltevan.basedomain.entity.LiveUserInfo;
import com.peltevan.basedomain.entity.McHashMap;
import com.peltevan.basedomain.entity.PlayUrl;
import com.peltevan.basedomain.entity.RecentChatList;
import com.peltevan.basedomain.entity.SendGiftResult;
import com.peltevan.basedomain.entity.SendMsgResult;
import com.peltevan.basedomain.entity.SingleGift;
import com.peltevan.basedomain.usecase.GiftUserCase;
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

import rx.Subscription;
import rx.functions.Func1;

/**
 * The activity-router route puts the roomId path segment into the intent as an int extra under
 * "roomId", which init reads.
 */
@Router(value = "live/:roomId/2", intParams = "roomId")
public class ObsLiveActivity extends BaseDaggerActivity<LiveComponent> implements ObsLiveView, IRecentChatList {

    //测试地址
    private static final String DEFAULT_TEST_URL = "rtmp://live.hkstv.hk.lxdns.com/live/hks";

    /**
     * The only message sent to uiHandler. Receiving it hides the header, the full-screen bottom
     * panel and the volume/brightness overlay.
     */
    private static final int WHAT_HIDE_CONTROLLER = 0;
    @Inject
    FollowPresenter followerPresenter;
    @Inject
    GiftPresenter giftPresenter;
    @Inject
    ChatRoomPresenter chatRoomPresenter;
    @Inject
    LinearLayoutManager linearLayoutManager;
    @Inject
    LivePlayingPresenter livePlayingPresenter;
    @Inject
    OnlinePersonPresenter onlinePersonPresenter;
    @Inject
    JoinInRoomPresenter joinInRoomPresenter;
    @Inject
    GiftUserCase giftUserCase;
    @Inject
    ACache aCache;
    @BindView(R.id.playerContainer)
    RelativeLayout playerContainer;
    @BindView(R.id.progressbarOperation)
    ProgressBar progressbarOperation;
    @BindView(R.id.linearOperate)
    LinearLayout linearOperate;
    @BindView(R.id.imageviewOperate)
    ImageView imageviewOperate;
    @BindView(R.id.linearLoading)
    LinearLayout linearLoading;
    @BindView(R.id.VideoView)
    PLVideoTextureView VideoView;
    @BindView(R.id.alayout_qn)
    AspectLayout alayoutQn;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.imagebtnRefreshlive)
    ImageButton imagebtnRefreshlive;
    @BindView(R.id.btnLevel)
    TextView btnLevel;
    @BindView(R.id.btnSubscribeH)
    TextView btnSubscribeH;
    @BindView(R.id.imageviewShareH)
    ImageView imageviewShareH;
    @BindView(R.id.toggleButtonH)
    SwitchButton toggleButtonH;
    @BindView(R.id.head_pic)
    CircleImageView headPic;
    @BindView(R.id.tvWatchCount)
    TextView tvWatchCount;
    @BindView(R.id.tvWatchCountFull)
    TextView tvWatchCountFull;
    @BindView(R.id.imageviewGiftH)
    ImageView imageviewGiftH;
    @BindView(R.id.imageviewStartLive)
    ImageView imageviewStartLive;
    @BindView(R.id.linearHeadPan)
    LinearLayout linearHeadPan;
    @BindView(R.id.tv_subscribe_btn)
    TextView tvSubscribeBtn;
    @BindView(R.id.tv_subscribe_number)
    TextView tvSubscribeNumber;
    @BindView(R.id.imageBtnFullscreen)
    ImageButton imageBtnFullscreen;
    @BindView(R.id.imageBtnShare)
    ImageButton imageBtnShare;
    @BindView(R.id.bottom_pannel_full)
    LinearLayout bottomPannelFull;
    @BindView(R.id.imageviewHotView)
    TextView imageviewHotView;
    @BindView(R.id.imageviewGift)
    CircleImageView imageviewGift;
    @BindView(R.id.tvEditMsg)
    TextView tvEditMsg;
    @BindView(R.id.imbLiveCenter)
    ImageButton imbLiveCenter;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvPlayError)
    TextView tvPlayError;
    @BindView(R.id.user_panel)
    LinearLayout userPanel;
    @BindView(R.id.subscribe_btn)
    LinearLayout subscribeBtn;
    @BindView(R.id.fl_framelayout)
    RelativeLayout flFramelayout;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.potrait_bottom)
    RelativeLayout potraitBottom;
    @BindView(R.id.potrait_useInfo)
    RelativeLayout potraitUserInfoRela;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.tvStarName)
    TextView tvStarName;
    @BindView(R.id.tvStarSign)
    TextView tvStarSign;
    @BindView(R.id.sv_danmaku)
    BarrageView danmaView;
    @BindView(R.id.et_input)
    ClearEditText etInput;
    @BindView(R.id.tablayoutlive)
    SlidingTabLayout tablayoutlive;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.cardViewStub)
    ViewStub cardViewStub;
    @BindView(R.id.planeViewStub)
    ViewStub planeViewStub;
    /**
     * Created lazily by inflating cardViewStub or planeViewStub on the first super gift of each
     * kind; null until then, which the animation queue logic treats as finished.
     */
    CardReverseLayout cardReverseLayout;
    PlaneFlyLayout planeFlyLayout;
    /**
     * Holds the URL last chosen for playback. The error panel's retry and a decode-mode change
     * both restart this URL.
     */
    private String currentUrl = "";
    /**
     * Text of the message being sent. onSendMsgSuccess echoes it into the chat, so every send path
     * sets it before calling sendMsg.
     */
    private String currentSendString;
    /**
     * Set in onCreate; onDestroy uses it to report how many whole minutes were spent in the room.
     */
    private long intoLiveRoomTime;
    private List<String> singleRoomGiftList;
    private GiftMap giftMap;
    private PlayUrl playUrl;
    private LevelHelper levelHelper;
    /**
     * View相关
     */
    private boolean isFullScreen;
    private GestureDetector mGestureDetector;
    private AudioManager mAudioManager;
    private int mMaxVolume;
    /**
     * -1 means no volume baseline has been captured for the current drag. onVolumeSlide captures
     * one and endGesture resets it.
     */
    private int mVolume = -1;
    /**
     * Same sentinel scheme as mVolume, but for window brightness. Any negative value means a new
     * baseline is read on the next slide.
     */
    private float mBrightness = -1f;
    private int statusBarHeight;

    /**
     * Set after the first successful join so that later joins, such as the one after login, do not
     * open a second websocket. release clears it.
     */
    private boolean hasJoinInRoom;
    private ObsLevelPopWindow obsLevelPopWindow;
    private HotPopupWindow hotPopupWindow;
    private ChatFragment chatFragment;
    private RoomRankFragment roomRankFragment;
    private NetReceiver mNetReceiver = NetReceiver.getInstance();
    /**
     * Reacts to connectivity changes while the activity is resumed; onResume registers it and
     * onPause removes it.
     */
    private NetReceiver.NetStateChangedListener mNetChangedListener = new NetReceiver.NetStateChangedListener() {
        @Override
        public void onNetStateChanged(NetReceiver.NetState netCode) {
            switch (netCode) {
                case NET_NO:
                    NewToast.show(R.string.network_exception_hint, false);
                    break;
                case NET_2G:
                case NET_3G:
                case NET_4G:
                    // Remembers that a mobile network was seen, so the wifi toast below appears
                    // only after switching away from mobile data.
                    lastIsMobile = true;
                    Toast.makeText(ObsLiveActivity.this, "正在使用2,3,4G网络,可能会产生费用", Toast.LENGTH_SHORT).show();
                    break;
                case NET_WIFI:
                    if (lastIsMobile) NewToast.show("已连接到wifi", true);
                    break;
            }
        }
    };
    private boolean lastIsMobile;
    private QinuPlayerFactory qinuPlayerFactory;
    private Player player;
    /**
     * Turns player callbacks into overlay state: loading spinner, error panel with tap-to-retry,
     * or an offline notice when isNotOnline is set by the join result.
     */
    SimplePlayerListener simplePlayerListener = new SimplePlayerListener() {
        @Override
        public void onError(boolean onRetry, int errorCode) {
            super.onError(onRetry, errorCode);
            // onRetry false is a final failure: show the error panel and let a tap restart
            // currentUrl on the same player instance. When onRetry is true the player is still
            // trying, so the spinner stays up unless the anchor is offline.
            if (!onRetry) {
                hideLoadingView();
                showEndPannel("播放失败啦,点击屏幕重试下", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(currentUrl)) {
                            player.start(new UrlSource(currentUrl));
                        }

                    }
                });
            } else {
                if (isNotOnline) {
                    hideLoadingView();
                    showEndPannel("主播现在不在，看下其他直播吧", null);
                } else {
                    hideEndPannel();
                    showPlayerLoading();
                }
            }
            LogUtil.d("----onSendError errorCode is " + errorCode);
        }

        @Override
        public void onInfo(int what) {
            super.onInfo(what);
            LogUtil.d("----player onInfo is " + what);
            // 701: 开始缓冲, 702: 缓冲结束, 3: 开始渲染
            if (what == 701) {
                if (isNotOnline) {
                    hideLoadingView();
                } else {
                    hideEndPannel();
                    showPlayerLoading();
                }
            } else if (what == 702) {
                hideLoadingView();
            } else if (what == 3) {//可以播放了
                if (isNotOnline) {
                    hideLoadingView();
                }
                hideEndPannel();
                // The video view may have been made transparent elsewhere; once rendering starts
                // it is made opaque again.
                if (player.getVideoView().getAlpha() == 0) {
                    player.getVideoView().setAlpha(1);
                }

            }
        }

        @Override
        public void onBuffer() {
            super.onBuffer();
        }

        @Override
        public void onPrepared() {
            super.onPrepared();
            LogUtil.d("---onPrepare");
            hideLoadingView();
        }


    };
    /**
     * True when the join result reported the room as not live. Player buffering and errors then
     * show the offline panel instead of a spinner.
     */
    private boolean isNotOnline;
    private int left;
    private int right;
    private int bottom;
    private int top;
    private SuiPaiGiftsPopuoWindow suiPaiGiftsPopuoWindow;
    private CommentOperatorHelper commentOperatorHelper;
    private Subscription allGiftscription;
    /**
     * 关注相关
     */
    private List<Integer> attentionList;
    private boolean hasAttentioned;
    private JoinInRoom joinInRoom;
    private int userId;
    private Resources resources;
    /**
     * 接受首次信息用
     */
    private SharePopup sharePopup;
    private String liveTitle;
    private int roomId;
    private String avater;
    private String domain;
    private String userName;
    private int starId;
    /**
     * 礼物数量
     */
    private long leftGD;//咕豆数量
    private long leftGscore;//咕值数量
    private boolean noVideoLevel;
    private boolean toRelease;
    /**
     * superGiftList is a FIFO queue of ssrcard and ticket messages that arrived while a super gift
     * animation was running. animSuperGift drains it one item per finished animation.
     */
    private ArrayList<ChatMsg> mTempBigGiftList = new ArrayList<>();
    private ArrayList<ChatMsg> superGiftList = new ArrayList<>();
    /**
     * 供用户编辑的框框
     */
    private CommentOperatorHelper.ICommentListener mSubmitCallBack = new CommentOperatorHelper.ICommentListener() {
        @Override
        public void onCommentSubmit(String text) {
            if (TextUtils.isEmpty(text)) {
                NewToast.show("输入不能为空", false);
            } else {
                currentSendString = text;
                chatRoomPresenter.sendMsg(roomId, text);
            }
        }

        @Override
        public void onCommentCancel() {

        }
    };
    /**
     * Created in init. Delayed WHAT_HIDE_CONTROLLER messages are cancelled and rescheduled on taps
     * and gestures, and all of them are cleared in release.
     */
    private UIHandler uiHandler;

    @Override
    public
    @NonNull
    LiveComponent initComponent(@NonNull ActivityComponent baseActivityComponent) {
        LiveComponent liveComponent = baseActivityComponent.provideLiveComponent();
        liveComponent.inject(this);
        return liveComponent;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LogUtil.d("----init 111");
        // Keeps the screen on while watching, and lets the layout extend under a translucent
        // status bar on API 19 and later.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ViewGroup decorView = ((ViewGroup) this.getWindow().getDecorView());
        decorView.setFitsSystemWindows(true);
        decorView.setClipToPadding(true);
        if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams windowParams = this.getWindow().getAttributes();
            windowParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | windowParams.flags;
        }
        resources = getResources();
        //透明状态栏
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Intent intent = getIntent();
        // getIntExtra falls back to 0 when the router or caller supplied no roomId.
        String mLinkRoomId = String.valueOf(intent.getIntExtra("roomId", 0));
        if (!TextUtils.isEmpty(mLinkRoomId))
            roomId = Integer.valueOf(mLinkRoomId);
        else
            roomId = intent.getIntExtra(Constant.ROOMID, -1);
        // Three requests are started at once. Their results arrive in onGePlayUrlSuccess,
        // onGetRoomGiftSuccess and onJoinInRoomSuccess, and they may arrive in any order.
        livePlayingPresenter.getPlayUrl(roomId, "flv");
        giftPresenter.getSingleRoomGift(roomId);
        joinInRoomPresenter.joinInRoom(roomId);
        // The gift catalogue cached under "cateId". onGetRoomGiftSuccess reads the same key again
        // and fetches the catalogue from the network when it is missing.
        giftMap = (GiftMap) aCache.getAsObject("cateId");
        LogUtil.d("----giftMap is " + giftMap);
        showPlayerLoading();
        qinuPlayerFactory = new QinuPlayerFactory();
        // The player is created before any URL exists; onGePlayUrlSuccess starts it once the URL
        // arrives.
        player = qinuPlayerFactory.generatePlayer(VideoView, 0);
        player.setPlayerListener(simplePlayerListener);
        //留白显示
        setFitsSystemWindows();
        // 聊天和送礼物
        //排行榜
        List<String> titleList = new ArrayList<>();
        titleList.add("互动");
        titleList.add("贡献榜");
        chatFragment = new ChatFragment();
        roomRankFragment = new RoomRankFragment();
        chatFragment.setRoomId(roomId);
        roomRankFragment.setRoomId(roomId);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(chatFragment);
        fragmentList.add(roomRankFragment);
        // The tab titles and fragments are matched by index: tab 0 is the chat fragment and tab 1
        // is the rank fragment.
        CommonFragmentPagerAdapter commonFragmentPageAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager());
        commonFragmentPageAdapter.setFragmentList(fragmentList);
        commonFragmentPageAdapter.setStringList(titleList);
        viewpager.setAdapter(commonFragmentPageAdapter);
        tablayoutlive.setViewPager(viewpager);
        //送礼物
        suiPaiGiftsPopuoWindow = new SuiPaiGiftsPopuoWindow(this, true);
        suiPaiGiftsPopuoWindow.setWhiteTheme(true);
        suiPaiGiftsPopuoWindow.setGiftSendListener(new SuiPaiGiftsPopuoWindow.GiftSendListener() {
            @Override
            public void onSendGift(String giftName, int count) {
                giftPresenter.sendGift(roomId, giftName, count);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The centre button and the chat input bar belong to the chat tab only, so they
                // are hidden on the rank tab.
                if (position == 0) {
                    imbLiveCenter.setVisibility(View.VISIBLE);
                    potraitBottom.setVisibility(View.VISIBLE);
                } else {
                    imbLiveCenter.setVisibility(View.GONE);
                    potraitBottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // mMaxVolume is the top of the music stream range and is used by onVolumeSlide to scale a
        // drag into volume steps.
        mAudioManager = (AudioManager) mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        GestureDetector.SimpleOnGestureListener myGestureListener = new MyGestureListener();
        View.OnTouchListener mTouchListener = new MyTouchListener();
        mGestureDetector = new GestureDetector(this, myGestureListener);
        // Both views feed touches to MyTouchListener. Only playerContainer touches also go to the
        // gesture detector for volume, brightness and taps.
        playerContainer.setOnTouchListener(mTouchListener);
        userPanel.setOnTouchListener(mTouchListener);

        //弹幕
        toggleButtonH.setOnSwitchToggleListener(new SwitchButton.OnSwitchToggleListener() {
            @Override
            public void onToggle(boolean toggleOn) {
                if (toggleOn) {
                    NewToast.show("弹幕已开启", true);
                    danmaView.setEable(true);
                } else {
                    danmaView.setEable(false);
                    NewToast.show("弹幕已关闭", true);
                }
            }
        });
        danmaView.init();
        // Danmaku starts hidden, and the switch turns it on or off through setEable. Messages are
        // only pushed to it while in full screen.
        danmaView.hide();
        uiHandler = new UIHandler(this);
        // Controls are auto-hidden 800 ms after the room opens.
        uiHandler.sendEmptyMessageDelayed(WHAT_HIDE_CONTROLLER, 800);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit re-enables Send, which btnSend disables while a message is in flight.
                btnSend.setEnabled(true);
            }
        });

        onlinePersonPresenter.getOnlineCount(3, roomId);
        if (UserUtils.isLogin(this)) {
            // The logged-in user's own info is requested here; onGetMeUserInfoSuccess uses it to
            // show their balances in the gift popup.
            joinInRoomPresenter.getLiveUserInfo(0, 48);
        }
    }


    /**
     * On API 19 and later the frame is pulled up by the status bar height so the video draws under
     * the translucent bar, and the header is pushed down by the same amount so it stays visible.
     * For example, with a 72 px bar the frame gets topMargin -72 and the header's margin grows by
     * 72.
     */
    private void setFitsSystemWindows() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //决定布局内容是否从状态栏下开始
            flFramelayout.setFitsSystemWindows(true);

            statusBarHeight = StatusBarCompat.getStatusBarHeight((Activity) mContext);
            //给放用户信息的盘子加个topMargin
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearHeadPan.getLayoutParams();
            if (params != null) {
                params.topMargin += statusBarHeight;
                linearHeadPan.setLayoutParams(params);
            }
            ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) flFramelayout.getLayoutParams());
            layoutParams.topMargin = -statusBarHeight;
            flFramelayout.setLayoutParams(layoutParams);
            LogUtil.d("------statusBarHeight is " + statusBarHeight);

        }
    }

    /**
     * Replaces the video area with an error or offline message. A null listener leaves any click
     * listener the text view already has in place.
     */
    private void showEndPannel(final String endMsg, View.OnClickListener onEndClickListener) {
        tvPlayError.setVisibility(View.VISIBLE);
        tvPlayError.setText(endMsg);
        alayoutQn.setVisibility(View.GONE);
        if (onEndClickListener != null)
            tvPlayError.setOnClickListener(onEndClickListener);
    }

    public void hideEndPannel() {
        alayoutQn.setVisibility(View.VISIBLE);
        tvPlayError.setVisibility(View.GONE);
    }

    private void hideLoadingView() {
        linearLoading.setVisibility(View.GONE);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.live_obs;
    }

    @OnClick({R.id.tvEditMsg, R.id.btnLevel, R.id.imageBtnShare, R.id.imageBtnFullscreen, R.id.imageviewHotView, R.id.btnSubscribeH,
            R.id.imageviewGiftH, R.id.btnSend, R.id.tvBack, R.id.head_pic, R.id.tv_subscribe_btn, R.id.imageviewShareH,
            R.id.imageviewStartLive, R.id.imagebtnRefreshlive, R.id.imageviewGift, R.id.imbLiveCenter})
    public void onClick(View view) {
        // Each case is one button; several buttons send the user to LoginActivity first when no
        // user is logged in.
        switch (view.getId()) {
            case R.id.imageviewStartLive:
                // Toggles pause and resume and updates the icon to show the opposite action.
                if (player.isPlaying()) {
                    player.pause();
                    imageviewStartLive.setImageResource(R.drawable.live_icon_start);
                } else {
                    player.resume();
                    imageviewStartLive.setImageResource(R.drawable.live_icon_stop);
                }
                break;
            case R.id.btnLevel:
                // The quality popup is built once, on the first click, with the play URL known at
                // that moment.
                if (obsLevelPopWindow == null) {
                    obsLevelPopWindow = new ObsLevelPopWindow(this, playUrl);
                    obsLevelPopWindow.setPlayModeChangeListener(new ObsLevelPopWindow.PlayModeChangeListener() {
                        @Override
                        public void onPlayLevelChange(String currentLevelFormat, String url) {
                            currentUrl = url;
                            btnLevel.setText(currentLevelFormat);
                            if (player != null) {
                                player.stop();
                            }
                            if (qinuPlayerFactory != null) {
                                qinuPlayerFactory.release();
                                showPlayerLoading();
                                player = qinuPlayerFactory.generatePlayer(VideoView, 0);
                                player.setPlayerListener(simplePlayerListener);
                                player.start(new UrlSource(url));
                            }

                        }

                        @Override
                        public void onPlayMode(boolean whichMode) {
                            if (player != null) {
                                player.stop();
                            }
                            if (qinuPlayerFactory != null) {
                                qinuPlayerFactory.release();
                                showPlayerLoading();
                                qinuPlayerFactory.setHard(whichMode);
                                player = qinuPlayerFactory.generatePlayer(VideoView, 0);
                                player.setPlayerListener(simplePlayerListener);
                                player.start(new UrlSource(currentUrl));
                            }
                        }
                    });
                }
                obsLevelPopWindow.show(view);
                break;
            case R.id.btnSend:
                if (TextUtils.isEmpty(etInput.getText())) {
                    NewToast.show("请输入内容", false);
                } else if (!UserUtils.isLogin(this)) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Send stays disabled until onSendMsgSuccess or onSendMsgFail re-enables it,
                    // which blocks double sends.
                    btnSend.setEnabled(false);
                    currentSendString = etInput.getText().toString();
                    chatRoomPresenter.sendMsg(roomId, etInput.getText().toString());
                    hideKeyboard(etInput.getWindowToken());
                }
                break;
            case R.id.btnSubscribeH:
            case R.id.tv_subscribe_btn:
                if (!UserUtils.isLogin(this)) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // hasAttentioned comes from changeAttentionStatus or from the last follow or
                    // unfollow result. It chooses between unfollowing and following the anchor
                    // held in userId.
                    if (hasAttentioned) {
                        followerPresenter.unFollow(userId);
                    } else {
                        followerPresenter.follow(userId);
                    }
                }
                break;
            case R.id.head_pic: {
                Intent intent1 = new Intent(this, HisHomeLiveActivity.class);
                intent1.putExtra(Constant.KEY_USERID, userId);
                intent1.putExtra("key_fromObs", true);
                startActivity(intent1);
                break;
            }
            case R.id.imageBtnFullscreen:
                setFullScreen();
                break;
            case R.id.imageBtnShare:
            case R.id.imageviewShareH:
                Statistics.onEvent("分享");
                // The share popup is filled with the room data captured in onJoinInRoomSuccess. A
                // click before the join result arrives builds it with null fields, and it is never
                // rebuilt.
                if (sharePopup == null) {
                    sharePopup = new SharePopup(this);
                    sharePopup.setShareUrlBean(0, roomId, 2, 1);
                    sharePopup.setAvater(avater);
                    sharePopup.setDomain(domain);
                    sharePopup.setmTitle(liveTitle);
                    sharePopup.setRoomId(roomId);
                    sharePopup.setUserName(userName);
                }
                sharePopup.show(view);
                break;
            case R.id.imagebtnRefreshlive:
                // Refresh builds a fresh player but does not start it. Playback resumes when the
                // new getPlayUrl result reaches onGePlayUrlSuccess.
                player.stop();
                qinuPlayerFactory.release();
                showPlayerLoading();
                player = qinuPlayerFactory.generatePlayer(VideoView, 0);
                player.setPlayerListener(simplePlayerListener);
                livePlayingPresenter.getPlayUrl(roomId, "flv");
                break;
            case R.id.tvBack:
                // Back first leaves full screen. Only from portrait does it release everything and
                // finish.
                if (isFullScreen) {
                    setSmallScreen();
                } else {
                    release();
                    finish();
                }
                break;
            case R.id.imageviewGift:
                Statistics.onEvent("obs房间礼物按钮点击");
                suiPaiGiftsPopuoWindow.show(view);
                break;
            case R.id.imageviewGiftH:
                // The full-screen gift button shows the same popup with the dark theme and full
                // mode. setSmallScreen switches those back when returning to portrait.
                if (suiPaiGiftsPopuoWindow == null) {
                    suiPaiGiftsPopuoWindow = new SuiPaiGiftsPopuoWindow(this, true);
                }
                suiPaiGiftsPopuoWindow.setWhiteTheme(false);
                suiPaiGiftsPopuoWindow.setFullMode(true);
                suiPaiGiftsPopuoWindow.show(view);
                break;
            case R.id.imageviewHotView:
                if (hotPopupWindow == null) {
                    hotPopupWindow = new HotPopupWindow(this);
                    // The callback returns Void, so the Func1 only serves as a hook: tapping a
                    // preset phrase sends it as chat, or opens login first.
                    hotPopupWindow.setHotCiFunction(new Func1<String, Void>() {
                        @Override
                        public Void call(String s) {
                            if (!UserUtils.isLogin(ObsLiveActivity.this)) {
                                Intent intent = new Intent(ObsLiveActivity.this, LoginActivity.class);
                                startActivity(intent);
                            } else {
                                currentSendString = s;
                                chatRoomPresenter.sendMsg(roomId, s);
                            }
                            return null;
                        }
                    });
                }
                hotPopupWindow.show(bottomPannelFull);
                break;
            case R.id.imbLiveCenter:
                if (UserUtils.isLogin(this)) {
                    Intent intent = new Intent(this, LivePersonCenterActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.tvEditMsg:
                if (commentOperatorHelper == null) {
                    commentOperatorHelper = new CommentOperatorHelper(this, mSubmitCallBack, CommentOperatorHelper.TYPE_GAME);
                }
                commentOperatorHelper.doWriteComment();
                break;
        }
    }

    @Override
    public void getOnlineCountSuccess(String onlineCountInfo) {
        tvWatchCount.setText(onlineCountInfo);
        tvWatchCountFull.setText(onlineCountInfo);
    }

    @Override
    public void getOnlineCountFail(Throwable throwable) {
        LogUtil.e("----getOnlineCountFail is " + throwable);
    }

    private void handleMsg(Message msg) {
        // WHAT_HIDE_CONTROLLER is the only message handled. It also closes the hot-phrase popup,
        // which is anchored to the bottom panel being hidden.
        switch (msg.what) {
            case WHAT_HIDE_CONTROLLER:
                hideView(linearHeadPan, bottomPannelFull, linearOperate);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar
                if (hotPopupWindow != null)
                    hotPopupWindow.dismiss();
                break;
        }
    }

    private void showPlayerLoading() {
        LogUtil.d("---showPlayerLoading ");
        linearLoading.setVisibility(View.VISIBLE);

    }

    @Override
    public void onFollowSuccess(AttentionResult attentionResult) {
        // The follow is applied locally as well: the anchor joins the cached attention list and
        // the fan count goes up by one without a refetch.
        hasAttentioned = true;
        attentionList.add(userId);
        btnSubscribeH.setText("已关注");
        tvSubscribeBtn.setText("已关注");
        tvSubscribeBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_gray_d1d1d1));
        joinInRoom.setFansCount(joinInRoom.getFansCount() + 1);//增加关注数
        tvSubscribeNumber.setText(LiveUtils.numFormatEnglish(joinInRoom.getFansCount()));
        tvSubscribeBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    @Override
    public void onFollowFail(Throwable throwable) {
        LogUtil.e("---followFail is " + throwable);
        NewToast.show("关注失败", false);
    }

    @Override
    public void onUnFollowSuccess(AttentionResult attentionResult) {
        hasAttentioned = false;
        tvSubscribeBtn.setText("+ 关注");
        btnSubscribeH.setText("关注");
        // userId is an int, so remove(userId) would treat it as an index. The index is looked up
        // first so the element itself is removed.
        if (attentionList.contains(userId)) attentionList.remove(attentionList.indexOf(userId));
        else {
            LogUtil.e("----attentionList not contain userId");
        }
        // The fan count is clamped at zero, so a count of 0 stays 0 after an unfollow.
        int fansCount = joinInRoom.getFansCount() - 1;
        if (fansCount < 0) fansCount = 0;
        joinInRoom.setFansCount(fansCount);//减少关注数

        tvSubscribeNumber.setText(LiveUtils.numFormatEnglish(joinInRoom.getFansCount()));
        tvSubscribeBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_subscribe_obs));
    }

    @Override
    public void onUnFollowFail(Throwable throwable) {
        NewToast.show("取消关注失败", false);

    }

    @Override
    protected void hideKeyboard(IBinder token) {
        super.hideKeyboard(token);
        // Hiding the keyboard also hides the status bar again, because the keyboard can bring it
        // back.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar
    }

    /**
     * Called when a drag ends. It resets both baselines so the next drag reads the current volume
     * and brightness again, and it schedules the controls to hide 500 ms later.
     */
    private void endGesture() {
        mVolume = -1;
        mBrightness = -1f;
        uiHandler.removeMessages(WHAT_HIDE_CONTROLLER);
        uiHandler.sendEmptyMessageDelayed(WHAT_HIDE_CONTROLLER, 500);
    }

    /**
     * percent is the vertical drag from the gesture's start point as a share of the player height,
     * positive when dragging up. The first call of a drag captures the starting volume and shows
     * the overlay. Example: max 15, start 5, dragging up 100 px on a 500 px player gives 0.2, so 3
     * + 5 = 8.
     */
    public void onVolumeSlide(float percent) {
        if (mVolume == -1) {
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0) mVolume = 0;
            imageviewOperate.setImageResource(R.drawable.live_icon_volume);
            linearOperate.setVisibility(View.VISIBLE);
        }
        // The result is clamped to the range 0 to mMaxVolume. The flags argument 0 in
        // setStreamVolume means the system volume UI is not shown.
        int index = (int) (mMaxVolume * percent) + mVolume;
        if (index > mMaxVolume) index = mMaxVolume;
        else if (index < 0) index = 0;
        // 变更声音
        progressbarOperation.setMax(mMaxVolume);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        // 变更进度条
        progressbarOperation.setProgress(index);
    }

    /**
     * 调节亮度
     */
    public void onBrightnessSlide(float percent) {
        // A negative window brightness means no override is set, so the drag starts from 0.5.
        // Example: 0.5 plus a 0.3 drag gives 0.8, shown as progress 80 out of 100.
        if (mBrightness < 0) {
            mBrightness = ((Activity) mContext).getWindow().getAttributes().screenBrightness;
            if (mBrightness <= 0.00f)
                mBrightness = 0.5f;
            if (mBrightness < 0.01f)
                mBrightness = 0.01f;
            imageviewOperate.setImageResource(R.drawable.live_icon_brightness);
            linearOperate.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams lpa = ((Activity) mContext).getWindow().getAttributes();
        lpa.screenBrightness = mBrightness + percent;
        // Brightness is clamped to the range 0.01 to 1.0, so the screen is never set fully dark.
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

    //setFullscreen
    private void setFullScreen() {
        // Enters full screen: hides the status bar, forces landscape when in portrait, shrinks the
        // header to 53 dp with no top margin, stretches the player over the window and swaps the
        // portrait controls for the full-screen ones.
        isFullScreen = true;
        LogUtil.d("-----btnFullScrenen to gone potratUserInfO");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideView(linearHeadPan, bottomPannelFull);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar
        int windowOrientation = getResources().getConfiguration().orientation;
        if (windowOrientation == Configuration.ORIENTATION_PORTRAIT) {
            ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        //将linearHeadPan变小点
        ViewGroup.MarginLayoutParams headLayoutParams = (ViewGroup.MarginLayoutParams) linearHeadPan.getLayoutParams();
        headLayoutParams.height = DisplayUtil.dp2px(53);
        headLayoutParams.topMargin = 0;
        linearHeadPan.setLayoutParams(headLayoutParams);
        ViewGroup.LayoutParams layoutParams = playerContainer.getLayoutParams();
        // Both dimensions match the parent, so the player fills the landscape window.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;//画面全屏
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        playerContainer.setLayoutParams(layoutParams);

        showView(btnSubscribeH, btnLevel, tvWatchCountFull);
        suiPaiGiftsPopuoWindow.setWhiteTheme(false);
        suiPaiGiftsPopuoWindow.setFullMode(true);
        // The full-screen follow button is relabelled from hasAttentioned because it was hidden
        // while that state changed in portrait.
        if (hasAttentioned) {
            btnSubscribeH.setText("已关注");
        } else {
            btnSubscribeH.setText("+ 关注");
            tvSubscribeBtn.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_subscribe_obs));
        }
        hideView(imageBtnShare, imageBtnFullscreen, potraitBottom, potraitUserInfoRela);
        // Danmaku is only switched to landscape mode if the user has it enabled.
        if (danmaView.isEable()) {
            danmaView.onOrientation(true);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // In full screen, Back is consumed and only returns to portrait. Otherwise resources are
        // released before the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFullScreen) {
                setSmallScreen();
                return true;
            } else {
                release();
            }
        }
        LogUtil.d("----onKeyUp to release");
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Stops any running animation and makes each non-null view invisible, so views that were never
     * inflated are skipped.
     */
    public void clearAnim(View... views) {
        for (View view : views) {
            if (view != null) {
                view.clearAnimation();
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Tear-down, reached from Back, tvBack or onDestroy. toRelease stops onPause from touching the
     * player and stops onDestroy from releasing again. Removing the animation listeners first
     * keeps a finishing animation from starting the next queued super gift.
     */
    private void release() {
        toRelease = true;
        hasJoinInRoom = false;//用来避免多次joinInRoom

        if (allGiftscription != null) {
            allGiftscription.unsubscribe();
        }
        if (player != null) {
            player.stop();
        }

        if (planeFlyLayout != null) {
            planeFlyLayout.setiPlaneAnimListener(null);
        }
        if (cardReverseLayout != null) {
            cardReverseLayout.setiCardAnimListener(null);
        }
        clearAnim(planeFlyLayout, cardReverseLayout);
        if (qinuPlayerFactory != null) {
            qinuPlayerFactory.release();
        }
        // The null argument removes every pending message, so no hide-controls message reaches the
        // activity after release.
        uiHandler.removeCallbacksAndMessages(null);
        //统一缓存一下关注列表
        LiveUtils.synAttentionIds(aCache, attentionList);
        //退出websocket
        chatRoomPresenter.release(true);
        destroyPresenter(chatRoomPresenter, onlinePersonPresenter, followerPresenter, giftPresenter, joinInRoomPresenter, livePlayingPresenter);
    }

    /**
     * Returns to portrait: 200 dp player, 33 dp header with the status bar height added back to
     * its top margin, portrait controls shown, and the gift popup set back to the light theme and
     * normal mode.
     */
    private void setSmallScreen() {
        isFullScreen = false;
        hideView(bottomPannelFull, tvWatchCountFull);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) playerContainer.getLayoutParams();
        layoutParams.height = DisplayUtil.dp2px(200);
        //这里加上状态栏高度距视频顶的距离
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearHeadPan.getLayoutParams();
            if (params != null) {
                params.topMargin += statusBarHeight;
                linearHeadPan.setLayoutParams(params);
            }
        }
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        playerContainer.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams headLayoutParams = linearHeadPan.getLayoutParams();
        headLayoutParams.height = DisplayUtil.dp2px(33);
        hideView(btnSubscribeH, btnLevel);
        linearHeadPan.setLayoutParams(headLayoutParams);

        showView(imageBtnShare, imageBtnFullscreen, potraitBottom, potraitUserInfoRela);

        suiPaiGiftsPopuoWindow.setWhiteTheme(true);
        suiPaiGiftsPopuoWindow.setFullMode(false);
        ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        danmaView.onOrientation(false);

    }

    private void showStatusBar() {
        // 设置显示状态栏
        WindowManager.LayoutParams attrs = ((Activity) mContext).getWindow().getAttributes();
        // Clears only the FLAG_FULLSCREEN bit and keeps the window's other flags.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((Activity) mContext).getWindow().setAttributes(attrs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registers for onLoginedEvent. onDestroy unregisters.
        EventBus.getDefault().register(this);
        intoLiveRoomTime = System.currentTimeMillis();

    }


    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.d("----onPause");
        Statistics.enterPage(PageType.obslive, "Obs直播", null);
        mNetReceiver.unRegistNetBroadCast(this);
        mNetReceiver.remoteNetStateChangeListener(mNetChangedListener);
        // While releasing, the player has already been stopped, so it is not paused again.
        if (player != null && !toRelease)
            player.pause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.obslive, "Obs直播", null);
        mNetReceiver.registNetBroadCast(this);
        mNetReceiver.addNetStateChangeListener(mNetChangedListener);
        if (player != null)
            player.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.d("-------onDestroy toRelease is " + toRelease);
        // Covers exits that bypassed the Back and tvBack paths.
        if (!toRelease) release();
        EventBus.getDefault().unregister(this);
        HashMap map = new HashMap<>();
        // Integer division reports whole minutes. For example, 150,000 ms becomes 150 s and then
        // 2.
        map.put("time", (System.currentTimeMillis() - intoLiveRoomTime) / 1000 / 60);
        Statistics.onEventWithMapValue("观看obs房间的分钟数", map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginedEvent(LoginedEvent loginEvent) {
        LogUtil.d("---onLoginEvent");
        // After a login, the follow state and the room join are refreshed. hasJoinInRoom keeps the
        // repeated join from opening another websocket.
        LiveUtils.getAttentionIdListAndChange(new Func1<List<Integer>, Void>() {
            @Override
            public Void call(List<Integer> integers) {
                attentionList = integers;
                changeAttentionStatus();
                return null;
            }
        });
        if (joinInRoomPresenter != null) {
            joinInRoomPresenter.joinInRoom(roomId);
            joinInRoomPresenter.getLiveUserInfo(0, 48);
        }

    }


    @Override
    public void onSendMsgSuccess(SendMsgResult sendMsgResult) {
        // A result of 0 means the message was accepted. The echoed message is built locally from
        // the returned user fields plus currentSendString. Other codes only show their matching
        // toast.
        switch (sendMsgResult.getResult()) {
            case 0:
                Statistics.onEvent("聊天发送成功");
                ChatMsg chatMsg = new ChatMsg();
                chatMsg.setType("chat");
                etInput.setText("");
                ChatMsg.MsgBean msgBean = new ChatMsg.MsgBean();
                ChatMsg.MsgBean.UserBean userBean = new ChatMsg.MsgBean.UserBean();
                userBean.setUserName(sendMsgResult.getUserName());
                userBean.setUserGrade(sendMsgResult.getUserGrade());
                userBean.setUserId(sendMsgResult.getUserId());
                msgBean.setContent(currentSendString);
                msgBean.setUser(userBean);
                chatMsg.setMsg(msgBean);
                if (chatFragment != null)
                    chatFragment.scrollToChatBottom(chatMsg);
                // Danmaku is fed only in full screen, both for this echoed message and in
                // onPollCommonMsg.
                if (isFullScreen) {
                    danmaView.onCallBarrage(chatMsg);
                }
                break;
            case 120001:
                NewToast.show("聊天内容不能为空", false);
                break;
            case 120002:
                NewToast.show("聊天内容输入过长", false);
                break;
            case 140001:
                NewToast.show("用户未登陆", false);
                break;
            default:
                break;
        }
        // Runs for every result code, so Send is always usable again afterwards.
        btnSend.setEnabled(true);
    }

    @Override
    public void onSendMsgFail(Throwable throwable) {
        LogUtil.e("----sendMsgFail is " + throwable);
        btnSend.setEnabled(true);
    }

    @Override
    public void onPollCommonMsg(ChatMsg chatMsg) {
        LogUtil.d("-----onPollCommonMsg is " + chatMsg);
        if (chatFragment != null)
            chatFragment.scrollToChatBottom(chatMsg);
        if (isFullScreen) {
            danmaView.onCallBarrage(chatMsg);
        }
    }

    @Override
    public void onReceivePlayStopedMsg(ChatMsg chatMsg) {
        LogUtil.d("---onReceivePlayStopMsg ");
        // The player is stopped and released but not recreated here. The refresh button builds a
        // new one.
        player.stop();
        player.release();
        hideLoadingView();
        showEndPannel("主播现在不在,看下其他直播吧", null);
    }

    @Override
    public void onReceivePlayStartMsg(ChatMsg chatMsg) {
    }

    @Override
    public void onReceiveBigGift(ChatMsg chatMsg) {
        // Big-gift effects go to the chat fragment, which is only visible in portrait, so they are
        // dropped in full screen.
        if (!isFullScreen) {
            //竖屏才显示
            if (chatFragment != null)
                chatFragment.onReceiveBigGift(chatMsg);

        }

    }

    @Override
    public void onReceiveSSR(ChatMsg chatMsg) {
        // The card view is inflated from its stub on first use. Its end callback drains the super
        // gift queue.
        if (cardReverseLayout == null) {
            View cardView = cardViewStub.inflate();
            cardReverseLayout = (CardReverseLayout) cardView.findViewById(R.id.cardReverseLayout);
            cardReverseLayout.setiCardAnimListener(new ISuperGiftAnimListener() {
                @Override
                public void onSuperGiftAnimEnd() {
                    animSuperGift();
                }
            });
        }
        // The card plays only when both the card and the plane are idle, with a never-inflated
        // plane counting as idle. Otherwise the message is queued.
        if (cardReverseLayout.isFinish() && (planeFlyLayout == null || (planeFlyLayout != null && planeFlyLayout.isFinish()))) {
            cardReverseLayout.startAnim();
        } else {
            if (superGiftList == null) {
                superGiftList = new ArrayList<>();
            }
            superGiftList.add(chatMsg);
        }
    }

    /**
     * 播放超级礼物
     */
    private void animSuperGift() {
        // Runs when an animation ends. If both animations are idle and the queue is not empty, the
        // head message is replayed through onReceiveSSR or onReceiveTicket and then removed.
        // Messages named neither "ssrcard" nor "ticket" are removed without playing.
        if (((cardReverseLayout == null) || (cardReverseLayout != null && cardReverseLayout.isFinish()))
                && ((planeFlyLayout == null) || (planeFlyLayout != null && planeFlyLayout.isFinish()))
                && (!(superGiftList.size() == 0))) {
            //从第一个开始继续动画
            ChatMsg chatMsg = superGiftList.get(0);
            String giftName = chatMsg.getMsg().getName();
            if (giftName != null && giftName.equals("ssrcard")) {
                onReceiveSSR(chatMsg);
            } else if (giftName != null && giftName.equals("ticket")) {
                onReceiveTicket(chatMsg);
            }
            superGiftList.remove(chatMsg);
        }
    }

    @Override
    public void onReceiveTicket(ChatMsg chatMsg) {
        // The plane view is inflated from its stub on first use, in the same way as the card.
        if (planeFlyLayout == null) {
            View planeView = planeViewStub.inflate();
            planeFlyLayout = (PlaneFlyLayout) planeView.findViewById(R.id.planeFlyLayout);
            planeFlyLayout.setiPlaneAnimListener(new ISuperGiftAnimListener() {
                @Override
                public void onSuperGiftAnimEnd() {
                    animSuperGift();
                }
            });
        }
        // The plane is queued while the card is running or the plane is still running; otherwise
        // it starts at once.
        if ((cardReverseLayout != null && !(cardReverseLayout == null || cardReverseLayout.isFinish())) || !planeFlyLayout.isFinish()) {
            if (superGiftList == null) {
                superGiftList = new ArrayList<>();
            }
            superGiftList.add(chatMsg);
        } else {

            planeFlyLayout.startAnim();
        }

    }

    @Override
    public void onGetChatList(RecentChatList recentChatList) {
    }

    @Override
    public void onSendGiftSuccess(SendGiftResult sendGiftResult) {
        // A result of 0 updates the popup's balances from the server result. Code 230001 sends the
        // user to one of two top-up screens depending on the gift name; other codes only show a
        // toast.
        switch (sendGiftResult.getResult()) {
            case 0:
                //更新咕值和咕豆
                if (suiPaiGiftsPopuoWindow != null) {
                    suiPaiGiftsPopuoWindow.updateGDGZ(sendGiftResult.getGbeans(), sendGiftResult.getGscore());
                }
                Statistics.onEvent("送礼成功");
                break;
            case 100007:
            case 100008:
            case 150001:
                NewToast.show("赠送失败", false);
                break;
            case 100009:
                NewToast.show("库存不足", false);
                break;
            case 140001:
                NewToast.show("请先登录", false);
                break;
            case 230001:
                if ("guluqiu".equals(sendGiftResult.getGiftName())) {
                    Intent intent = new Intent(this, GFChangeActivity.class);
                    startActivity(intent);
                } else {
                    NewToast.show("余额不足,请先充值", false);
                    Intent intent = new Intent(this, GDBuyActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onSendGiftFail(Throwable throwable) {
        LogUtil.e("----send Gift fail is " + throwable);
    }

    @Override
    public void onGetRoomGiftSuccess(List<String> roomGift) {
        LogUtil.d("----onGetRoomGiftSuccess is " + roomGift);
        // Room gift names are stored first so that fillGiftPop can filter the catalogue by them,
        // whether the catalogue comes from cache or from the network.
        singleRoomGiftList = roomGift;
        GiftMap allGiftMap = (GiftMap) aCache.getAsObject("cateId");
        if (allGiftMap != null && allGiftMap.getGiftMap() != null) {
            fillGiftPop(allGiftMap);
        } else {
            //如果没有这个allGift列表的话，稍后重试三次
            LogUtil.e("------giftMapBean null ");
            // The subscription is kept in allGiftscription so release can cancel a fetch that is
            // still retrying.
            allGiftscription = giftUserCase.getAllGift()
                    .retryWhen(new RetryWithDelay(3, 1000))
                    .compose(new RxCommonTransformer<List<SingleGift>>())
                    .subscribe(new SimpleSubscriber<List<SingleGift>>() {
                        @Override
                        public void onNext(List<SingleGift> singleGifts) {
                            super.onNext(singleGifts);
                            GiftMap giftMapBean = new GiftMap();
                            McHashMap<String, SingleGift> giftMap = new McHashMap<>();
                            // The catalogue is keyed by gift name; if two gifts share a name, the
                            // later one wins.
                            for (SingleGift singleGift : singleGifts) {
                                giftMap.put(singleGift.getName(), singleGift);
                            }
                            giftMapBean.setGiftMap(giftMap);
                            fillGiftPop(giftMapBean);
                        }
                    });
        }
        LogUtil.d("------allGiftMap is " + allGiftMap);
    }

    /**
     * Keeps the room's gifts in room order, skipping names missing from the catalogue, and marks
     * "meng" as selected. i counts only kept gifts, so meng is its index in the list. Example:
     * room ["a","meng","x"] with "x" not in the catalogue gives [a, meng] and meng = 1. With no
     * "meng", the index stays -1.
     */
    private void fillGiftPop(GiftMap giftMapBean) {
        Map<String, SingleGift> giftMap = giftMapBean.getGiftMap();
        List<SingleGift> singleGifts = new ArrayList<>();
        int i = -1;
        int meng = -1;
        if (singleRoomGiftList != null) {
            for (String roomGiftName : singleRoomGiftList) {
                if (giftMap.containsKey(roomGiftName)) {
                    i++;
                    if (roomGiftName.equals("meng")) {
                        SingleGift giftBean = giftMap.get(roomGiftName);
                        giftBean.setSelect(true);
                        singleGifts.add(giftBean);
                        meng = i;
                    } else {
                        singleGifts.add(giftMap.get(roomGiftName));
                    }
                }
            }
        }
        suiPaiGiftsPopuoWindow.setItem(singleGifts, meng);
    }


    @Override
    public void onGetRoomGiftFail(Throwable throwable) {
        LogUtil.e("-=----onGetRoomGiftFail is " + throwable);
    }

    @Override
    public void onJoinInRoomSuccess(JoinInRoom joinInRoom) {
        // The anchor's id is stored in both starId and userId. userId is what follow, unfollow and
        // the avatar click use.
        tvBack.setText(joinInRoom.getLiveTitle());
        starId = joinInRoom.getUserId();//主播的id
        liveTitle = joinInRoom.getLiveTitle();
        domain = joinInRoom.getDomain();
        avater = joinInRoom.getAvatar();
        userName = joinInRoom.getUserName();
        this.joinInRoom = joinInRoom;
        userId = joinInRoom.getUserId();
        tvStarName.setText(joinInRoom.getUserName());
        tvStarSign.setText(joinInRoom.getSign());
        AliImage.load(joinInRoom.getAvatar()).into(headPic);
        // For logged-in users, the attention list is loaded and the follow buttons are updated
        // from it.
        if (UserUtils.isLogin(this))
            LiveUtils.getAttentionIdListAndChange(new Func1<List<Integer>, Void>() {
                @Override
                public Void call(List<Integer> integers) {
                    attentionList = integers;
                    changeAttentionStatus();
                    return null;
                }
            });

        // isLive 0 marks the room as offline. The flag also changes later player callbacks, which
        // then show the offline panel instead of a spinner.
        if (joinInRoom.getIsLive() == 0) {
            isNotOnline = true;
            hideLoadingView();
            showEndPannel("主播现在不在,看下其他直播吧", null);
            if (player != null)
                player.stop();
        } else {
            isNotOnline = false;
        }
        tvWatchCount.setText(LiveUtils.numFormatEnglish(joinInRoom.getOnlineCount()));
        tvWatchCountFull.setText(LiveUtils.numFormatEnglish(joinInRoom.getOnlineCount()));
        tvSubscribeNumber.setText(LiveUtils.numFormatEnglish(joinInRoom.getFansCount()));
        if (chatFragment != null)
            chatFragment.setChatStarId(joinInRoom.getUserId());
        // The chat presenter gets its room and user ids before connectWs, and connectWs is only
        // called on the first successful join.
        chatRoomPresenter.setRoomId(joinInRoom.getRoomId());
        chatRoomPresenter.setMeId(joinInRoom.getLoginUserId());
        //如果没有进入房间再进入websocket，不然会进入多次
        if (!hasJoinInRoom) {
            chatRoomPresenter.connectWs();
        }
        hasJoinInRoom = true;
        LogUtil.d("-----joinInRoom id is " + joinInRoom.getRoomId());
    }

    /**
     * attention是用来显示是否已关注的状态
     */
    private void changeAttentionStatus() {
        // A null list, such as when logged out, counts as not following.
        if (attentionList != null && attentionList.contains(userId)) {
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

    @Override
    public void onJoinInRoomFail(Throwable joinInRoom) {
        LogUtil.e("----onJoinInRoomFail is " + joinInRoom);
    }

    @Override
    public void onGetUserInfoSuccess(LiveUserInfo liveUserInfo) {
        LogUtil.d("----getUserInfo success is " + liveUserInfo);
    }

    @Override
    public void onGetUserInfoFail(Throwable throwable) {
        LogUtil.e("-----getUserinfo fail is " + throwable);
    }

    @Override
    public void onGetMeUserInfoSuccess(LiveUserInfo liveUserInfo) {
        //设置咕豆咕值
        leftGD = liveUserInfo.getLeftGBeans();
        leftGscore = liveUserInfo.getGscore();
        if (suiPaiGiftsPopuoWindow != null) suiPaiGiftsPopuoWindow.updateGDGZ(liveUserInfo.getLeftGBeans(), liveUserInfo.getGscore());
    }

    @Override
    public void onGePlayUrlSuccess(PlayUrl playUrl) {
        this.playUrl = playUrl;
        List<PlayUrl.PlayLinesBean> playLinesBeanList = playUrl.getPlayLines();
        // Only the first play line is used. A URL whose rate level equals the default level is
        // started; if several match, each starts in turn and currentUrl ends as the last one. If
        // none match, nothing plays.
        if (playLinesBeanList != null && playLinesBeanList.size() > 0) {
            btnLevel.setEnabled(true);
            PlayUrl.PlayLinesBean playLinesBean = playLinesBeanList.get(0);

            List<PlayUrl.PlayLinesBean.UrlsBean> urlList = playLinesBean.getUrls();
            for (PlayUrl.PlayLinesBean.UrlsBean urlsBean : urlList) {
                if (urlsBean.getRateLevel() == playUrl.getDefaultRateLevel()) {

                    currentUrl = urlsBean.getUrl();
                    LogUtil.d("-----currentPlay mLoadUrl is " + currentUrl);
                    UrlSource urlSource = new UrlSource(currentUrl);
                    btnLevel.setText(LiveUtils.getVideoLevel(playUrl.getDefaultRateLevel()));
                    if (player != null) {
                        player.start(urlSource);
                    }
                }
            }

        }
        LogUtil.d("----onGetPlayUrl success is " + playUrl);
    }


    @Override
    public void onGePlayUrlFail(Throwable throwable) {
        LogUtil.e("---onGetPlayUrl fail is " + throwable);
        // Without URLs, the quality button is disabled, since the quality popup needs playUrl.
        noVideoLevel = true;
        btnLevel.setEnabled(false);
    }

    @Override
    public void loadMongBanBitmap(Bitmap bitmap) {

    }

    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1,
                                MotionEvent e2,
                                float distanceX,
                                float distanceY) {

            // The drag is measured from the first down event, so each call passes the whole drag
            // so far rather than the latest step. Touches starting right of the window's centre
            // change volume and left of it brightness; a start exactly on the centre does nothing.
            float mOldX = e1.getX();
            float mOldY = e1.getY();
            int y = (int) e2.getY();
            Display disp = getWindowManager().getDefaultDisplay();
            int windowWidth = disp.getWidth();
            int playerHeight = playerContainer.getHeight();
            if (mOldX > windowWidth / 2.0)
                //右半边调节声音，左半边调节亮度
                onVolumeSlide((mOldY - y) / playerHeight);
            else if (mOldX < windowWidth / 2.0)
                onBrightnessSlide((mOldY - y) / playerHeight);
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            LogUtil.d("----onSingleTapUp");
            // A tap toggles the header. Hiding also hides the status bar; showing brings it back,
            // adds the bottom panel in full screen and schedules an auto-hide after 2 s.
            if (linearHeadPan.getVisibility() == View.VISIBLE) {
                hideView(linearHeadPan, bottomPannelFull, bottomPannelFull);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar
            } else {
                if (isFullScreen)
                    showView(bottomPannelFull);
                showView(linearHeadPan);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN); // show status bar over the layout
                //防止快速点击带来的playContainer多次隐藏问题
                uiHandler.removeMessages(WHAT_HIDE_CONTROLLER);
                //定时隐藏控制布局
                uiHandler.sendEmptyMessageDelayed(WHAT_HIDE_CONTROLLER, 2000);
            }
            // Any tap hides the volume/brightness overlay.
            linearOperate.setVisibility(View.GONE);
            return super.onSingleTapUp(e);
        }
    }

    private class MyTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true claims the whole touch stream, which the gesture detector needs in
            // order to receive the move and up events after the down.
            boolean result = true;
            if (mGestureDetector == null) {
                result = false;
            } else if (v.getId() == R.id.playerContainer) {
                btnSend.setEnabled(true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mGestureDetector.onTouchEvent(event);

                        break;
                    case MotionEvent.ACTION_MOVE:
                        mGestureDetector.onTouchEvent(event);
                        break;
                    // On release, the keyboard is hidden and endGesture resets the baselines
                    // before the up event reaches the detector, so a tap after a drag starts
                    // fresh.
                    case MotionEvent.ACTION_UP:
                        hideKeyboard(etInput.getWindowToken());
                        endGesture();
                        mGestureDetector.onTouchEvent(event);
                        break;
                }
            } else if (v.getId() == R.id.recycleView || v.getId() == R.id.user_panel || v.getId() == R.id.potrait_useInfo) {
                // For these views only the finger lift matters: it re-enables Send and hides the
                // keyboard.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        btnSend.setEnabled(true);
                        hideKeyboard(etInput.getWindowToken());
                        break;
                }
            }
            return result;
        }
    }

    /**
     * Static and holding only a weak reference, so pending delayed messages do not keep the
     * activity in memory.
     */
    static class UIHandler extends Handler {
        WeakReference<ObsLiveActivity> activityRef;

        public UIHandler(ObsLiveActivity view) {
            activityRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ObsLiveActivity obsLiveActivity = activityRef.get();
            obsLiveActivity.handleMsg(msg);
        }
    }

}
