/*
 * Drives one live-room viewing screen: it plays the room's stream and shows its chat, big and
 * special gift animations, rank strip and follow button, then tears these down when the viewer
 * leaves or moves to another room. Injected presenters fetch data and call back into the
 * view-interface methods here. Those callbacks fill bound views and shared fields such as userId,
 * hasFollowed and attentionList, which the click handlers and popups later read. init needs the
 * views bound in onCreateView and the RoomData argument from getInstance, and starts
 * loadServerData. reload repeats the load for a new room in the same fragment, leaveRoom(true)
 * tears everything down and leaveRoom(false) keeps the player for reuse.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UiUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.FragmentComponent;
import cn.peltevan.gacha.eventBusEvent.LoginedEvent;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.adapter.ChatMsgAdapter;
import cn.peltevan.gacha.gululive.adapter.RankTopAdapter;
import cn.peltevan.gacha.gululive.base.BaseDaggerFragment;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.ChatRoomPresenter;
import cn.peltevan.gacha.gululive.presenters.FollowPresenter;
import cn.peltevan.gacha.gululive.presenters.GiftPresenter;
import cn.peltevan.gacha.gululive.presenters.JoinInRoomPresenter;
import cn.peltevan.gacha.gululive.presenters.LikePresenter;
import cn.peltevan.gacha.gululive.presenters.LivePlayingPresenter;
import cn.peltevan.gacha.gululive.presenters.OnlinePersonPresenter;
import cn.peltevan.gacha.gululive.presenters.RoomRankPresenter;
import cn.peltevan.gacha.gululive.presenters.RoomUIController;
import cn.peltevan.gacha.gululive.rx.RetryWithDelay;
import cn.peltevan.gacha.gululive.rx.SimpleSubscriber;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.gacha.gululive.utils.StatusBarCompat;
import cn.peltevan.gacha.gululive.view.activitys.GDBuyActivity;
import cn.peltevan.gacha.gululive.view.activitys.GFChangeActivity;
import cn.peltevan.gacha.gululive.view.activitys.LivePersonCenterActivity;
import cn.peltevan.gacha.gululive.view.activitys.LivePlayingActivity;
import cn.peltevan.gacha.gululive.view.activitys.RankActivity;
import cn.peltevan.gacha.gululive.view.faceview.EmotionInputDetector;
import cn.peltevan.gacha.gululive.view.interfaces.IRecentChatList;
import cn.peltevan.gacha.gululive.view.interfaces.IRoomUI;
import cn.peltevan.gacha.gululive.view.interfaces.ISuperGiftAnimListener;
import cn.peltevan.gacha.gululive.view.interfaces.IUerInfoView;
import cn.peltevan.gacha.gululive.view.interfaces.PlayRoomView;
import cn.peltevan.gacha.gululive.view.popup.LiveStarInfoPopupWindow;
import cn.peltevan.gacha.gululive.view.popup.RankPopupWindow;
import cn.peltevan.gacha.gululive.view.popup.SharePopup;
import cn.peltevan.gacha.gululive.view.popup.SuiPaiGiftsPopuoWindow;
import cn.peltevan.gacha.gululive.view.widgets.BigGiftView;
import cn.peltevan.gacha.gululive.view.widgets.CardReverseLayout;
import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.gululive.view.widgets.GiftSuper;
import cn.peltevan.gacha.gululive.view.widgets.HeartAnimLayout;
import cn.peltevan.gacha.gululive.view.widgets.PlaneFlyLayout;
import cn.peltevan.gacha.gululive.view.widgets.ResizeLayout;
import cn.peltevan.gacha.gululive.view.widgets.gridpager.GridViewPager;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.entity.AttentionResult;
import com.peltevan.basedomain.entity.ChatMsg;
import com.peltevan.basedomain.entity.GiftMap;
import com.peltevan.basedomain.entity.JoinInRoom;
import com.peltevan.basedomain.entity.LiveUserInfo;
import com.peltevan.basedomain.entity.McHashMap;
import com.peltevan.basedomain.entity.PlayUrl;
import com.peltevan.basedomain.entity.RecentChatList;
import com.peltevan.basedomain.entity.RoomData;
import com.peltevan.basedomain.entity.RoomRank;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as the view for several presenters at once: PlayRoomView and IRecentChatList receive room,
 * chat and gift results, IUerInfoView receives user info, and IRoomUI hands the input and emoji
 * views to RoomUIController.
 */
