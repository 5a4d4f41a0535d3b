/*
 * Plays back a recorded stream whose URL, room, video, host and title arrive as intent extras, and
 * surrounds the video with the host's info, a short rank list, follow controls and a seek bar. The
 * init method starts the player, fits the layout around the system bars and keyboard, fires the
 * server requests, and loads the cached ids of followed users; results come back through the view
 * interfaces the activity implements. The follow state is kept in hasFollowed and attentionList,
 * which the follow callbacks, the end panel and finish all read. Every exit path goes through
 * leaveRoom(true), which stops and releases the player, writes attentionList back to the cache and
 * releases the presenters.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import cn.peltevan.common.util.UiUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.ActivityComponent;
import cn.peltevan.gacha.gquan.event.AttentionEvent;
import cn.peltevan.gacha.gquan.util.LevelHelper;
import cn.peltevan.gacha.gquan.widget.LiveCommonDialog;
import cn.peltevan.gacha.gululive.adapter.RankTopAdapter;
import cn.peltevan.gacha.gululive.base.BaseDaggerActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.components.VideoPlayBackHelper;
import cn.peltevan.gacha.gululive.presenters.FollowPresenter;
import cn.peltevan.gacha.gululive.presenters.LivingStatusPresenter;
import cn.peltevan.gacha.gululive.presenters.PlayBackVideoDetailPresenter;
import cn.peltevan.gacha.gululive.presenters.RoomRankPresenter;
import cn.peltevan.gacha.gululive.presenters.UserInfoPresenter;
import cn.peltevan.gacha.gululive.rx.SimpleSubscriber;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.gacha.gululive.utils.RxRunnable;
import cn.peltevan.gacha.gululive.utils.StatusBarCompat;
import cn.peltevan.gacha.gululive.view.ILiveStatus;
import cn.peltevan.gacha.gululive.view.interfaces.FollowView;
import cn.peltevan.gacha.gululive.view.interfaces.IUerInfoView;
import cn.peltevan.gacha.gululive.view.interfaces.IVideoPlayProgress;
import cn.peltevan.gacha.gululive.view.interfaces.OnLineCountView;
import cn.peltevan.gacha.gululive.view.interfaces.PlaybackVideoView;
import cn.peltevan.gacha.gululive.view.interfaces.RoomRankView;
import cn.peltevan.gacha.gululive.view.popup.LiveStarInfoPopupWindow;
import cn.peltevan.gacha.gululive.view.popup.RankPopupWindow;
import cn.peltevan.gacha.gululive.view.popup.SharePopup;
import cn.peltevan.gacha.gululive.view.widgets.BigGiftView;
import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.gululive.view.widgets.GiftSuper;
import cn.peltevan.gacha.gululive.view.widgets.ResizeLayout;
import cn.peltevan.gacha.gululive.view.widgets.gridpager.GridViewPager;
import cn.peltevan.gacha.module.login.LoginActivity;
import cn.peltevan.gacha.util.cache.CacheHelper;

import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.entity.AttentionResult;
import com.peltevan.basedomain.entity.AttentionUserList;
import com.peltevan.basedomain.entity.LiveUserInfo;
import com.peltevan.basedomain.entity.LivingStatus;
import com.peltevan.basedomain.entity.PlaybackVideo;
import com.peltevan.basedomain.entity.RoomRank;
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

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * The activity is the view for six injected presenters and helpers; each callback below updates
 * the screen from one server or player result.
 */