public class LivePlayingFragment
        extends BaseDaggerFragment<LiveComponent>
        implements PlayRoomView, IRoomUI, IRecentChatList, IUerInfoView {

    /**
     * Big-gift messages waiting for a free BigGiftView slot. addToGiftBigInfoList puts the
     * viewer's own gifts at the front and other gifts at the back, and mBigGiftViewListener always
     * takes the head. reload clears the queue.
     */
    private ArrayList<ChatMsg> mTempBigGiftList = new ArrayList<ChatMsg>();
    @BindView(R.id.video_bg)
    ImageView videoBg;
    @Inject
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.img_emoji)
    ImageView imgEmoji;
    @BindView(R.id.rela_bottom_keyboard)
    RelativeLayout relaBottomKeyboard;
    @BindView(R.id.tv_watch_num)
    TextView tvWatchNum;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.supergift)
    GiftSuper supergift;
    @BindView(R.id.heartview)
    HeartAnimLayout heartview;
    private boolean showRank;
    @BindView(R.id.imagMoreRank)
    ImageView imagMoreRank;
    /**
     * Built once in init; onGetRoomRankDailySuccess fills it with each non-empty rank list.
     */
    RankPopupWindow rankPopupWindow;
    @Inject
    JoinInRoomPresenter joinInRoomPresenter;
    @Inject
    RoomRankPresenter roomRankPresenter;

    @BindView(R.id.iv_master)
    CircleImageView ivMaster;

    @BindView(R.id.alayout_qn)
    AspectLayout alayoutQn;

    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;

    @BindView(R.id.room_subject)
    TextView roomSubject;

    @BindView(R.id.room_head_panel)
    RelativeLayout roomHeadPanel;
    @BindView(R.id.linear_rank)
    LinearLayout linearRank;

    @BindView(R.id.list)
    ResizeLayout list;
    @BindView(R.id.rl_edit_layout)
    RelativeLayout rlEditLayout;

    @BindView(R.id.img_msg_input_gifts)
    ImageView imgMsgInputGifts;

    @BindView(R.id.bt_send_keyboard)
    Button btSendKeyboard;
    @BindView(R.id.ly_keyboard)
    TextView lyKeyboard;
    @BindView(R.id.rl_camera_live)
    RelativeLayout rlCameraLive;

    @BindView(R.id.ib_live_msg_send)
    ImageView ibLiveMsgSend;
    @BindView(R.id.emotion_layout)
    RelativeLayout emotionLayout;
    @Inject
    LivePlayingPresenter livePlayingPresenter;
    @BindView(R.id.bt_send)
    Button btSend;
    @BindView(R.id.tv_msg_input)
    EditText tvMsgInput;

    @BindView(R.id.chat_list_view)
    RecyclerView chatListView;

    @Inject
    FollowPresenter followPresenter;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_mirror)
    ImageView ivMirror;
    @BindView(R.id.imageCloseHandle)
    ImageView imageCloseHandle;
    @BindView(R.id.imageLiveCenter)
    ImageView imageLiveCenter;
    @BindView(R.id.imageviewRankSign)
    ImageView imageviewRankSign;
    @BindView(R.id.endPannel)
    ViewStub endPannel;
    private RankTopAdapter topAdapter;
    private SharePopup sharePopup;
    /**
     * avater, domain, liveTitle and userName are all set in onJoinInRoomSuccess, and only when the
     * room is live, so a share from an offline room uses whatever the previous live join left, or
     * null.
     */
    private String avater;
    private String domain;
    @BindView(R.id.top_pannel)
    RelativeLayout topPannel;
    /**
     * Stays 0 unless fitLayout runs on SDK above 19, in which case possiblyResizeChildOfContent
     * adds nothing for the status bar.
     */
    private int statusBarHeight;
    @Inject
    OnlinePersonPresenter onlinePersonPresenter;
    @Inject
    ChatRoomPresenter chatRoomPresenter;

    @BindView(R.id.recycleViewrankTop)
    RecyclerView recycleViewrankTop;

    @BindView(R.id.myviewpager)
    GridViewPager myviewpager;

    @BindView(R.id.suipai_player_controller)
    RelativeLayout suipaiPlayerController;

    @BindView(R.id.cardViewStub)
    ViewStub cardViewStub;
    @BindView(R.id.planeViewStub)
    ViewStub planeViewStub;
    /**
     * Id of the room's owner taken from the join result, the same id given to
     * chatMsgAdapter.setStarId. It is separate from the logged-in id passed to setMeId, and every
     * follow, unfollow and attention check uses it.
     */
    private int userId;
    private String userName;
    private ChatMsgAdapter chatMsgAdapter;
    private String liveTitle;
    GiftMap giftMap;
    @Inject
    ACache aCache;
    /**
     * Created lazily in onGetRoomGiftSuccess, so it can still be null when leaveRoom(true) checks
     * it.
     */
    CompositeSubscription compositeSubscription;
    @Inject
    GiftPresenter giftPresenter;
    @BindView(R.id.linearLoading)
    LinearLayout linearLoading;
    @Inject
    LikePresenter likePresenter;

    @Inject
    GiftUserCase giftUserCase;

    /**
     * Starts from the join result's fan count and is then changed locally, +1 on follow success
     * and -1 on unfollow success, without asking the server again.
     */
    private int fanCount;
    private boolean hasFollowed;

    private LiveStarInfoPopupWindow liveStarInfoPopupWindow;
    /**
     * Set in onPause so that onResume restarts like polling only after a real pause, and not on
     * the first resume.
     */
    private boolean mFromHomeBack;

    @BindView(R.id.bigGiftBelow)
    BigGiftView mBigGifViewBelow;
    @BindView(R.id.bigGiftAbove)
    BigGiftView mBigGiftViewAbove;
    /**
     * Set in init and replaced in reload; every presenter call reads the current value, so
     * requests made after reload target the new room.
     */
    int roomId;
    /**
     * Gate for starting gift animations. leaveRoom, the play-stopped message and a left fling set
     * it to true. reload with a room and a right fling set it back to false.
     */
    private boolean mCloseAnim;
    private QinuPlayerFactory qinuPlayerFactory;
    private Player player;
    /**
     * Keeps connectWs to the first live join success. leaveRoom resets it, so a reload into a new
     * room opens the connection again.
     */
    private boolean hasJoinInRoom;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalListener;
    @BindView(R.id.ly_room_player_all)
    LinearLayout lyRoomPlayerAll;
    /**
     * Set by showInputBoard and cleared by hideKeyBoard; onBackkeyUp reads it to decide between
     * closing the input and leaving the room.
     */
    private boolean keyBoardOpen;

    /**
     * The room travels as a Serializable in the arguments Bundle, so it survives fragment
     * recreation; init reads it back under the same key.
     */
    public static LivePlayingFragment getInstance(RoomData roomData) {
        LivePlayingFragment livePlayingFragment = new LivePlayingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constant.KEY_ROOMDATA, roomData);
        livePlayingFragment.setArguments(bundle);
        return livePlayingFragment;
    }

    @BindView(R.id.VideoView)
    PLVideoTextureView VideoView;

    /**
     * Shared by both big-gift views. When either finishes, the head of mTempBigGiftList is moved
     * into whichever slot is free, checking the lower slot first. Nothing is taken while
     * mCloseAnim is set.
     */
    BigGiftView.OnBigGiftAnimationListener mBigGiftViewListener = new BigGiftView.OnBigGiftAnimationListener() {
        @Override
        public void onAnimationFinished(int whichPos) {

            if (!mCloseAnim && mTempBigGiftList != null && mTempBigGiftList.size() != 0) {
                ChatMsg liveChatMessage = mTempBigGiftList.get(0);
                if (!mBigGifViewBelow.isRunning()) {
                    fillBigGift(mBigGifViewBelow, liveChatMessage);
                    sendBigGiftAnim(mBigGifViewBelow, liveChatMessage);
                    // Removed only after the animation has started; if both slots are busy the
                    // message stays queued for the next finish callback.
                    mTempBigGiftList.remove(liveChatMessage);

                } else if (!mBigGiftViewAbove.isRunning()) {
                    fillBigGift(mBigGiftViewAbove, liveChatMessage);
                    sendBigGiftAnim(mBigGiftViewAbove, liveChatMessage);
                    mTempBigGiftList.remove(liveChatMessage);

                } else {
                    LogUtil.d("----gift still busy");
                }
            }


        }
    };

    /**
     * The view's mirror state is not read back, so this flag tracks it for the next toggle.
     */
    private boolean mirror;
    private EmotionInputDetector mDetector;
    private View inflatedView;
    /**
     * Set by showEndPanel and cleared only by reload. While set, a newly fetched play URL is not
     * started and rank results are not shown.
     */
    private boolean endPannelIsShow;
    private Button endPanelAttentionBtn;
    /**
     * Last visible-frame height handled, so possiblyResizeChildOfContent only changes the layout
     * when that height actually changes.
     */
    private int usableHeightPrevious;
    private long intoLiveRoomTime;
    private UrlSource currentUrlSource;
    /**
     * Set when a play-stopped chat message arrives and cleared when the player reports info code
     * 3, so a non-retry player error after the stream ended does not replace the rest message with
     * a timeout message.
     */
    private boolean streamingStop;

    /**
     * Ids of users the viewer follows. loadAndChangeAttention replaces the list, follow and
     * unfollow results edit it in place, and leaveRoom(true) writes it back through
     * LiveUtils.synAttentionIds.
     */
    private List<Integer> attentionList = new ArrayList<>();
    private SuiPaiGiftsPopuoWindow suiPaiGiftsPopuoWindow;

    /**
     * Special-gift messages waiting for the card or plane animation; animSuperGift takes the head
     * each time one of them ends.
     */
    private List<ChatMsg> superGiftList = new ArrayList<>();
    private CardReverseLayout cardReverseLayout;
    private PlaneFlyLayout planeFlyLayout;
    /**
     * Gift names allowed in this room; fillGiftPop keeps only those found in the full gift map.
     */
    private List<String> singleRoomGiftList;

    @Override
    public LiveComponent initComponent(@NonNull FragmentComponent component) {
        LiveComponent liveComponent = component.provideLiveComponent();
        liveComponent.inject(this);
        return liveComponent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so login events reach onLoginedEvent for
        // the fragment's whole life, even while it is paused.
        EventBus.getDefault().register(this);
        intoLiveRoomTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Whole minutes spent in the room using integer division: for example 150000 ms becomes
        // 150 s and then 2 minutes, and anything under 60 s reports 0.
        HashMap hashMap = new HashMap<>();
        hashMap.put("time", (System.currentTimeMillis() - intoLiveRoomTime) / 1000 / 60);
        Statistics.onEventWithMapValue("观看网红房间的分钟数", hashMap);
    }

    /**
     * After a login the room is joined again and the viewer's own info is fetched. This makes the
     * join result carry the logged-in user and refreshes the gift popup balance through
     * onGetMeUserInfoSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginedEvent(LoginedEvent loginedEvent) {
        LogUtil.d("---onLoginEvent");
        if (joinInRoomPresenter != null) {
            joinInRoomPresenter.joinInRoom(roomId);
            joinInRoomPresenter.getLiveUserInfo(0, 48);
        }


    }

    @Override
    public void init() {
        LogUtil.d("-------livingPlayingFragment init __________________________________________________________");
        // getInstance stored the room under this key; init would fail without it.
        RoomData roomData = (RoomData) getArguments().get(Constant.KEY_ROOMDATA);
        roomId = roomData.getRoomId();
        LogUtil.d("----222222livePlayingFragment r");
        // On devices reporting this brand, possiblyResizeChildOfContent leaves out the status-bar
        // height when sizing the layout above the keyboard.
        if (Build.BRAND.equals("samsung")) {
            Constant.CAN_MEASURE_BAR = false;
        }
        loadServerData();

        livePlayingPresenter.setMongBan(roomData.getCover());

        // May be null if nothing has been cached under this key; fillBigGift then shows only the
        // sender and skips the gift image and title.
        giftMap = (GiftMap) aCache.getAsObject("cateId");
        chatMsgAdapter = new ChatMsgAdapter(getActivity());
        chatListView.setLayoutManager(linearLayoutManager);
        // Makes the chat list fill from the bottom, so new messages appear next to the input area.
        linearLayoutManager.setStackFromEnd(true);
        chatListView.setHasFixedSize(true);
        chatListView.setAdapter(chatMsgAdapter);
        rankPopupWindow = new RankPopupWindow(getActivity());

        mBigGiftViewAbove.setOnBigGiftAnimationListener(mBigGiftViewListener);
        mBigGifViewBelow.setOnBigGiftAnimationListener(mBigGiftViewListener);
        qinuPlayerFactory = new QinuPlayerFactory();
        player = qinuPlayerFactory.generatePlayer(VideoView, 1);
        // Player errors and info codes drive the loading indicator, the cover image and the end
        // panel.
        player.setPlayerListener(new SimplePlayerListener() {
            @Override
            public void onError(boolean onRetry, int errorCode) {
                super.onError(onRetry, errorCode);

                // A retrying error only shows the loading indicator. A final error shows the
                // timeout end panel unless the streamer has already stopped.
                if (!onRetry) {
                    if (!streamingStop) {
                        showEndPanel("连接超时,请重试");
                    }

                } else {
                    showPlayerLoading();
                }

                LogUtil.e("----onSendError errorCode is " + errorCode);
            }

            @Override
            public void onInfo(int what) {
                super.onInfo(what);
                LogUtil.d("----player onInfo is " + what);
                // 701 shows the loading indicator and 702 hides it. 3 hides the cover and undoes
                // the alpha 0 set below or in leaveRoom(false), which makes the video visible
                // again.
                if (what == 701) {
                    showPlayerLoading();
                } else if (what == 702) {
                    hidePlayerLoading();
                } else if (what == 3) {
                    if (videoBg.getVisibility() == View.VISIBLE) {
                        videoBg.setVisibility(View.GONE);
                    }
                    streamingStop = false;
                    if (player.getVideoView().getAlpha() == 0.0f) {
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
                // The loading indicator and cover are removed once the stream is prepared, even if
                // info 702 never arrives.
                hidePlayerLoading();
            }
        });
        showPlayerLoading();
        // The video view starts transparent so the cover image shows until info code 3 arrives.
        player.getVideoView().setAlpha(0.0f);

        suiPaiGiftsPopuoWindow = new SuiPaiGiftsPopuoWindow(getActivity());
        // Gift taps in the popup go straight to the server; the result comes back in
        // onSendGiftSuccess or onSendGiftFail.
        suiPaiGiftsPopuoWindow.setGiftSendListener(new SuiPaiGiftsPopuoWindow.GiftSendListener() {
            @Override
            public void onSendGift(String name, int num) {
                giftPresenter.sendGift(roomId, name, num);
            }
        });


        liveStarInfoPopupWindow = new LiveStarInfoPopupWindow(getActivity());
        liveStarInfoPopupWindow.setUserInfoListener(new LiveStarInfoPopupWindow.UserInfoListener() {
            @Override
            public void onClickAttention() {
                // Both popup actions use the room owner's userId from the last join, so they
                // target the wrong user if pressed before any join success.
                followPresenter.follow(userId);
            }

            @Override
            public void onClickUnAttention() {
                followPresenter.unFollow(userId);
            }
        });

        MyGestureListener myGestureListener = new MyGestureListener();
        // One detector serves both the whole content view and the chat list, so flings and taps
        // over the chat have the same effect as elsewhere.
        final GestureDetector gestureDetector = new GestureDetector(getActivity(), myGestureListener);
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtil.d("-----contentView onTouch");
                return gestureDetector.onTouchEvent(event);

            }
        });

        RoomUIController roomUIController = new RoomUIController(this);
        // The controller receives this fragment as IRoomUI; the detector it returns is used by
        // hideKeyBoard and showInputBoard.
        mDetector = roomUIController.init();

        chatListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtil.d("----chatListView onTouch");
                return gestureDetector.onTouchEvent(event);
            }
        });
        fitLayout();


    }

    /**
     * 播放高级礼物动画
     */
    private void animSuperGift() {
        if (mCloseAnim) return;

        // Only when neither the card nor the plane view is inflated or running does the head of
        // the queue get played; otherwise the next animation-end callback tries again.
        if ((cardReverseLayout == null || cardReverseLayout != null && cardReverseLayout.isFinish())
                && (planeFlyLayout == null || planeFlyLayout != null && planeFlyLayout.isFinish())) {

            if (superGiftList.size() == 0) {
                return;
            } else {
                ChatMsg chatMsg = superGiftList.get(0);
                String giftName = chatMsg.getMsg().getName();
                // The head is sent to onReceiveSSR or onReceiveTicket, which start it because both
                // views are idle. A head with any other name is removed without being shown.
                if (giftName != null && giftName.equals("ssrcard")) {
                    onReceiveSSR(chatMsg);

                } else if (giftName != null && giftName.equals("ticket")) {
                    onReceiveTicket(chatMsg);
                }
                superGiftList.remove(chatMsg);
            }
        }

    }

    /**
     * Loads the followed-id list and then sets hasFollowed and the follow button from whether it
     * contains the room owner's userId.
     */
    private void loadAndChangeAttention() {
        @NonNull Func1<List<Integer>, Void> longFunc1 = new Func1<List<Integer>, Void>() {
            @Override
            public Void call(List<Integer> integers) {
                LogUtil.d("----attentionIdList is " + integers);
                // Replaces the list that follow results edit; a later follow or unfollow changes
                // this new list.
                attentionList = integers;
                if (attentionList != null && attentionList.contains(userId)) {
                    hasFollowed = true;
                    tvSubscribe.setVisibility(View.GONE);

                } else {
                    hasFollowed = false;
                    tvSubscribe.setVisibility(View.VISIBLE);
                    tvSubscribe.setText("关注");
                }
                return null;
            }
        };
        LiveUtils.getAttentionIdListAndChange(longFunc1);
    }

    /**
     * Adjusts the layout for system bars once from init. The top panel moves down by the
     * status-bar height, keyboard height changes are tracked on SDK 21+, and the player controls
     * are lifted above a virtual navigation bar.
     */
    public void fitLayout() {

        if (Build.VERSION.SDK_INT > 19) {
            statusBarHeight = StatusBarCompat.getStatusBarHeight(getActivity());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topPannel.getLayoutParams();
            if (params != null) {
                // Adds to the existing margin, so it relies on running once per view hierarchy.
                params.topMargin += statusBarHeight;
                topPannel.setLayoutParams(params);
            }
        }

        if (Build.VERSION.SDK_INT >= 21) {
            mGlobalListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    possiblyResizeChildOfContent();
                }
            };
            // The listener lives until the view tree goes; leaveRoom(true) only drops the field
            // reference.
            lyRoomPlayerAll.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalListener);
        }

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) suipaiPlayerController.getLayoutParams();
        marginLayoutParams.bottomMargin = UiUtil.getVirtualNaviBarHeight(getActivity());
        suipaiPlayerController.setLayoutParams(marginLayoutParams);
    }

    /**
     * Resizes the player container to the visible area when a large part of the screen is covered,
     * which is taken to mean the keyboard is open. Smaller changes restore full height.
     */
    private void possiblyResizeChildOfContent() {
        ViewGroup.LayoutParams mLayoutParams = lyRoomPlayerAll.getLayoutParams();
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = lyRoomPlayerAll.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Threshold is a quarter of the root height. Example: root 1920 and visible 1100 give
            // a difference of 820, which is more than 480, so the height becomes 1100, plus
            // statusBarHeight when CAN_MEASURE_BAR is set. A visible height of 1850 gives 70, so
            // the height stays 1920.
            if (Math.abs(heightDifference) > (usableHeightSansKeyboard / 4)) {
                if (Constant.CAN_MEASURE_BAR) {
                    mLayoutParams.height = usableHeightSansKeyboard - heightDifference + statusBarHeight;
                } else {
                    mLayoutParams.height = usableHeightSansKeyboard - heightDifference;

                }
            } else {
                mLayoutParams.height = usableHeightSansKeyboard;
            }
            lyRoomPlayerAll.setLayoutParams(mLayoutParams);
            usableHeightPrevious = usableHeightNow;

        }
    }

    /**
     * Visible frame height of the window; an open keyboard shrinks this frame.
     */
    private int computeUsableHeight() {
        Rect visibleFrame = new Rect();
        lyRoomPlayerAll.getWindowVisibleDisplayFrame(visibleFrame);
        return visibleFrame.bottom - visibleFrame.top;
    }


    /**
     * Starts every request for the current roomId in parallel. The results arrive in the callbacks
     * below in any order, and init and reload both call this.
     */
    private void loadServerData() {
        livePlayingPresenter.getPlayUrl(roomId, "flv");
        joinInRoomPresenter.joinInRoom(roomId);
        giftPresenter.getSingleRoomGift(roomId);
        onlinePersonPresenter.getOnlineCount(3L, roomId);
        roomRankPresenter.getRoomRank(roomId, 1, 5);

        chatRoomPresenter.getRoomRecentChatList(roomId);
        // The viewer's own info is only requested when logged in; onLoginedEvent covers a later
        // login.
        if (UserUtils.isLogin(getActivity())) {
            joinInRoomPresenter.getLiveUserInfo(0, 48);
        }
        initLikeFuction(roomId);


    }


    /**
     * The cover image is removed together with the loading indicator.
     */
    private void hidePlayerLoading() {
        hideView(linearLoading);
        if (videoBg.getVisibility() == View.VISIBLE) {
            videoBg.setVisibility(View.GONE);
        }
    }


    private void showPlayerLoading() {
        showView(linearLoading);
    }

    public void dispatchTouchEvent(MotionEvent event) {
    }

    /**
     * Returns true when the back press only closed the input. Returns false after leaving the
     * room, so the caller can go on with normal back handling.
     */
    public boolean onBackkeyUp() {

        LogUtil.e("---onBackEyUP isKeyBoardIsOpen is " + isKeyBoardOpen());
        if (isKeyBoardOpen()) {
            hideKeyBoard();
        } else {
            leaveRoom(true);
            return false;
        }

        return true;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    public int getLayoutRes() {

        return R.layout.live_playing_mobile;

    }


    public void releaseHeartWave() {
        likePresenter.releaseHeartWave();
    }

    /**
     * Stops playback and every animation and request for the current room. With exitWatch true,
     * the player, factory, like animations and subscriptions are also released and the attention
     * list is saved. With false, the player is kept but made transparent so reload can reuse it.
     */
    public void leaveRoom(boolean exitWatch) {
        LogUtil.d("----livePlayerFragment leaveRoom");
        // Cleared first so the next join success reconnects the chat socket.
        hasJoinInRoom = false;
        if (player != null) {
            player.stop();
        }
        // Stops queued big-gift and special-gift animations from starting after the room is left.
        mCloseAnim = true;
        if (liveStarInfoPopupWindow != null) {
            liveStarInfoPopupWindow.release();
        }
        if (chatMsgAdapter != null) {
            chatMsgAdapter.leaveRoom(true);
        }

        superGiftList.clear();

        releaseHeartWave();

        pauseLikeMananger();

        // Views not yet inflated are skipped, because clearAnim ignores null.
        clearAnim(mBigGiftViewAbove, mBigGifViewBelow, planeFlyLayout, cardReverseLayout);
        chatRoomPresenter.release(exitWatch);
        if (likePresenter != null) {
            likePresenter.releaseLike();
        }

        if (exitWatch) {
            if (compositeSubscription != null) {
                compositeSubscription.unsubscribe();
            }

            // Saves follow changes made in this room so other screens see them.
            LiveUtils.synAttentionIds(aCache, attentionList);


            if (heartview != null) {
                heartview.release();
            }

            likePresenter.release();
            if (likePresenter != null) {
                likePresenter.releaseLikeAnim();
            }

            if (player != null) {
                player.release();
            }
            if (qinuPlayerFactory != null) {
                qinuPlayerFactory.release();
            }

            // The fields are nulled after release, so the null checks elsewhere skip the player
            // from then on.
            qinuPlayerFactory = null;
            player = null;
            mBigGiftViewAbove.setOnBigGiftAnimationListener(null);
            mBigGifViewBelow.setOnBigGiftAnimationListener(null);

            mGlobalListener = null;
        } else {
            if (player != null) {
                View view = player.getVideoView();
                if (view == null) {
                    return;
                }

                view.setAlpha(0);
            }

            if (likePresenter != null) {
                likePresenter.releaseLike();
            }
        }
        // The data presenters are passed in a single call whichever branch ran; likePresenter and
        // chatRoomPresenter were released above.
        relasePresenter(giftPresenter, followPresenter, joinInRoomPresenter,
                livePlayingPresenter, onlinePersonPresenter, roomRankPresenter);


    }

    /**
     * Makes each non-null view INVISIBLE rather than GONE, so it keeps its layout space; null
     * entries are allowed for views not yet inflated.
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
     * Resets this fragment for another room: it empties the big-gift queue, hides the end panel,
     * shows the room UI again and, when a room is given, switches roomId and reloads everything.
     * With a null room only the UI reset happens and mCloseAnim stays as it was.
     */
    public void reload(RoomData slidingRoom) {
        showPlayerLoading();
        mTempBigGiftList.clear();
        endPannelIsShow = false;
        if (inflatedView != null) {
            inflatedView.setVisibility(View.GONE);
        }
        showView(topPannel, lyRoomPlayerAll);
        LogUtil.d("----reload RoomData is " + slidingRoom);
        if (slidingRoom != null) {
            mCloseAnim = false;
            // A player still playing at this point is stopped so the old stream does not continue
            // under the new room's cover.
            if (player != null && player.isPlaying()) {
                player.stop();
                LogUtil.e("-----------after release player still playing");
            }
            livePlayingPresenter.setMongBan(slidingRoom.getCover());
            roomId = slidingRoom.getRoomId();
            LogUtil.d("---reload roomId is " + slidingRoom.getRoomId());
            loadServerData();
        }
    }

    /**
     * Shows the room cover behind the video only if the bitmap is still usable and the view is
     * bound; the cover stays until info 3 or prepare hides it.
     */
    @Override
    public void loadMongBanBitmap(Bitmap bitmap) {
        LogUtil.d("----loadMongBanBitmap is " + bitmap);
        if (bitmap != null && videoBg != null) {
            if (!bitmap.isRecycled()) {
                videoBg.setVisibility(View.VISIBLE);
                videoBg.setImageBitmap(bitmap);
            }

        }
    }

    @OnClick({R.id.bt_send,
            R.id.bt_send_keyboard,
            R.id.ib_close,
            R.id.imageLiveCenter,
            R.id.img_msg_input_gifts,
            R.id.ib_live_msg_send,
            R.id.iv_mirror,
            R.id.imageCloseHandle,
            R.id.iv_share,
            R.id.tv_subscribe,
            R.id.room_head_panel,
            R.id.imagMoreRank,
            R.id.linear_rank
    })
    public void onClick(View view) {
        // One handler for all bound buttons; paired ids share a branch so the keyboard and normal
        // send buttons, and the close button and close handle, behave the same.
        switch (view.getId()) {


            case R.id.bt_send_keyboard:
            case R.id.bt_send:
                // Sending needs a login; otherwise the login screen opens and the typed text stays
                // in the field.
                if (!UserUtils.isLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    String chatContent = tvMsgInput.getText().toString();
                    if (TextUtils.isEmpty(chatContent)) {
                        ToastUtil.show("请输入内容");
                    } else {
                        // Both send buttons stay disabled until onSendMsgSuccess or onSendMsgFail
                        // re-enables them, which prevents duplicate sends.
                        btSend.setEnabled(false);
                        btSendKeyboard.setEnabled(false);
                        chatRoomPresenter.sendMsg(roomId, chatContent);
                        hideKeyBoard();
                    }
                }


                break;

            case R.id.ib_close:
            case R.id.imageCloseHandle:
                LogUtil.d("-----imageClose is clicked");
                // Full teardown before finishing, so the player and subscriptions are released
                // even though the activity is ending.
                leaveRoom(true);
                getActivity().finish();
                break;
            case R.id.ib_live_msg_send:
                Statistics.onEvent("点击评论按钮");
                // Hides the bottom action icons while the input board is open; hideKeyBoard shows
                // them again.
                hideView(imgMsgInputGifts, ivMirror, ivShare, ibLiveMsgSend);
                showInputBoard();


                break;

            case R.id.imagMoreRank:
            case R.id.linear_rank:
                Statistics.onEvent("点击网红页榜单按钮");
                Intent intent = new Intent(getActivity(), RankActivity.class);
                intent.putExtra(Constant.KEY_USERID, userId);
                intent.putExtra("key_roomId", roomId);
                startActivity(intent);
                break;
            case R.id.imageLiveCenter:
                if (UserUtils.isLogin(getActivity())) {
                    Intent intent1 = new Intent(getActivity(), LivePersonCenterActivity.class);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent1);
                }

                break;

            case R.id.img_msg_input_gifts:
                Statistics.onEvent("点击礼物按钮");
                // The popup holds whatever gift list and balances the room-gift and user-info
                // callbacks last set.
                suiPaiGiftsPopuoWindow.show(view);

                break;


            case R.id.iv_mirror:
                Statistics.onEvent("点击镜像按钮");
                // Flips the stored mirror flag and applies the new value to the video view.
                VideoView.setMirror(!mirror);
                mirror = !mirror;


                break;

            case R.id.iv_share:
                Statistics.onEvent("点击分享按钮");
                // The popup is built on the first tap. Every tap fills it from the fields that the
                // latest join success filled in.
                if (sharePopup == null) {
                    sharePopup = new SharePopup(getActivity());
                }
                sharePopup.setShareUrlBean(0, roomId, 1, 1);
                sharePopup.setAvater(avater);
                sharePopup.setDomain(domain);
                sharePopup.setmTitle(liveTitle);
                sharePopup.setRoomId(roomId);
                sharePopup.setUserName(userName);
                sharePopup.show(view);

                break;

            case R.id.room_head_panel:
                liveStarInfoPopupWindow.show(view);
                break;

            case R.id.tv_subscribe:

                // The follow button toggles on hasFollowed, which loadAndChangeAttention and the
                // follow results keep up to date.
                if (!UserUtils.isLogin(getActivity())) {
                    Intent intentLogin = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intentLogin);
                } else {
                    if (hasFollowed) {
                        followPresenter.unFollow(userId);
                    } else {
                        followPresenter.follow(userId);

                    }
                }

                break;

            default:
                break;


        }
    }

    /**
     * Requires the host activity to be LivePlayingActivity. The action icons are shown again, and
     * the follow button is then re-decided from hasFollowed, because showView made it visible
     * unconditionally.
     */
    public void hideKeyBoard() {
        LivePlayingActivity livePlayingActivity = (LivePlayingActivity) getActivity();
        livePlayingActivity.setFullScreen();
        keyBoardOpen = false;
        mDetector.hideAll();
        hideView(btSend, rlEditLayout, emotionLayout);
        showView(tvSubscribe, imgMsgInputGifts, ivMirror, ivShare, ibLiveMsgSend, linearRank);
        if (hasFollowed) {
            tvSubscribe.setVisibility(View.GONE);
        } else {
            tvSubscribe.setVisibility(View.VISIBLE);
            tvSubscribe.setText("关注");
        }
    }

    /**
     * The follow button and rank strip are hidden while typing, and the soft input is opened only
     * once RoomUIController has produced mDetector.
     */
    public void showInputBoard() {
        keyBoardOpen = true;
        showDanmuControl();
        hideView(tvSubscribe, linearRank);
        if (mDetector != null) {
            mDetector.showSoftInput();

        }


    }

    public boolean isKeyBoardOpen(){
        return keyBoardOpen;
    }

    private void showDanmuControl() {
        showView(btSend, rlEditLayout);
    }

    /**
     * Only the first play line is used. Within it, the URL whose rate level equals the default
     * becomes currentUrlSource and is started unless the end panel is already showing. An empty
     * line list does nothing and leaves the loading indicator visible.
     */
    @Override
    public void onGePlayUrlSuccess(PlayUrl playUrl) {
        LogUtil.d("---onGetPlay mLoadUrl success PlayUrl is " + playUrl);
        List<PlayUrl.PlayLinesBean> playLinesBeanList = playUrl.getPlayLines();
        if (playLinesBeanList == null || playLinesBeanList.size() <= 0) {
            return;
        }
        PlayUrl.PlayLinesBean playLinesBean = playLinesBeanList.get(0);
        List<PlayUrl.PlayLinesBean.UrlsBean> urlList = playLinesBean.getUrls();
        for (PlayUrl.PlayLinesBean.UrlsBean urlsBean : urlList) {
            if (urlsBean.getRateLevel() == playUrl.getDefaultRateLevel()) {
                UrlSource urlSource = new UrlSource(urlsBean.getUrl());
                currentUrlSource = urlSource;
                LogUtil.d("-----urlSource is " + currentUrlSource.getPath());
                if (!endPannelIsShow) {
                    player.start(urlSource);
                }
            }
        }


    }

    @Override
    public void onGePlayUrlFail(Throwable throwable) {
        LogUtil.e("----onGetPlayUrl Fail is " + throwable);
    }

    /**
     * Handles the join result. For an offline room the end panel is shown. For a live room the
     * header, share fields and chat presenter are filled, and the chat socket is opened on the
     * first join. Either way, userId becomes the room owner's id.
     */
    @Override
    public void onJoinInRoomSuccess(JoinInRoom joinInRoom) {
        userId = joinInRoom.getUserId();
        LogUtil.d("---onJoinInRoomSuccess is " + userId);
        if (joinInRoom.getIsLive() == 0) {
            //不是直播
            hidePlayerLoading();
            // The attention list from an earlier load decides whether the end panel offers a
            // follow button.
            hasFollowed = attentionList != null && attentionList.contains(userId);
            showEndPanel("主播休息啦");

        } else {
            chatMsgAdapter.setStarId(userId);

            liveTitle = joinInRoom.getLiveTitle();
            domain = joinInRoom.getDomain();
            avater = joinInRoom.getAvatar();
            userName = joinInRoom.getUserName();
            fanCount = joinInRoom.getFansCount();
            roomSubject.setText(joinInRoom.getUserName());
            joinInRoomPresenter.getLiveUserInfo(joinInRoom.getUserId(), 3);
            liveStarInfoPopupWindow.setLiveBeginTime(joinInRoom.getLiveBeginTime());
            AliImage.load(joinInRoom.getAvatar()).into(ivMaster);
            LogUtil.d("----watchcOUNT IS " + joinInRoom.getOnlineCount());
            tvWatchNum.setText("观看中 " + joinInRoom.getOnlineCount());

            // When the watch-count text is wider than the owner's name, the follow button is moved
            // to the right of the watch count with a 10 dp gap so the two do not overlap.
            int userNameLength = UiUtil.getMeasureWidth(roomSubject);
            int watchCountLength = UiUtil.getMeasureWidth(tvWatchNum);

            if (watchCountLength > userNameLength) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvSubscribe.getLayoutParams();
                layoutParams.leftMargin = DisplayUtil.dp2px(10);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_watch_num);
                tvSubscribe.setLayoutParams(layoutParams);
            }


            // The chat presenter needs the viewer's id, the room id and the gift map before
            // connecting.
            chatRoomPresenter.setMeId(joinInRoom.getLoginUserId());
            chatRoomPresenter.setRoomId(joinInRoom.getRoomId());
            chatRoomPresenter.setGiftMap(giftMap);
            LogUtil.d("-----hasJoinInRoom is " + hasJoinInRoom);
            if (!hasJoinInRoom) {
                chatRoomPresenter.connectWs();
            }

            hasJoinInRoom = true;
            // Sets hasFollowed from the stored attention list for this room owner.
            loadAndChangeAttention();
        }

    }

    @Override
    public void onJoinInRoomFail(Throwable joinInRoom) {
        LogUtil.e("----onJoinInroomFail is " + joinInRoom);
    }

    @Override
    public void onGetUserInfoSuccess(LiveUserInfo liveUserInfo) {
        LogUtil.d("----onGetUserIn InfoSuccess is " + liveUserInfo);
        liveStarInfoPopupWindow.fillUserInfo(liveUserInfo);
    }

    @Override
    public void onGetUserInfoFail(Throwable throwable) {

    }

    @Override
    public void onGetMeUserInfoSuccess(LiveUserInfo liveUserInfo) {
        // Updates the balances shown in the gift popup, which init creates.
        if (suiPaiGiftsPopuoWindow != null) {
            suiPaiGiftsPopuoWindow.updateGDGZ(liveUserInfo.getLeftGBeans(), liveUserInfo.getGscore());
        }
    }

    @Override
    public void getOnlineCountSuccess(String onlineCountInfo) {
        LogUtil.d("----onLineCount is " + onlineCountInfo);
        // Replaces the count from the join result with the latest polled value.
        tvWatchNum.setText("观看中 " + onlineCountInfo);
    }

    @Override
    public void getOnlineCountFail(Throwable throwable) {
        LogUtil.e("----getOnlineCount fail is " + throwable);
    }

    public void initLikeFuction(int roomId) {
        // Gives the like presenter the heart views and room; reload calls this again through
        // loadServerData for the new room.
        likePresenter.setLikeArgument(heartview, heartview.getHeartWaveView(), roomId);
    }

    public void pauseAnim() {
        if (heartview != null) {
            heartview.pauseHeartAnim();
        }
    }

    public void resumeAnim() {
        if (heartview != null) {
            heartview.startHeartAnim();
        }
    }

    public void resumeAquireLike(int roomId) {
        if (likePresenter != null) {
            likePresenter.resumeAquireLike(roomId);
        }
    }

    public void stopAquireLike() {
        if (likePresenter != null) {
            likePresenter.stopAquireLike();
        }
    }

    public void pauseLikeMananger() {
        if (likePresenter != null) {
            likePresenter.pauseLikeMananger();
        }
    }

    public void releaseLike() {
        if (likePresenter != null) {
            likePresenter.releaseLike();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        mFromHomeBack = true;
        Statistics.leavePage(PageType.wanghonglive, "网红直播", null);
        stopAquireLike();
    }

    /**
     * Enters the page statistics each time; like polling restarts only after a pause recorded by
     * onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.wanghonglive, "网红直播", null);
        if (mFromHomeBack) {
            resumeAquireLike(roomId);
            mFromHomeBack = false;
        }
    }


    /**
     * These getters expose bound views through IRoomUI; init passes this fragment to
     * RoomUIController.
     */
    @Override
    public View getEmojView() {
        return emotionLayout;
    }


    @Override
    public View getBindView() {
        return list;
    }

    @Override
    public EditText getInputView() {
        return tvMsgInput;
    }

    @Override
    public View getEmojButton() {
        return imgEmoji;
    }

    @Override
    public View getKeyboardView() {
        return lyKeyboard;
    }

    @Override
    public GridViewPager getGridViewPager() {
        return myviewpager;
    }

    @Override
    public View getHeadPannel() {
        return roomHeadPanel;
    }

    @Override
    public View getCloseView() {
        return ibClose;
    }

    @Override
    public void onSendGiftSuccess(SendGiftResult sendGiftResult) {
        // 0 means success and refreshes the popup balances from the result. The other cases only
        // show a toast or open a screen.
        switch (sendGiftResult.getResult()) {
            case 0:

                if (suiPaiGiftsPopuoWindow != null) {
                    suiPaiGiftsPopuoWindow.updateGDGZ(sendGiftResult.getGbeans(), sendGiftResult.getGscore());
                }
                Statistics.onEvent("送礼成功");
                break;

            //尚未登录
            case 140001:
                ToastUtil.show("请先登录");
                break;

            // For this result a gift named "guluqiu" opens the exchange screen, and any other gift
            // shows a balance toast and opens the purchase screen.
            case 230001:
                LogUtil.d("----sendResult giftName is " + sendGiftResult.getGiftName());
                if ("guluqiu".equals(sendGiftResult.getGiftName())){
                    Intent intent = new Intent(getActivity(), GFChangeActivity.class);
                    startActivity(intent);

                }else {
                    ToastUtil.show("您的余额不足");
                    Intent intent = new Intent(getActivity(), GDBuyActivity.class);
                    startActivity(intent);
                }


                break;


            case 150001:
            case 100007:
            case 100008:
                ToastUtil.show("送礼失败");
                break;

            case 100009:
                ToastUtil.show("该礼物库存不足");
                break;

            default:
                break;
        }
    }

    @Override
    public void onSendGiftFail(Throwable throwable) {
        ToastUtil.show("礼物赠送失败,请重试");
    }

    /**
     * Keeps the room's allowed gift names and fills the gift popup. It uses the cached full gift
     * map when present, and otherwise fetches all gifts and builds a name-keyed map. The fetched
     * map is only used for the popup; the giftMap field and cache are left unchanged.
     */
    @Override
    public void onGetRoomGiftSuccess(List<String> giftList) {
        LogUtil.d("--12111--onGetRoomGiftSuccess is " + giftList);
        singleRoomGiftList = giftList;
        GiftMap giftMapBean = (GiftMap) aCache.getAsObject("cateId");
        if (giftMapBean != null && giftMapBean.getGiftMap() != null) {
            fillGiftPop(giftMapBean);
        } else {
            LogUtil.e("------giftMapBean null ");
            // retryWhen resubscribes on error as RetryWithDelay directs; the subscription is kept
            // in compositeSubscription so leaveRoom(true) can cancel it.
            Subscription allGiftSubscription = giftUserCase.getAllGift().retryWhen(new RetryWithDelay(3, 1000)).
                    compose(new RxCommonTransformer<List<SingleGift>>())
                    .subscribe(new SimpleSubscriber<List<SingleGift>>() {
                        @Override
                        public void onNext(List<SingleGift> singleGifts) {
                            super.onNext(singleGifts);
                            GiftMap giftMapBean = new GiftMap();
                            McHashMap<String, SingleGift> giftMap = new McHashMap<>();
                            for (SingleGift singleGift : singleGifts) {
                                giftMap.put(singleGift.getName(), singleGift);
                            }
                            giftMapBean.setGiftMap(giftMap);
                            fillGiftPop(giftMapBean);
                        }
                    });

            if (compositeSubscription == null) {
                compositeSubscription = new CompositeSubscription();
            }
            compositeSubscription.add(allGiftSubscription);

        }

        LogUtil.d("------allGiftMap is " + giftMapBean);
    }

    /**
     * Builds the popup list in the room's own name order and marks "meng" as selected. index
     * counts only names found in the map. For example, room names [a, meng, x] with x missing give
     * list [a, meng] and mengIndex 1. When "meng" is absent, mengIndex stays -1.
     */
    private void fillGiftPop(GiftMap giftMapBean) {
        Map<String, SingleGift> giftMap = giftMapBean.getGiftMap();

        List<SingleGift> roomGiftList = new ArrayList<>();
        int index = -1;
        int mengIndex = -1;
        if (singleRoomGiftList != null) {
            for (String giftName : singleRoomGiftList) {
                if (giftMap.containsKey(giftName)) {
                    index++;
                    if (giftName.equals("meng")) {
                        SingleGift singleGift = giftMap.get(giftName);
                        singleGift.setSelect(true);
                        roomGiftList.add(singleGift);
                        mengIndex = index;
                    } else {
                        roomGiftList.add(giftMap.get(giftName));
                    }
                }
            }
        }

        suiPaiGiftsPopuoWindow.setItem(roomGiftList, mengIndex);

    }

    @Override
    public void onGetRoomGiftFail(Throwable throwable) {
        LogUtil.d("---onGetRoomGiftGail is " + throwable);
    }

    @Override
    public void onSendMsgSuccess(SendMsgResult sendMsgResult) {

        // On 0 the sent text is echoed into the chat locally; the other codes only show a toast
        // and leave the input text in place.
        switch (sendMsgResult.getResult()) {
            case 0:
                Statistics.onEvent("聊天发送成功");
                LogUtil.d("---onSendMsgSuccess is " + sendMsgResult);
                ChatMsg chatMsg = new ChatMsg();
                chatMsg.setType("chat");
                ChatMsg.MsgBean msgBean = new ChatMsg.MsgBean();
                // Reads the text still in the input, which is cleared just below; a change to the
                // input between send and result would be echoed instead.
                msgBean.setContent(tvMsgInput.getText().toString());
                ChatMsg.MsgBean.UserBean userBean = new ChatMsg.MsgBean.UserBean();
                userBean.setUserGrade(sendMsgResult.getUserGrade());
                userBean.setUserId(sendMsgResult.getUserId());
                userBean.setUserName(sendMsgResult.getUserName());
                msgBean.setUser(userBean);
                chatMsg.setMsg(msgBean);
                tvMsgInput.setText("");
                scrollToChatBottom(chatMsg);
                break;

            case 120001:
                ToastUtil.show("聊天内容不能为空");
                break;

            case 120002:
                ToastUtil.show("聊天内容输入过长");
                break;

            case 140001:
                ToastUtil.show("用户未登陆");
                break;

            default:
                break;
        }

        // Re-enabled for every result code, undoing the disable done in onClick.
        btSend.setEnabled(true);
        btSendKeyboard.setEnabled(true);
    }


    /**
     * Inserts a message and follows it only when the list was already at the bottom; otherwise it
     * scrolls by 25 dp so a reader higher up is not pulled down. Example: with 10 items and item 9
     * last visible, 9 >= 9, so it scrolls to position 10, the new message.
     */
    private void scrollToChatBottom(ChatMsg chatMsg) {
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = chatMsgAdapter.getItemCount();
        chatMsgAdapter.insertDate(chatMsg);
        if (lastVisibleItemPosition >= totalItemCount - 1) {
            linearLayoutManager.scrollToPositionWithOffset(totalItemCount, 0);
        } else {
            chatListView.scrollBy(0, DisplayUtil.dp2px(25));
        }
    }

    @Override
    public void onSendMsgFail(Throwable throwable) {
        LogUtil.e("---onSendMsgFail is " + throwable);
        ToastUtil.show("消息发送失败,请重试");
        btSend.setEnabled(true);
        btSendKeyboard.setEnabled(true);
    }

    @Override
    public void onPollCommonMsg(ChatMsg chatMsg) {
        scrollToChatBottom(chatMsg);
    }

    @Override
    public void onReceivePlayStartMsg(ChatMsg chatMsg) {
    }

    /**
     * Marks the stream as stopped before stopping the player, so the error that follows does not
     * show the timeout panel and no further gift animations start.
     */
    @Override
    public void onReceivePlayStopedMsg(ChatMsg chatMsg) {
        streamingStop = true;
        mCloseAnim = true;
        if (player != null) {
            player.stop();
        }
        hidePlayerLoading();
        showEndPanel("主播休息啦");

    }

    /**
     * Shows the end panel with the given message and hides the room UI. The ViewStub can be
     * inflated only once, so the inflated view is kept and reused on later calls, and the follow
     * button is looked up again after the reset to null.
     */
    private void showEndPanel(String endTipDes) {
        endPannelIsShow = true;
        endPanelAttentionBtn = null;
        hideView(topPannel, linearRank, lyRoomPlayerAll);
        if (inflatedView == null) {
            inflatedView = endPannel.inflate();
            endPanelAttentionBtn = (Button) inflatedView.findViewById(R.id.btnAttentionclose);
        }

        if (endPanelAttentionBtn == null) {
            endPanelAttentionBtn = (Button) inflatedView.findViewById(R.id.btnAttentionclose);
        }

        // The follow button is hidden for an owner already followed; its label changes on follow
        // results through endPanelAttentionBtn.
        if (hasFollowed) {
            endPanelAttentionBtn.setVisibility(View.GONE);
        } else {
            endPanelAttentionBtn.setVisibility(View.VISIBLE);
            endPanelAttentionBtn.setText("关注");
        }

        TextView tvEndTip = (TextView) inflatedView.findViewById(R.id.tvEndTip);
        tvEndTip.setText(endTipDes);

        Button btnBack = (Button) inflatedView.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveRoom(true);
                getActivity().finish();
            }
        });
        inflatedView.setVisibility(View.VISIBLE);


        // Listeners are set again on each call, replacing the previous ones, so only one handler
        // is active.
        endPanelAttentionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtils.isLogin(getActivity())) {
                    Intent intentLogin = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intentLogin);
                } else {
                    if (hasFollowed) {
                        followPresenter.unFollow(userId);
                    } else {
                        followPresenter.follow(userId);

                    }
                }

            }
        });
    }


    /**
     * Fills a slot from the cached gift map and the message's sender. An unknown gift name or a
     * missing map leaves the old image and title in the view, while the sender name, grade and
     * avatar are always updated.
     */
    private void fillBigGift(BigGiftView bigGiftView, ChatMsg liveChatMessage) {
        Map<String, SingleGift> allGift = giftMap != null ? giftMap.getGiftMap() : null;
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

    private void sendBigGiftAnim(BigGiftView bigGiftView, ChatMsg liveChatMessage) {

        bigGiftView.startAnimate(liveChatMessage.getMsg().getNumber());

    }

    /**
     * Plays a big gift in the lower slot if it is free, else the upper slot, else queues it. The
     * room rank is then refreshed because the gift may change it. Nothing happens while mCloseAnim
     * is set.
     */
    @Override
    public void onReceiveBigGift(ChatMsg chatMsg) {

        if (!mCloseAnim) {
            if (!mBigGifViewBelow.isRunning()) {
                fillBigGift(mBigGifViewBelow, chatMsg);
                sendBigGiftAnim(mBigGifViewBelow, chatMsg);

            } else if (!mBigGiftViewAbove.isRunning()) {
                fillBigGift(mBigGiftViewAbove, chatMsg);
                sendBigGiftAnim(mBigGiftViewAbove, chatMsg);

            } else {
                addToGiftBigInfoList(chatMsg);
            }
            roomRankPresenter.getRoomRank(roomId, 1, 5);
        }

    }

    /**
     * Inflates the card view from its stub on first use and sets its end listener to drain
     * superGiftList.
     */
    @Override
    public void onReceiveSSR(ChatMsg chatMsg) {
        if (cardReverseLayout == null) {
            cardReverseLayout = (CardReverseLayout) cardViewStub.inflate().findViewById(R.id.cardReverseLayout);
            cardReverseLayout.setiCardAnimListener(new ISuperGiftAnimListener() {
                @Override
                public void onSuperGiftAnimEnd() {
                    animSuperGift();
                }
            });
        }

        // Plays now only when neither special animation is running; otherwise queues. With
        // mCloseAnim set, an idle call drops the message rather than queueing it.
        if (cardReverseLayout.isFinish() && (planeFlyLayout == null || planeFlyLayout != null && planeFlyLayout.isFinish())) {
            if (!mCloseAnim) {
                cardReverseLayout.startAnim();
            }
        } else {
            if (superGiftList == null) {
                superGiftList = new ArrayList<>();
            }
            superGiftList.add(chatMsg);
        }
    }

    /**
     * Works like onReceiveSSR for the plane view: lazy inflation, then play or queue.
     */
    @Override
    public void onReceiveTicket(ChatMsg chatMsg) {
        if (planeFlyLayout == null) {
            planeFlyLayout = (PlaneFlyLayout) planeViewStub.inflate().findViewById(R.id.planeFlyLayout);
            planeFlyLayout.setiPlaneAnimListener(new ISuperGiftAnimListener() {
                @Override
                public void onSuperGiftAnimEnd() {
                    animSuperGift();
                }
            });
        }


        if ((cardReverseLayout == null || (cardReverseLayout != null && cardReverseLayout.isFinish())) && planeFlyLayout.isFinish()) {
            if (!mCloseAnim) {
                planeFlyLayout.startAnim();
            }

        } else {
            if (superGiftList == null) {
                superGiftList = new ArrayList<>();
            }
            superGiftList.add(chatMsg);
        }
    }

    @Override
    public void onGetChatList(RecentChatList recentChatList) {
        if (recentChatList != null && recentChatList.getMsgs() != null) {
            // Recent messages are added as a batch; a null list or message list is ignored.
            chatMsgAdapter.addData(recentChatList.getMsgs());
        }
    }


    private void addToGiftBigInfoList(ChatMsg liveChatMessage) {
        // The viewer's own gifts jump the queue so they are played next.
        if (liveChatMessage.isSendSelf()) {
            mTempBigGiftList.add(0, liveChatMessage);
        } else {
            mTempBigGiftList.add(liveChatMessage);

        }
    }

    /**
     * Shows the rank strip and top list only when the list is non-empty and the end panel is
     * hidden. The adapter is reused but cleared and refilled, and the rank controls are enabled
     * again in every case.
     */
    @Override
    public void onGetRoomRankDailySuccess(RoomRank roomRank) {
        LogUtil.d("----onGetRoomRank success is " + roomRank);
        List<RoomRank.RankListBean> rankListBeanList = roomRank.getRankList();
        if (rankListBeanList != null && rankListBeanList.size() > 0 && !endPannelIsShow) {
            showRank = true;
            int size = rankListBeanList.size();
            rankPopupWindow.fillData(rankListBeanList);
            linearRank.setVisibility(View.VISIBLE);

            if (topAdapter == null) {
                topAdapter = new RankTopAdapter(getActivity());
            }
            topAdapter.clear();
            topAdapter.setOnItemClickListener(new Func0<Void>() {
                @Override
                public Void call() {
                    LogUtil.d("------into RankActivity ");
                    RankActivity.startRankActvitiy(getActivity(), roomId);
                    return null;
                }
            });

            // This local manager is separate from the injected chat list manager and gives the top
            // list a horizontal layout.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycleViewrankTop.setLayoutManager(linearLayoutManager);
            topAdapter.addData(roomRank.getRankList());
            recycleViewrankTop.setAdapter(topAdapter);
        }

        linearRank.setEnabled(true);
        imagMoreRank.setEnabled(true);

    }

    @Override
    public void onGetRoomRankDailyFail(Throwable throwable) {
        LogUtil.e("---onGetRoomRankDailyFail is " + throwable);
        linearRank.setEnabled(true);
        imagMoreRank.setEnabled(true);
    }

    /**
     * Updates the local state without refetching: fan count +1, owner id added to attentionList,
     * follow button hidden, end-panel label changed if the panel exists.
     */
    @Override
    public void onFollowSuccess(AttentionResult attentionResult) {
        fanCount++;
        hasFollowed = true;
        if (endPanelAttentionBtn != null) {
            endPanelAttentionBtn.setText("已关注");
        }

        attentionList.add(userId);
        liveStarInfoPopupWindow.updateAttentionStatus(fanCount, true);
        tvSubscribe.setVisibility(View.GONE);
    }

    @Override
    public void onFollowFail(Throwable throwable) {
        LogUtil.e("onFollowFail is " + throwable);
        ToastUtil.show("关注失败");
    }

    @Override
    public void onUnFollowSuccess(AttentionResult attentionResult) {
        fanCount--;
        hasFollowed = false;
        ToastUtil.show("取消关注成功");
        // Removes by index found with indexOf, because remove(int) on an Integer list would treat
        // userId as a position rather than a value.
        if (attentionList.contains(userId)) {
            attentionList.remove(attentionList.indexOf(userId));
        } else {
            LogUtil.e("----attentionList not contain userId");
        }

        liveStarInfoPopupWindow.updateAttentionStatus(fanCount, false);
        tvSubscribe.setVisibility(View.VISIBLE);
        tvSubscribe.setText("关注");

        if (endPanelAttentionBtn != null) {
            endPanelAttentionBtn.setText("关注");
        }

    }

    @Override
    public void onUnFollowFail(Throwable throwable) {
        LogUtil.e("----unFollowFail is " + throwable);
        ToastUtil.show("取消关注失败");
    }


    /**
     * Left and right flings over the content or chat hide or restore the player controls, and a
     * single tap closes the input board.
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the down event, so the detector keeps getting the rest of the
            // gesture through the touch listeners.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            float dx = e2.getX() - e1.getX();
            float dy = e2.getY() - e1.getY();

            // Horizontal distance only decides the case. A fling more than 150 px left (say dx
            // -200) hides the controls, stops gift animations and shows the close handle. More
            // than 150 px right restores them. Anything between does nothing.
            if (dx < -150) {
                suipaiPlayerController.setVisibility(View.INVISIBLE);

                mCloseAnim = true;
                imageCloseHandle.setVisibility(View.VISIBLE);


            } else if (dx > 150) {
                mCloseAnim = false;
                suipaiPlayerController.setVisibility(View.VISIBLE);
                imageCloseHandle.setVisibility(View.GONE);
            }

            return super.onFling(e1, e2, velocityX, velocityY);
        }


        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            LogUtil.d("---111--onSingleTap ");
            // Any single tap closes the input and keyboard, even when it is not open.
            hideKeyBoard();
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }
}