public class LivePlayBackActivity extends BaseDaggerActivity<LiveComponent> implements
        IUerInfoView, IVideoPlayProgress, OnLineCountView, FollowView, RoomRankView,
        PlaybackVideoView, ILiveStatus {

    @Inject
    PlayBackVideoDetailPresenter playBackVideoDetailPresenter;
    @Inject
    VideoPlayBackHelper videoPlayBackHelper;
    @Inject
    RoomRankPresenter roomRankPresenter;
    @Inject
    UserInfoPresenter userInfoPresenter;
    @Inject
    FollowPresenter followPresenter;
    @Inject
    ACache aCache;

    @Inject
    LivingStatusPresenter livingStatusPresenter;

    /**
     * Length of the video in milliseconds, set in onPrepared; it stays 0 until then, and onTick
     * skips the seek bar update while it is 0.
     */
    private long totalDuration;
    private int videoId;
    private int roomId;
    private int userId;
    private String liveTitle;
    @BindView(R.id.chat_list_view)
    RecyclerView chatListView;
    @BindView(R.id.list)
    ResizeLayout list;
    @BindView(R.id.bigGiftAbove)
    BigGiftView bigGiftAbove;
    @BindView(R.id.bigGiftBelow)
    BigGiftView bigGiftBelow;
    @BindView(R.id.supergift)
    GiftSuper supergift;
    @BindView(R.id.emotion_layout)
    RelativeLayout emotionLayout;
    @BindView(R.id.tv_msg_input)
    EditText tvMsgInput;
    @BindView(R.id.img_emoji)
    ImageView imgEmoji;
    @BindView(R.id.img_msg_input_gifts)
    ImageView imgMsgInputGifts;
    @BindView(R.id.ib_live_msg_send)
    ImageView ibLiveMsgSend;
    @BindView(R.id.rl_edit_layout)
    RelativeLayout rlEditLayout;
    @BindView(R.id.tv_watch_num)
    TextView tvWatchNum;
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.bt_send_keyboard)
    Button btSendKeyboard;
    @BindView(R.id.rela_bottom_keyboard)
    RelativeLayout relaBottomKeyboard;
    @BindView(R.id.room_subject)
    TextView roomSubject;
    @BindView(R.id.room_head_panel)
    RelativeLayout roomHeadPanel;
    @BindView(R.id.iv_master)
    CircleImageView ivMaster;
    @BindView(R.id.rl_camera_live)
    RelativeLayout rlCameraLive;
    @BindView(R.id.iv_mirror)
    ImageView ivMirror;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.bt_send)
    Button btSend;
    @BindView(R.id.ly_keyboard)
    TextView lyKeyboard;
    @BindView(R.id.ly_room_player_all)
    LinearLayout lyRoomPlayerAll;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.top_pannel)
    RelativeLayout topPannel;
    @BindView(R.id.suipai_player_controller)
    RelativeLayout suipaiPlayerController;
    @BindView(R.id.imagviewPlayToggle)
    ImageView imagviewPlayToggle;
    @BindView(R.id.seekbarPlay)
    SeekBar seekbarPlay;
    @BindView(R.id.imagePlayHandle)
    ImageView imagePlayHandle;
    @BindView(R.id.alayout_qn)
    AspectLayout alayoutQn;
    @BindView(R.id.VideoView)
    PLVideoTextureView VideoView;
    @BindView(R.id.video_bg)
    ImageView videoBg;
    @BindView(R.id.linearLoading)
    LinearLayout linearLoading;
    @BindView(R.id.recycleViewrankTop)
    RecyclerView recycleViewrankTop;
    @BindView(R.id.imageviewRankSign)
    ImageView imageviewRankSign;
    @BindView(R.id.linear_rank)
    LinearLayout linearRank;
    @BindView(R.id.myviewpager)
    GridViewPager myviewpager;
    @BindView(R.id.imagMoreRank)
    ImageView imagMoreRank;
    @BindView(R.id.endPannel)
    ViewStub endPannel;

    /**
     * Created on the first non-empty rank result and reused afterwards, being cleared before each
     * refill.
     */
    private RankTopAdapter topAdapter;
    private QinuPlayerFactory qinuPlayerFactory;

    private String playUrl;
    /**
     * The layout inflated from the endPannel stub; stays null until the first showEndPanel call.
     */
    private View inflatedView;
    private Button endPanelAttentionBtn;
    @BindView(R.id.tvTotalProgress)
    TextView tvTotalProgress;
    @BindView(R.id.tvCurrentProgress)
    TextView tvCurrentProgress;

    private RankPopupWindow rankPopupWindow;
    /**
     * Registered in fitLayout only on Lollipop and later, and set to null in leaveRoom(true).
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalListener;
    /**
     * Stays 0 on KitKat and below, because fitLayout reads it only on newer versions.
     */
    private int statusBarHeight;
    private SharePopup sharePopWindow;
    private long intoRoomTime;
    /**
     * True when the host is in attentionList or a follow succeeded; it decides the end panel's
     * button and the result code set in finish.
     */
    private boolean hasFollowed;
    private LiveStarInfoPopupWindow liveStarInfoPopupWindow;
    /**
     * Set while the user holds the seek bar thumb, so onTick does not move the thumb under the
     * finger.
     */
    public boolean onDrag;
    /**
     * Replaced by the cached list when it loads, then changed by follow and unfollow successes and
     * written back to the cache on leaving.
     */
    private List<Integer> attentionList = new ArrayList<>();

    private String TIME_FORMAT_WITHOUT_HOUR = "%02d:%02d";
    /**
     * When true, a final player error does not open the end panel; the first-frame info code sets
     * it back to false.
     */
    private boolean streamingStop;
    /**
     * Set once the end panel is shown, so a late rank result no longer fills the hidden rank
     * strip.
     */
    private boolean endPannelIsShow;
    /**
     * Current mirror state; each tap on the mirror icon passes its inverse to the player and then
     * flips it.
     */
    private boolean toMirror;
    private LiveCommonDialog mLiveOnLiveCommonDialog;
    private LiveUserInfo liveUserInfo;
    private Player player;

    @NonNull
    @Override
    public LiveComponent initComponent(@NonNull ActivityComponent appComponent) {
        // Field injection happens here, so every @Inject presenter is null until this has run.
        LiveComponent liveComponent = appComponent.provideLiveComponent();
        liveComponent.inject(this);
        return liveComponent;
    }

    private void initView() {

        // The bar runs from 0 to 1000, so one unit is a tenth of a percent of the video; onTick
        // maps positions to this range.
        seekbarPlay.setMax(1000);
        seekbarPlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                onDrag = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (player != null) {
                    // Integer division drops the last digit of the progress, so seeks land on
                    // whole percents: progress 537 gives 53, and for a 200000 ms video (53 *
                    // 200000) / 100 = 106000 ms.
                    player.seekTo((int) (seekBar.getProgress() / 10 * player.getDuration()) / 100);
                }
                onDrag = false;
            }
        });
    }

    /**
     * The extra keys here must match the ones init reads; any value left out there comes back as
     * -1 or null.
     */
    public static void jumpToHisPlayBackActivity(Context context, int roomId, int videoId, int userId, String liveTitle, String playUrl) {
        Intent intent = new Intent(context, LivePlayBackActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("key_roomId", roomId);
        intent.putExtra(Constant.KEY_USERID, userId);
        intent.putExtra(Constant.KEY_LIVETITLE, liveTitle);
        intent.putExtra("key_playurl", playUrl);
        context.startActivity(intent);
    }

    /**
     * Same extras as jumpToHisPlayBackActivity, started with request code REQUEST_PLAYBACK; the
     * result code is set in finish.
     */
    public static void jumpToHisPlayBackActivityWithResult(Activity context, int roomId, int videoId, int userId, String liveTitle, String playUrl) {
        Intent intent = new Intent(context, LivePlayBackActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("key_roomId", roomId);
        intent.putExtra(Constant.KEY_USERID, userId);
        intent.putExtra(Constant.KEY_LIVETITLE, liveTitle);
        intent.putExtra("key_playurl", playUrl);
        context.startActivityForResult(intent, Constant.REQUEST_PLAYBACK);
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // On versions above KitKat the status and navigation bars become translucent and the
        // content is drawn under them, which fitLayout then makes up for with margins.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            decorView.setFitsSystemWindows(true);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        StatusBarCompat.adapter4StatusBar(this, Color.parseColor("#bdbdbd"));
        // Keeps the screen on for as long as the activity window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        // Missing extras fall back to -1 for the ids and to null for the URL and title, and these
        // values are then sent to the presenters as they are.
        videoId = intent.getIntExtra("videoId", -1);
        roomId = intent.getIntExtra("key_roomId", -1);
        userId = intent.getIntExtra(Constant.KEY_USERID, -1);
        playUrl = intent.getStringExtra("key_playurl");
        liveTitle = intent.getStringExtra(Constant.KEY_LIVETITLE);

        LogUtil.d("1111111-----playUrl is " + playUrl);

        qinuPlayerFactory = new QinuPlayerFactory();
        player = qinuPlayerFactory.generatePlayer(VideoView, 1);

        player.setPlayerListener(new SimplePlayerListener() {

            @Override
            public void onError(boolean onRetry, int errorCode) {
                super.onError(onRetry, errorCode);
                // With no retry left the end panel offers the way out, unless streamingStop is
                // set; while the player retries, the loading view is shown instead.
                if (onRetry == false) {
                    //如果视频停止推流，那么就不显示错误的dialog
                    if (!streamingStop) {
                        showEndPanel("连接超时,请重试", null);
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
                if (what == 701) { // 缓冲,即直播中途卡了,loading的显示应该在此处
                    showPlayerLoading();
                } else if (what == 702) { //缓冲完成,即直播中途恢复了
                    hidePlayerLoading();
                } else if (what == 3) {
                    if (videoBg.getVisibility() == View.VISIBLE) {
                        videoBg.setVisibility(View.GONE);
                    }
                    //推流恢复了，不停止
                    streamingStop = false;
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

                // The duration is read once here, and every later tick and seek uses this value:
                // 200000 ms shows as the total of 200 seconds after the slash.
                totalDuration = player.getDuration();
                tvTotalProgress.setText("/ " + LiveUtils.getTime(totalDuration / 1000));
                LogUtil.d("-----player getDuration is " + player.getDuration());
                hidePlayerLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                LogUtil.d("-----player OnComplete");
                onPlayComplete();
            }
        });
        showPlayerLoading();
        // The video view starts transparent, so nothing shows until the player reports info code 3
        // and the alpha goes back to 1.
        player.getVideoView().setAlpha(0);
        player.start(new UrlSource(playUrl));

        fitLayout();

        initView();
        CacheHelper cacheHelper = new CacheHelper();

        liveStarInfoPopupWindow = new LiveStarInfoPopupWindow(this);
        liveStarInfoPopupWindow.setUserInfoListener(new LiveStarInfoPopupWindow.UserInfoListener() {
            @Override
            public void onClickAttention() {
                // Both popup actions act on the host given by the userId extra, and their results
                // come back through onFollowSuccess or onUnFollowSuccess.
                followPresenter.follow(userId);
            }

            @Override
            public void onClickUnAttention() {
                followPresenter.unFollow(userId);
            }
        });
        rankPopupWindow = new RankPopupWindow(this);

        // The server requests go out before the cached follow list has loaded, so their results
        // can arrive in either order.
        loadServerData();

        //读取本地文件中存储的所有的关注过用户的id
        cacheHelper.loadLocalCache("attentionIds", new SimpleSubscriber() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                // Anything that is not an AttentionUserList is ignored, which leaves attentionList
                // empty and hasFollowed false.
                if (o instanceof AttentionUserList) {
                    AttentionUserList attentionUserList = (AttentionUserList) o;
                    if(attentionUserList!=null) {
                        attentionList = attentionUserList.getAttentionUserIdList();
                    }
                    // List.contains compares with an autoboxed Integer, so the host's id is
                    // matched by value.
                    if (attentionList.contains(userId)) {
                        hasFollowed = true;
                        tvSubscribe.setVisibility(View.GONE);
                    } else {
                        hasFollowed = false;
                        tvSubscribe.setText("关注");
                    }
                    LogUtil.d("----attentionList is " + attentionList);
                }
            }
        });
        // A live result for this room reaches onStreamingStart, which offers to switch to the live
        // stream.
        livingStatusPresenter.getIsLiving(roomId);
    }

    void onPlayComplete (){
        // The progress helper is destroyed before the end panel appears.
        destroyPresenter(videoPlayBackHelper);
        showEndPanel("回放已结束", "关注主播即可暗中观察主播呦!");
    }

    private void showEndPanel(String endTipDes, String secTitle) {

        endPannelIsShow = true;
        // The button reference is cleared and then looked up again in the inflated view, so each
        // call works on the button of the current panel.
        endPanelAttentionBtn = null;
        // The top bar, rank strip and chat area are hidden so the panel stands alone.
        hideView(topPannel, linearRank, lyRoomPlayerAll);
        // A ViewStub can be inflated only once, because inflating removes it from its parent;
        // later calls reuse inflatedView.
        if (inflatedView == null) {
            inflatedView = endPannel.inflate();
            endPanelAttentionBtn = (Button) inflatedView.findViewById(R.id.btnAttentionclose);
        }


        TextView tvSecTitle = (TextView) inflatedView.findViewById(R.id.tvSecTitle);
        if (endPanelAttentionBtn == null) {
            endPanelAttentionBtn = (Button) inflatedView.findViewById(R.id.btnAttentionclose);
        }

        // For a host who is already followed, both the follow button and the second title are
        // hidden; otherwise the button reads "关注".
        if (hasFollowed) {
            endPanelAttentionBtn.setVisibility(View.GONE);
            tvSecTitle.setVisibility(View.GONE);
        } else {
            endPanelAttentionBtn.setText("关注");
        }

        // A null or empty secTitle, as passed by the player error path, falls back to the default
        // follow hint.
        if (!TextUtils.isEmpty(secTitle)) {
            tvSecTitle.setText(secTitle);
        } else {
            tvSecTitle.setText("关注获取下次通知");
        }

        TextView tvEndTip = (TextView) inflatedView.findViewById(R.id.tvEndTip);
        tvEndTip.setText(endTipDes);

        Button btnBack = (Button) inflatedView.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(v -> {
            leaveRoom(true);
            finish();
        });

        inflatedView.setVisibility(View.VISIBLE);
        // The listener is set again on each call and replaces the old one; a user who is not
        // logged in is sent to the login screen, and anyone else toggles follow state by the
        // current hasFollowed.
        endPanelAttentionBtn.setOnClickListener(v -> {
            if (!UserUtils.isLogin(this)) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            } else {
                if (hasFollowed) {
                    followPresenter.unFollow(userId);
                } else {
                    followPresenter.follow(userId);
                }
            }

        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        LogUtil.d("-----event getRepeatcount is " + event.getRepeatCount());
        boolean result = false;
        // Only the back key is handled, by leaving and finishing before super runs; every other
        // key returns false without reaching super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            leaveRoom(true);
            finish();
            LogUtil.d("-----LivingPlayingActivity release");
            result = super.onKeyUp(keyCode, event);
        }
        return result;
    }

    /**
     * With exitWatch true the player is torn down for good and the follow list is saved; with
     * false only the video view is hidden, and the method returns early without releasing the
     * presenters if that view is null.
     */
    public void leaveRoom(boolean exitWatch) {
        LogUtil.d("----livePlayerFragment leaveRoom");
        if (player != null) {
            // Each call stops the player and releases the factory, whatever exitWatch is.
            player.stop();
        }
        if (qinuPlayerFactory != null) {
            qinuPlayerFactory.release();
        }

        if (liveStarInfoPopupWindow != null) {
            liveStarInfoPopupWindow.release();
        }

        //退出观看时同步关注列表并释放播放器
        if (exitWatch) {
            // Saves the current attentionList so the next playback screen can show the follow
            // state without a request.
            LiveUtils.synAttentionIds(aCache, attentionList);
            if (player != null) {
                player.release();
            }

            if (qinuPlayerFactory != null) {
                qinuPlayerFactory.release();
            }
            // Setting player and factory to null makes later calls skip their player steps, for
            // example when onDestroy runs leaveRoom after the close button already did.
            qinuPlayerFactory = null;
            player = null;
            mGlobalListener = null;
        } else {
            if (player != null) {
                View view = player.getVideoView();
                if (view == null) return;
                view.setAlpha(0);
            }
        }
        relasePresenter(followPresenter,userInfoPresenter,roomRankPresenter,videoPlayBackHelper,playBackVideoDetailPresenter,livingStatusPresenter);
    }

    private void loadServerData() {
        // The user info result reaches onGetUserInfoSuccess, the rank result
        // onGetRoomRankDailySuccess and the video detail onGetTaskSuccess.
        userInfoPresenter.getLiveUserInfo(userId, 1539);
        roomRankPresenter.getRoomRank(roomId, 1, 5);
        playBackVideoDetailPresenter.getPlayBackVideoDetail(videoId);
        // Starts the progress ticks on the helper that onPlayComplete later destroys.
        videoPlayBackHelper.tickProgress();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_playback;
    }

    @OnClick({R.id.ib_close, R.id.imagePlayHandle, R.id.tv_subscribe, R.id.iv_mirror,
            R.id.iv_share, R.id.linear_rank, R.id.imagMoreRank, R.id.room_head_panel})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.room_head_panel:
                // The host's details show once his user info has loaded.
                if (liveUserInfo == null) {
                    break;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = LayoutInflater.from(this);
                View dialogView = inflater.inflate(R.layout.live_star_playback, null);
                TextView tvReport = (TextView) dialogView.findViewById(R.id.btnReport);
                ImageView imageviewLevel = (ImageView) dialogView.findViewById(R.id.imageviewLevel);
                tvReport.setOnClickListener(v -> ToastUtil.show("举报成功"));
                ImageButton imagClose = (ImageButton) dialogView.findViewById(R.id.imageBtnClose);
                TextView tvUserName = (TextView) dialogView.findViewById(R.id.tvSended);
                tvUserName.setText(liveUserInfo.getUserName());
                Resources resources = getResources();
                // Sex 1 gets the male icon and 2 the female icon, and any other value the
                // unknown-gender icon.
                if (liveUserInfo.getSex() == 1) {
                    tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            resources.getDrawable(R.drawable.icon_male), null);
                } else if (liveUserInfo.getSex() == 2) {
                    tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            resources.getDrawable(R.drawable.icon_female), null);
                } else {
                    tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            resources.getDrawable(R.drawable.icon_gender_guess), null);
                }
                imageviewLevel.setImageDrawable(getResources().getDrawable(LevelHelper.getLiveLevelIcon(liveUserInfo.getUserGrade())));
                CircleImageView imageAvater = (CircleImageView) dialogView.findViewById(R.id.imageviewAvatar);
                AliImage.load(liveUserInfo.getAvatar()).into(imageAvater);

                TextView tvSign = (TextView) dialogView.findViewById(R.id.tvStarSign);
                tvSign.setText(liveUserInfo.getSign());
                TextView tvAttentionCount = (TextView) dialogView.findViewById(R.id.tvAttentionCount);
                TextView tvFanCount = (TextView) dialogView.findViewById(R.id.fanCount);
                tvAttentionCount.setText(LiveUtils.numFormatEnglish(liveUserInfo.getFollowingCount()));
                tvFanCount.setText(LiveUtils.numFormatEnglish(liveUserInfo.getFansCount()));
                // The dialog is shown first and its window is sized and filled after that: on a
                // 1080 px wide screen the width is 810 px and the height 280 dp.
                Dialog dialog = builder.create();
                dialog.show();
                imagClose.setOnClickListener(view1 -> {
                    LogUtil.d("----imageClose click");
                    dialog.dismiss();
                });
                Window window = dialog.getWindow();
                window.setLayout((int) (DisplayUtil.getScreenWidth() * 0.75),
                        DisplayUtil.dp2px(280));
                window.setBackgroundDrawableResource(R.drawable.live_bg_arc_white);
                // Setting the content on the window replaces the builder's empty content with the
                // inflated host card.
                window.setContentView(dialogView);
                break;
            case R.id.imagMoreRank:
            case R.id.linear_rank:
                intent = new Intent(this, RankActivity.class);
                intent.putExtra(Constant.KEY_USERID, userId);
                intent.putExtra("key_roomId", roomId);
                startActivity(intent);
                break;
            case R.id.imagePlayHandle:
                // Pause and resume switch with the player's current state, and the icon changes
                // with them to show the next action.
                if (player.isPlaying()) {
                    player.pause();
                    imagePlayHandle.setImageResource(R.drawable.live_icon_play);
                } else {
                    player.resume();
                    imagePlayHandle.setImageResource(R.drawable.live_icon_suspend);
                }

                break;
            case R.id.tv_subscribe:
                // The header button only follows; unfollowing is done from the host popup or from
                // the end panel.
                followPresenter.follow(userId);
                break;
            case R.id.iv_mirror:
                if (player != null) {
                    player.mirror(!toMirror);
                    toMirror = !toMirror;
                }
                break;
            case R.id.iv_share:
                Statistics.onEvent("分享");
                // The share popup is built once, so host fields are filled only when the info had
                // loaded by the first tap; later taps reuse the popup as it is.
                if (sharePopWindow == null) {
                    sharePopWindow = new SharePopup(this);
                    sharePopWindow.setShareUrlBean(videoId, roomId, 1, 2);
                    sharePopWindow.setmTitle(liveTitle);
                    sharePopWindow.setRoomId(roomId);
                    if(liveUserInfo!=null) {
                        sharePopWindow.setAvater(liveUserInfo.getAvatar());
                        sharePopWindow.setDomain(liveUserInfo.getDomain());
                        sharePopWindow.setUserName(liveUserInfo.getUserName());
                    }
                }
                sharePopWindow.show(view);
                break;
            case R.id.ib_close:
                leaveRoom(true);
                finish();
                break;
            default:
                break;
        }
    }

    public void fitLayout() {

        // The top panel moves down by the status bar height, because init makes the status bar
        // translucent on these versions.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topPannel.getLayoutParams();
            if (params != null) {
                params.topMargin = params.topMargin + statusBarHeight;
                topPannel.setLayoutParams(params);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mGlobalListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    possiblyResizeChildOfContent();
                }
            };

            // Every layout pass of the content checks whether the keyboard changed the visible
            // height.
            lyRoomPlayerAll.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalListener);
        }

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) suipaiPlayerController.getLayoutParams();
        // The bottom margin of the player controls equals the virtual navigation bar height,
        // keeping them above that bar.
        marginLayoutParams.bottomMargin = UiUtil.getVirtualNaviBarHeight(this);
        suipaiPlayerController.setLayoutParams(marginLayoutParams);
    }

    /**
     * Visible height at the last resize; it starts at 0, so the first layout pass always sets the
     * height.
     */
    private int usableHeightPrevious;

    private void possiblyResizeChildOfContent() {
        ViewGroup.LayoutParams mLayoutParams = lyRoomPlayerAll.getLayoutParams();

        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = lyRoomPlayerAll.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A change of more than a quarter of the root height is read as the keyboard: with a
            // root of 1920 and a visible height of 1100 the difference of 820 exceeds 480, so the
            // height becomes 1100, plus the status bar height when CAN_MEASURE_BAR is set.
            if (Math.abs(heightDifference) > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                if (Constant.CAN_MEASURE_BAR) {
                    mLayoutParams.height = usableHeightSansKeyboard - heightDifference + statusBarHeight;
                } else {
                    mLayoutParams.height = usableHeightSansKeyboard - heightDifference;
                }
            } else {
                // Smaller differences give back the full root height.
                mLayoutParams.height = usableHeightSansKeyboard;
            }
            lyRoomPlayerAll.setLayoutParams(mLayoutParams);
            // Saving the height means the layout params change only when the visible area really
            // changes, not on each layout pass.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect visibleFrame = new Rect();
        lyRoomPlayerAll.getWindowVisibleDisplayFrame(visibleFrame);
        // The visible frame leaves out the areas covered by the keyboard and system bars, so its
        // height shrinks while the keyboard is open.
        return (visibleFrame.bottom - visibleFrame.top);
    }

    private void hidePlayerLoading() {
        hideView(linearLoading);
        // The background placeholder is hidden too, so it cannot stay above the video once
        // playback has been ready.
        if (videoBg.getVisibility() == View.VISIBLE) videoBg.setVisibility(View.GONE);
    }

    private void showPlayerLoading() {
        showView(linearLoading);
    }

    @Override
    public void onGetUserInfoSuccess(LiveUserInfo liveUserInfo) {
        LogUtil.d("----getUserInfo success is " + liveUserInfo);
        // Kept for the host dialog and the share popup, both of which check it for null.
        this.liveUserInfo = liveUserInfo;
        liveStarInfoPopupWindow.fillUserInfo(liveUserInfo);
        AliImage.load(liveUserInfo.getAvatar()).into(ivMaster);
    }

    @Override
    public void onGetUserInfoFail(Throwable throwable) {
    }

    @Override
    public void onGetMeUserInfoSuccess(LiveUserInfo liveUserInfo) {
    }

    @Override
    public void getOnlineCountSuccess(String onlineCountInfo) {
    }

    @Override
    public void getOnlineCountFail(Throwable throwable) {
    }

    @Override
    public void onFollowSuccess(AttentionResult attentionResult) {
        if (endPanelAttentionBtn != null) {
            endPanelAttentionBtn.setVisibility(View.GONE);
        }

        ToastUtil.show("关注成功");
        tvSubscribe.setVisibility(View.GONE);
        // The id is added to the list that leaveRoom and onDestroy write to the cache, and an
        // AttentionEvent with true is posted on the default EventBus.
        attentionList.add(userId);
        hasFollowed = true;
        AttentionEvent attentionEvent = new AttentionEvent();
        attentionEvent.setHasAttention(true);
        EventBus.getDefault().post(attentionEvent);
    }

    @Override
    public void onFollowFail(Throwable throwable) {
        LogUtil.e("----follow fail is " + throwable);
        Toast.makeText(mContext, "关注失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUnFollowSuccess(AttentionResult attentionResult) {
        // Taken out locally so the cache written by leaveRoom and onDestroy no longer holds the id.
        attentionList.remove(Integer.valueOf(userId));
        hasFollowed = false;
        AttentionEvent attentionEvent = new AttentionEvent();
        attentionEvent.setHasAttention(false);
        EventBus.getDefault().post(attentionEvent);
    }

    @Override
    public void onUnFollowFail(Throwable throwable) {
    }

    @Override
    public void onGetRoomRankDailySuccess(RoomRank roomRank) {
        List<RoomRank.RankListBean> rankListBeanList = roomRank.getRankList();
        // Empty rank lists, and results that arrive after the end panel is shown, leave the strip
        // untouched, yet the rank entry points are enabled in both cases.
        if(rankListBeanList != null && rankListBeanList.size() > 0 && !endPannelIsShow) {
            int size = rankListBeanList.size();
            rankPopupWindow.fillData(rankListBeanList);
            if (topAdapter == null) {
                topAdapter = new RankTopAdapter(this);
            }
            topAdapter.clear();
            // Tapping any top entry opens the full rank popup, anchored on the rank strip.
            topAdapter.setOnItemClickListener(new Func0<Void>() {
                @Override
                public Void call() {
                    rankPopupWindow.show(linearRank);
                    return null;
                }
            });
            // The top entries are laid out in one horizontal row.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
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
        LogUtil.d("----getRoomRank fail is " + throwable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Enter and leave events are paired over resume and pause under the same page type and
        // label.
        Statistics.enterPage(PageType.wanghongreplay, "网红回放",null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.wanghongreplay, "网红回放",null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Start time for the watch-minutes statistic sent in onDestroy.
        intoRoomTime = System.currentTimeMillis();
    }

    @NonNull
    private String getPlayTime(long totalDuration) {
        // Formats milliseconds as minutes and seconds with no hour field: 125000 gives "02:05",
        // and 3725000 gives "62:05".
        return String.format(TIME_FORMAT_WITHOUT_HOUR, totalDuration / 1000 / 60, (totalDuration / 1000 % 60));
    }

    @Override
    public void onGetTaskSuccess(PlaybackVideo playbackVideo) {
        LogUtil.d("-----getPlayBackVideo success is " + playbackVideo);
        // The view count and the host name are set first, because their measured widths decide
        // where the follow button goes.
        tvWatchNum.setText("观看中 " + playbackVideo.getViews());
        roomSubject.setText(playbackVideo.getUserName());
        int userNameLength = UiUtil.getMeasureWidth(roomSubject);
        int watchCountLength = UiUtil.getMeasureWidth(tvWatchNum);
        // When the watch-count text is wider than the name, the follow button is moved to 10 dp
        // right of the count, so it follows the wider of the two texts.
        if (watchCountLength > userNameLength) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvSubscribe.getLayoutParams();
            layoutParams.leftMargin = DisplayUtil.dp2px(10);
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_watch_num);
            tvSubscribe.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onGetTaskFail(Throwable throwable) {
        LogUtil.e("----getPlayVideo fail is " + throwable);
    }

    @Override
    public void onStreamingStart(LivingStatus livingStatus) {
        LogUtil.d("----onSteamingStart is " + livingStatus);
        // The dialog is built only once, so a second live result shows nothing more.
        if (mLiveOnLiveCommonDialog == null) {
            mLiveOnLiveCommonDialog = new LiveCommonDialog(LivePlayBackActivity.this);
            mLiveOnLiveCommonDialog.showDialog("主播开播咯\n是否前往围观",
                    "取消", "前往", new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    mLiveOnLiveCommonDialog.dismiss();
                    // Cancel destroys the live status presenter.
                    LivePlayBackActivity.this.destroyPresenter(livingStatusPresenter);
                }
            }, new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Intent intent;
                    // Source type 0 opens ObsLiveActivity and any other type LivePlayingActivity,
                    // both with the room id; playback is then left and finished.
                    if (livingStatus.getLiveSourceType() == 0) {
                        intent = new Intent(LivePlayBackActivity.this, ObsLiveActivity.class);
                        intent.putExtra(Constant.ROOMID, roomId);
                        startActivity(intent);
                    }else {
                        intent = new Intent(LivePlayBackActivity.this, LivePlayingActivity.class);
                        intent.putExtra(Constant.ROOMID, roomId);
                        startActivity(intent);
                    }
                    LivePlayBackActivity.this.leaveRoom(true);
                    finish();
                }
            });
        }
    }

    @Override
    public void onTick() {
        if (player != null) {
            tvCurrentProgress.setText(LiveUtils.getTime(player.getCurrentPos() / 1000));
            LogUtil.d("---onTick totalDuration is " + totalDuration);
            if (totalDuration != 0 && !onDrag) {
                // The position maps into the 0 to 1000 bar range: 50000 ms of a 200000 ms video
                // sets the progress to 250.
                seekbarPlay.setProgress((int) ((player.getCurrentPos() * 1000) / totalDuration));
            }
        }
    }

    @Override
    public void onTickError() {
    }

    @Override
    public void finish() {
        // The caller from jumpToHisPlayBackActivityWithResult (request code REQUEST_PLAYBACK)
        // receives ATTENTION when the host was followed, ATTENTION_NO otherwise.
        if (hasFollowed) {
            // This result code reaches the caller whichever way the activity finishes, from the
            // back key, the close button, the end panel or the live switch.
            setResult(Constant.ATTENTION);
        } else {
            setResult(Constant.ATTENTION_NO);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // leaveRoom runs again here, so an activity destroyed without going through a close path
        // still releases the player and saves the follow list.
        leaveRoom(true);
        HashMap hashMap = new HashMap<>();
        // Whole minutes by integer division: a 150000 ms visit records 2.
        hashMap.put("time", (System.currentTimeMillis() - intoRoomTime) / 1000 / 60);
        Statistics.onEventWithMapValue("观看网红回看的分钟数", hashMap);
        RxRunnable rxRunnable = new RxRunnable() {
            @Override
            protected Object doInBackground(Object... params) throws Exception {
                LiveUtils.synAttentionIds(aCache, attentionList);
                return super.doInBackground(params);
            }
        };
        // The follow list is written to the cache a second time, on an io thread, with the result
        // delivered on the main thread.
        Observable.create(rxRunnable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe((Observer) rxRunnable);
    }

}
