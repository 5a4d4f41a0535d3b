/*
 * Runs the broadcaster side of a live room: init prepares the window, reads the room from the
 * intent, starts the presenters that join the room and fetch viewer count, likes and diamonds, and
 * wires the chat list, tap gestures and the mic and flash menu. Presenter callbacks then fill the
 * header, append chat lines and play gift effects. Big gifts share two BigGiftView slots with one
 * queue, and card and plane effects share a second queue; both queues are drained from
 * animation-end listeners. Ending goes through stopStreaming and releaseStreaming, and the end
 * panel is later inflated from a ViewStub. All camera, mic, flash, beauty and lifecycle work is
 * forwarded to liveStreamer.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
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

import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.Utils;
import cn.peltevan.com.umeng.UmengAnalytics;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.ActivityComponent;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.gacha.gquan.util.ItemSelector;
import cn.peltevan.gacha.gquan.widget.LiveCommonDialog;
import cn.peltevan.gacha.gululive.adapter.ChatMsgAdapter;
import cn.peltevan.gacha.gululive.base.BaseDaggerActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.interfaces.IStreamingFun;
import cn.peltevan.gacha.gululive.presenters.ChatRoomPresenter;
import cn.peltevan.gacha.gululive.presenters.EndLivePresenter;
import cn.peltevan.gacha.gululive.presenters.GetRoomGDiamondsPresenter;
import cn.peltevan.gacha.gululive.presenters.JoinInRoomPresenter;
import cn.peltevan.gacha.gululive.presenters.LivingLikeManager;
import cn.peltevan.gacha.gululive.presenters.OnlinePersonPresenter;
import cn.peltevan.gacha.gululive.presenters.UserInfoPresenter;
import cn.peltevan.common.util.StatusBarUtil;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.gacha.gululive.utils.ToastUtil;
import cn.peltevan.gacha.gululive.view.faceview.EmotionInputDetector;
import cn.peltevan.gacha.gululive.view.interfaces.IRoomUI;
import cn.peltevan.gacha.gululive.view.interfaces.ISuperGiftAnimListener;
import cn.peltevan.gacha.gululive.view.interfaces.MvpCommonView;
import cn.peltevan.gacha.gululive.view.interfaces.StreamingView;
import cn.peltevan.gacha.gululive.view.popup.MeiyanPopWindow;
import cn.peltevan.gacha.gululive.view.popup.RankPopupWindow;
import cn.peltevan.gacha.gululive.view.popup.SharePopup;
import cn.peltevan.gacha.gululive.view.popup.StreamingStarInfoPopWindow;
import cn.peltevan.gacha.gululive.view.widgets.BigGiftView;
import cn.peltevan.gacha.gululive.view.widgets.CardReverseLayout;
import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.gululive.view.widgets.GiftSuper;
import cn.peltevan.gacha.gululive.view.widgets.HeartAnimLayout;
import cn.peltevan.gacha.gululive.view.widgets.PlaneFlyLayout;
import cn.peltevan.gacha.gululive.view.widgets.ResizeLayout;
import cn.peltevan.gacha.gululive.view.widgets.ToggleMenu;
import cn.peltevan.gacha.gululive.view.widgets.gridpager.GridViewPager;

import com.peltevan.basedomain.entity.ChatMsg;
import com.peltevan.basedomain.entity.EndLiveBean;
import com.peltevan.basedomain.entity.GetRoomGDiamondsResult;
import com.peltevan.basedomain.entity.GiftMap;
import com.peltevan.basedomain.entity.JoinInRoom;
import com.peltevan.basedomain.entity.LiveUserInfo;
import com.peltevan.basedomain.entity.LivingRoomInfo;
import com.peltevan.basedomain.entity.RoomRank;
import com.peltevan.basedomain.entity.SendMsgResult;
import com.peltevan.basedomain.entity.SingleGift;
import com.peltevan.utils.android.StringUtil;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Func1;

/**
 * Implements the like, diamond-result, streaming and room-UI callback interfaces so each injected
 * presenter reports straight back to this activity.
 */
public abstract class StreamingBaseActivity extends BaseDaggerActivity<LiveComponent> implements LivingLikeManager.LikeCountHandler,
    MvpCommonView<GetRoomGDiamondsResult>,
    StreamingView, IRoomUI {


  @BindView(R.id.iv_master) CircleImageView ivPersonal;
  @BindView(R.id.room_subject) TextView roomSubject;
  @BindView(R.id.tv_watch_num) TextView tvSubscribeNum;
  @BindView(R.id.room_head_panel) RelativeLayout roomHeadPanel;
  @BindView(R.id.ib_close) ImageButton ibClose;
  @BindView(R.id.user_info_layout) RelativeLayout userInfoLayout;
  @BindView(R.id.chat_list_view) RecyclerView chatListView;
  @BindView(R.id.tv_msg_num) TextView tvMsgNum;
  @BindView(R.id.bigGiftBelow) BigGiftView bigGiftBelow;
  @BindView(R.id.bigGiftAbove) BigGiftView bigGiftAbove;
  @BindView(R.id.supergift) GiftSuper supergift;
  @BindView(R.id.list) ResizeLayout list;
  @BindView(R.id.bt_send) Button btSend;
  @BindView(R.id.tv_msg_input) EditText tvMsgInput;
  @BindView(R.id.img_emoji) ImageView imgEmoji;
  @BindView(R.id.rl_send_et) RelativeLayout rlSendEt;
  @BindView(R.id.myviewpager) GridViewPager myviewpager;
  @BindView(R.id.ly_keyboard) TextView lyKeyboard;
  @BindView(R.id.bt_send_keyboard) Button btSendKeyboard;
  @BindView(R.id.emotion_layout) RelativeLayout emotionLayout;
  @BindView(R.id.rl_send_top) RelativeLayout rlSendTop;
  @BindView(R.id.middle_pannel) LinearLayout middlePannel;
  @BindView(R.id.toggle_input_btn) ImageView toggleInputBtn;
  @BindView(R.id.menu_toggle) ImageButton menuToggle;
  @BindView(R.id.ib_mic_toggle) ImageButton ibMicToggle;
  @BindView(R.id.ib_light_toggle) ImageButton ibLightToggle;
  @BindView(R.id.togglemenu) ToggleMenu togglemenu;
  @BindView(R.id.toggle_text_size) ImageView toggleTextSize;
  @BindView(R.id.iv_meityan) ImageView ivMeityan;
  @BindView(R.id.ib_camera_switch) ImageButton ibCameraSwitch;
  /**
   * Inflated at most once, by showEndPanel; the inflated view is then cached in endPanelView.
   */
  @BindView(R.id.endPannel) ViewStub endPannel;
  @BindView(R.id.resizelayout) RelativeLayout resizelayout;
  @BindView(R.id.container) RelativeLayout container;
  /**
   * Inflated lazily by the first SSR card message; the inflated layout is kept in
   * cardReverseLayout.
   */
  @BindView(R.id.cardViewStub) ViewStub cardViewStub;
  /**
   * Inflated lazily by the first ticket message; the inflated layout is kept in planeFlyLayout.
   */
  @BindView(R.id.planeViewStub) ViewStub planeViewStub;

  @BindView(R.id.heartview) HeartAnimLayout heartview;
  @BindView(R.id.tvlikeCount) TextView tvlikeCount;
  @BindView(R.id.bottom_control_panel) RelativeLayout bottomControlPanel;
  @BindView(R.id.linear_rank) LinearLayout linearRank;
  /**
   * Sends the end-live request; its success or failure callback shows the end panel and releases
   * presenters.
   */
  @Inject
  EndLivePresenter joinPresenter;
  /**
   * Polls the online count and also supplies the maximum online count used by stopStreaming and
   * the end panel.
   */
  @Inject
  OnlinePersonPresenter viewerCountPresenter;
  /**
   * Holds the like number shown on the end panel and reports like changes through onLikeIncrease
   * and clearLike.
   */
  @Inject
  LivingLikeManager liveStatusPresenter;
  /**
   * Fetches the room's diamond total; it is asked once at start and again on every big gift, and
   * its result arrives in onGetTaskSuccess.
   */
  @Inject
  GetRoomGDiamondsPresenter roomPresenter;
  @Inject
  UserInfoPresenter userPresenter;
  /**
   * Source of the gift table, read once in init under the key "cateId".
   */
  @Inject
  ACache cache;
  /**
   * bindGiftInfo dereferences this without a check, so a gift table must already be cached when
   * the first big gift arrives.
   */
  private GiftMap giftMap;
  private ItemSelector itemSelector;
  /**
   * Injected, and set to stack from the end so the newest chat lines sit at the bottom of the
   * list.
   */
  @Inject LinearLayoutManager layoutManager;

  /**
   * Taken from the "room_info" intent extra; init reads its room id immediately, so the extra is
   * required.
   */
  LivingRoomInfo livingRoomInfo;
  private int roomId;
  private int anchorUserId;
  /**
   * Set from the join result; the exit dialog and end panel compute elapsed seconds as (now -
   * liveStartTime) / 1000.
   */
  private long liveStartTime;
  /**
   * Set by onKeyboardOpen and cleared by hideKeyboard; the back key uses it to decide between
   * closing input and asking to exit.
   */
  private boolean keyboardOpen;

  /**
   * Big gifts waiting for a free BigGiftView; queueGift puts the user's own gifts at the front.
   */
  private ArrayList<ChatMsg> pendingGiftMsgs = new ArrayList<>();
  /**
   * SSR card and ticket messages share this single queue, because only one of the card or plane
   * effects may play at a time.
   */
  private ArrayList<ChatMsg> pendingCardMsgs = new ArrayList<>();
  /**
   * Once true, giftAnimListener stops pulling queued gifts, so nothing new plays over the end
   * panel.
   */
  private boolean endPanelShown;
  protected EmotionInputDetector emotionKeyboard;
  private MeiyanPopWindow meiyanPopWindow;
  /**
   * Records the exit-dialog choice; onEndLiveSuccess shows the custom toast only when it is true.
   */
  private boolean shouldRecord;
  private int statusBarHeight;
  private JoinInRoom joinInRoom;
  private SharePopup sharePopup;
  RankPopupWindow rankPopupWindow;
  private EndLiveBean endLiveBean;
  /**
   * Set when the end panel is shown with a duration; after that the back key is consumed without
   * opening the exit dialog.
   */
  private boolean liveEnded;
  /**
   * Lives inside the rank layout that init inflates into linearRank, and shows the diamond count.
   */
  private TextView contributeText;
  private StreamingStarInfoPopWindow starInfoPopWindow;
  PlaneFlyLayout planeFlyLayout;
  CardReverseLayout cardReverseLayout;

  @NonNull @Override public LiveComponent initComponent(@NonNull ActivityComponent appComponent) {
    return createLiveComponent(appComponent);
  }

  @NonNull public LiveComponent createLiveComponent(@NonNull ActivityComponent appComponent) {
    LiveComponent comp = appComponent.provideLiveComponent();
    comp.inject(this);
    return comp;
  }



  @Override
  public void init(Bundle savedInstanceState) {
    Intent intent = getIntent();
    // Keeps the screen on for as long as this window is showing, so the device does not sleep
    // mid-broadcast.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    getWindow().getDecorView().setFitsSystemWindows(true);
    // On KitKat and later the status bar is made translucent; applyStatusBarPadding then pushes
    // the user info row below it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      WindowManager.LayoutParams windowParams = getWindow().getAttributes();
      windowParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | windowParams.flags;
    }
    applyStatusBarPadding();
    livingRoomInfo = intent.getParcelableExtra("room_info");
    roomId = livingRoomInfo.getRoomId();

    giftMap = (GiftMap) cache.getAsObject("cateId");
    // The rank layout replaces whatever linearRank held, and its diamond TextView is kept for
    // later updates.
    View rankLayout = LayoutInflater.from(this).inflate(R.layout.live_rank_streaming, null);
    contributeText =
        (TextView) rankLayout.findViewById(R.id.tvContribute);
    linearRank.removeAllViews();
    linearRank.addView(rankLayout);
    rankPopupWindow = new RankPopupWindow(this);
    starInfoPopWindow = new StreamingStarInfoPopWindow(this);
    // Only fires the requests; results arrive later through the presenter callbacks.
    loadRoomData();

    chatAdapter = new ChatMsgAdapter(this);
    chatListView.setLayoutManager(layoutManager);
    layoutManager.setStackFromEnd(true);

    // One detector serves both the chat list and the middle panel. GestureListener.onDown returns
    // false, so down events are reported as unhandled and the RecyclerView still scrolls.
    final GestureDetector gestureDetector = new GestureDetector(this,new GestureListener());
    chatListView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);

      }
    });
    middlePannel.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
      }
    });
    chatListView.setHasFixedSize(true);

    chatListView.setAdapter(chatAdapter);
    togglemenu.setOnMenuClickListener(new ToggleMenu.OnMenuClickListener() {
      @Override public void onMenuClick(int id) {
        // mute() and switchLight() return the new state: true means the mic is now muted or the
        // flash now on, and the icon and toast follow that value.
        switch (id) {
          case R.id.ib_mic_toggle:

            if (liveStreamer.mute()) {
              ToastUtil.show("麦克风已关闭");
              ibMicToggle.setImageResource(R.drawable.live_icon_microphone_close);
            }else {
              ToastUtil.show("麦克风已打开");
              ibMicToggle.setImageResource(R.drawable.live_icon_microphone);
            }
            break;
          case R.id.ib_light_toggle:

            if (liveStreamer.switchLight()) {
              ibLightToggle.setImageResource(R.drawable.live_icon_flashlight);
              ToastUtil.show("闪光灯已打开");
              // Remembered so a later camera switch can turn the flash off first and reset its
              // icon.
              shouldFlashOn = true;
            }else {
              ToastUtil.show("闪光灯已关闭");
              ibLightToggle.setImageResource(R.drawable.live_icon_flashlight_close);
              shouldFlashOn = false;

            }


            break;
        }
      }
    });

    // Both gift slots share one listener, so either finishing can pull the next queued gift.
    bigGiftAbove.setOnBigGiftAnimationListener(giftAnimListener);
    bigGiftBelow.setOnBigGiftAnimationListener(giftAnimListener);

  }

  /**
   * Starts the join, online-count, like and diamond requests for roomId; the like manager is given
   * this activity as its handler before its data is initialised.
   */
  private void loadRoomData()
  {
    roomInfoPresenter.joinInRoom(roomId);
    viewerCountPresenter.getOnlineCount(3L, roomId);
    liveStatusPresenter.setLikeCountHandler(this);
    liveStatusPresenter.initLikeData(this, roomId, tvlikeCount);
    roomPresenter.getRoomGDiamonds(roomId);

  }

  public void onRoomRank(RoomRank roomRank) {

  }

  /**
   * Forwards lifecycle to the streamer, so liveStreamer must already be non-null here, as it must
   * in onResume and onDestroy.
   */
  @Override
  protected void onPause() {
    super.onPause();
    liveStreamer.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    liveStreamer.onResume();
  }

  // Shows the next queued gift once one of the two gift views becomes free
  BigGiftView.OnBigGiftAnimationListener giftAnimListener = new BigGiftView.OnBigGiftAnimationListener() {
    @Override public void onAnimationFinished(int id) {

      // Takes the queue head and tries the lower slot before the upper one, the same order
      // onReceiveBigGift uses. For example, with queue [A, B] and the lower slot finished, A is
      // bound there and removed while B waits; if both slots are still running, A stays queued.
      if (!endPanelShown && pendingGiftMsgs != null && pendingGiftMsgs.size() != 0) {
        ChatMsg msg = pendingGiftMsgs.get(0);
        if (!bigGiftBelow.isRunning()) {
          bindGiftInfo(bigGiftBelow, msg);
          setGiftNumber(bigGiftBelow, msg);
          pendingGiftMsgs.remove(msg);
        } else if (!bigGiftAbove.isRunning()) {
          bindGiftInfo(bigGiftAbove, msg);
          setGiftNumber(bigGiftAbove, msg);
          pendingGiftMsgs.remove(msg);
        } else {
          LogUtil.d("----gift still busy");
        }
      }
    }
  };

  /**
   * The message shows elapsed whole seconds, e.g. 125000 ms since start gives 125. The left button
   * ends with flag 0 and the right with flag 1, and both then release streaming.
   */
  public void showExitDialog() {

    final LiveCommonDialog dialog = new LiveCommonDialog(this);
    dialog.showDialog("您本次的直播时长为" + LiveUtils.getTimeInChinese((System.currentTimeMillis() - liveStartTime) / 1000) + "\n是否要记录 ?", "取消", "记录", new View.OnClickListener() {
      @Override public void onClick(View v) {
        shouldRecord = false;
        dialog.dismiss();
        stopStreaming(0);
        releaseStreaming();
      }
    }, new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
        shouldRecord = true;
        stopStreaming(1);
        releaseStreaming();
      }
    });
  }



  public void showRankFail(Throwable e) {

  }

  /**
   * Adds one heart to the animation layer per like counted by the manager.
   */
  @Override public void onLikeIncrease(int likeCount) {
    heartview.addHearts(likeCount);
  }

  @Override public void onGetSameCount() {

  }


  private ChatMsgAdapter chatAdapter;

  @Override
  public void clearLike() {
    heartview.clearHearts();
  }

  @Override public void getOnlineCountSuccess(String onlineCount) {
    LogUtil.d("----onLineCount is " + onlineCount);
    tvSubscribeNum.setText(StringUtil.concat("观看中 ", onlineCount));
  }

  /**
   * True only while the flash was switched on from the menu; cleared when the flash is turned off
   * or the camera switches.
   */
  boolean shouldFlashOn;

  @Override public void getOnlineCountFail(Throwable e) {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState)

  {

    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);


  }

  /**
   * Every streaming control in this class goes through this field, so it must be non-null before
   * any lifecycle callback or control click reaches it.
   */
  IStreamingFun liveStreamer;



  @Override
  protected void onDestroy()

  {

    super.onDestroy();
    liveStreamer.onDestroy();


  }

  @OnClick({ R.id.ib_close, R.id.toggle_input_btn, R.id.imageShare, R.id.iv_meityan,
      R.id.toggle_text_size, R.id.ib_camera_switch, R.id.bt_send,
      R.id.bt_send_keyboard,R.id.iv_master,R.id.linear_rank }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ib_close:
        showExitDialog();
        break;
      case R.id.toggle_input_btn:
        onKeyboardOpen();
        break;
      // The share popup is built on the first tap only. Room details are copied in only if the
      // join already succeeded at that moment, and later taps reuse the same popup unchanged.
      case R.id.imageShare:
        if (sharePopup == null) {
          sharePopup = new SharePopup(this);
          sharePopup.setShareUrlBean(0,roomId,1,1);
          if (joinInRoom != null) {
            sharePopup.setAvater(joinInRoom.getAvatar());
            sharePopup.setDomain(joinInRoom.getDomain());
            sharePopup.setmTitle(joinInRoom.getLiveTitle());
            sharePopup.setRoomId(joinInRoom.getRoomId());
            sharePopup.setUserName(joinInRoom.getUserName());
          }
        }
        sharePopup.show(view);
        break;
      case R.id.iv_meityan:
        if (meiyanPopWindow == null) {
          meiyanPopWindow = new MeiyanPopWindow(this);
          // The beauty popup is created once, and each slider change passes its level straight to
          // the streamer.
          meiyanPopWindow.setProgressChangeFuntion(new Func1<Integer, Void>() {
            @Override public Void call(Integer level) {
              liveStreamer.updateBeatyLevel(level);
              return null;
            }
          });
        }
        meiyanPopWindow.show(ivMeityan);
        break;
      case R.id.toggle_text_size:

        if (chatAdapter != null) {
          // updataSize returns the new font size; 14, 16 and 18 pick the small, medium and large
          // toast, and any other size shows an empty toast.
          int fontSize = chatAdapter.updataSize();
          String toastMsg = "";
          switch (fontSize) {
            case 14:
              toastMsg = "显示小字体";
              break;
            case 16:
              toastMsg = "显示中字体";
              break;
            case 18:
              toastMsg = "显示大字体";
              break;
          }
          ToastUtil.show(toastMsg);
        }

        break;
      case R.id.ib_camera_switch:
        // The flash is turned off and its icon reset before the camera switches, and shouldFlashOn
        // is cleared.
        if (shouldFlashOn){
          ibLightToggle.setImageResource(R.drawable.live_icon_flashlight_close);
          liveStreamer.switchLight();
          shouldFlashOn = false;
        }
        liveStreamer.switchCamera();
        break;
      case R.id.bt_send:
      case R.id.bt_send_keyboard:

        // Empty input is rejected. Both send buttons stay disabled until onSendMsgSuccess or
        // onSendMsgFail re-enables them, and the text stays in the input because the success
        // callback reads it from there.
        if (TextUtils.isEmpty(tvMsgInput.getText().toString())) {
          ToastUtil.show("请输入内容");
          return;
        }
        btSend.setEnabled(false);
        btSendKeyboard.setEnabled(false);
        chatSendPresenter.sendMsg(roomId,tvMsgInput.getText().toString());
        hideKeyboard(tvMsgInput.getWindowToken());
        break;
      case R.id.iv_master:
        if (starInfoPopWindow == null){
          starInfoPopWindow  = new StreamingStarInfoPopWindow(this);
        }
        starInfoPopWindow.show(ivPersonal);
        break;
      case R.id.linear_rank:
        RankActivity.startRankActvitiy(this,roomId);
        break;
      default:
        break;
    }
  }

  /**
   * isStart comes from the exit-dialog choice (0 or 1) or is 1 for poor network; the maximum
   * online count is sent with it.
   */
  private void stopStreaming(int isStart) {
    joinPresenter.endLive(isStart,viewerCountPresenter.getMaxOnlineCount(),1,101,"stop self");
  }


  /**
   * Null entries are skipped, so views that were never inflated can be passed. INVISIBLE keeps
   * their layout space.
   */
  public void hideViews(View... views) {
    int count = views.length;
    int i = 0;
    while (i < count) {
      View view = views[i];
      if (view != null) {
        view.clearAnimation();
        view.setVisibility(View.INVISIBLE);
      }
      i += 1;
    }
  }

  @Inject JoinInRoomPresenter roomInfoPresenter;

  @Inject ChatRoomPresenter chatSendPresenter;


  /**
   * Animation listeners are detached first so effects that are still ending cannot drain the
   * queues or start new animations. Then the stream stops, input closes and the chat and join
   * presenters are released. hideKeyboard dereferences emotionKeyboard, so that must be set.
   */
  public void releaseStreaming() {
    if (planeFlyLayout != null){
      planeFlyLayout.setiPlaneAnimListener(null);
    }
    if (cardReverseLayout != null){
      cardReverseLayout.setiCardAnimListener(null);
    }
    if (bigGiftAbove != null){
      bigGiftAbove.setOnBigGiftAnimationListener(null);
    }
    if (bigGiftBelow != null){
      bigGiftBelow.setOnBigGiftAnimationListener(null);
    }
    hideViews(bigGiftAbove, bigGiftBelow,planeFlyLayout,cardReverseLayout);
    liveStreamer.stopStream();
    hideKeyboard(container.getWindowToken());
    bigGiftAbove.setOnBigGiftAnimationListener(null);
    bigGiftBelow.setOnBigGiftAnimationListener(null);
    chatSendPresenter.release(true);
    relasePresenter(chatSendPresenter, roomInfoPresenter);
  }

  /**
   * The top margin grows by the status-bar height, e.g. 10 px plus 50 px gives 60 px. A second
   * call would add the height again, so it runs once from init.
   */
  private void applyStatusBarPadding() {
    if (Build.VERSION.SDK_INT >= 19) {
      middlePannel.setFitsSystemWindows(true);
      statusBarHeight = StatusBarUtil.getStatusBarHeight((Activity) mContext);
      final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) userInfoLayout.getLayoutParams();
      if (params != null) {
        params.topMargin = params.topMargin + statusBarHeight;
        userInfoLayout.setLayoutParams(params);
      }
    }
  }

  /**
   * Hides the rank strip and swaps the bottom controls for the send bar before raising the soft
   * input.
   */
  public void onKeyboardOpen() {
    keyboardOpen = true;
    linearRank.setVisibility(View.GONE);
    showSendBar();
    if (emotionKeyboard != null) {
      emotionKeyboard.showSoftInput();
    }
  }

  /**
   * Back closes the input if it is open, otherwise asks to exit while the live is still running.
   * Back is consumed in all cases, so after the end panel shows it does nothing and the panel's
   * button is the way out. Other keys take the default handling.
   */
  @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
    LogUtil.d("-----iSkeyBoardOpen is " + isKeyboardOpen() + "  keycode is " + keyCode);
    boolean handled;
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (isKeyboardOpen()) {
        hideKeyboard(tvMsgInput.getWindowToken());
      } else if (!liveEnded) {
        showExitDialog();
      }
      handled = true;
    } else {
      handled = super.onKeyUp(keyCode, event);
    }
    return handled;
  }

  public void showSendBar() {
    togglemenu.closeMenu(true);
    rlSendTop.setVisibility(View.VISIBLE);
    bottomControlPanel.setVisibility(View.GONE);
  }

  /**
   * Besides closing the soft input, this restores the bottom controls and rank strip and hides the
   * send bar and emoji panel.
   */
  @Override
  protected void hideKeyboard(IBinder token) {
    super.hideKeyboard(token);
    keyboardOpen = false;
    emotionKeyboard.hideAll();
    rlSendTop.setVisibility(View.INVISIBLE);
    bottomControlPanel.setVisibility(View.VISIBLE);
    linearRank.setVisibility(View.VISIBLE);
  }

  public boolean isKeyboardOpen() {
    return keyboardOpen;
  }

  /**
   * The bean is stored before the panel is shown so comment count and income can be filled. The
   * panel's like text is read from the manager before a positive admire count from the server is
   * written into it.
   */
  @Override public void onEndLiveSuccess(EndLiveBean endLiveBean) {
    this.endLiveBean = endLiveBean;
    showEndPanelWithDuration(LiveUtils.numFormatEnglish(liveStatusPresenter.getLikeNum()));
    int likeCount = endLiveBean.getAdmireCount();
    if (likeCount > 0) {
      if (liveStatusPresenter != null) {
        liveStatusPresenter.setLikeNum(likeCount, false);
      }
    }

    if (shouldRecord) {
      ToastUtil.showCustom(this, R.layout.live_toast);
    }
    relasePresenter(joinPresenter, viewerCountPresenter, liveStatusPresenter);
  }

  /**
   * No bean is stored on this path, so the panel's comment and income fields keep whatever the
   * layout holds.
   */
  @Override public void onEndLiveFail(Throwable e) {
    showEndPanelWithDuration(LiveUtils.numFormatEnglish(liveStatusPresenter.getLikeNum()));
    relasePresenter(joinPresenter, viewerCountPresenter, liveStatusPresenter);
    LogUtil.d("======likeCount is " + heartview.getLikeCount());
  }

  /**
   * These getters hand the bound views to the IRoomUI caller; they return null if called before
   * ButterKnife.bind.
   */
  @Override public View getEmojView() {
    return emotionLayout;
  }

  @Override public View getBindView() {
    return list;
  }

  @Override public EditText getInputView() {
    return tvMsgInput;
  }

  @Override public View getEmojButton() {
    return imgEmoji;
  }

  @Override public View getKeyboardView() {
    return lyKeyboard;
  }

  @Override public GridViewPager getGridViewPager() {
    return myviewpager;
  }

  @Override public View getHeadPannel() {
    return roomHeadPanel;
  }

  @Override public View getCloseView() {
    return ibClose;
  }

  @Override public void onSendMsgSuccess(SendMsgResult sendMsgResult) {
    // Result 0 builds a local chat line from the input text and the user data in the result,
    // clears the input and appends it. The listed error codes only show a toast, and unknown codes
    // are silent. Both send buttons are re-enabled whatever the result.
    switch (sendMsgResult.getResult())
    {
      case 0:
        ToastUtil.show("消息发送成功 ");
        UmengAnalytics.onEvent("聊天发送成功");
        LogUtil.d("---onSendMsgSuccess is " + sendMsgResult);
        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setType("chat");
        ChatMsg.MsgBean msgBean = new ChatMsg.MsgBean();
        msgBean.setContent(tvMsgInput.getText().toString());
        ChatMsg.MsgBean.UserBean userBean = new ChatMsg.MsgBean.UserBean();
        userBean.setUserGrade(sendMsgResult.getUserGrade());
        userBean.setUserId(sendMsgResult.getUserId());
        userBean.setUserName(sendMsgResult.getUserName());
        msgBean.setUser(userBean);
        chatMsg.setMsg(msgBean);
        tvMsgInput.setText("");
        appendChatMessage(chatMsg);
        break;
      case 120001:
        ToastUtil.show("聊天内容不能为空");
        break;
      case  120002:
        ToastUtil.show("聊天内容输入过长");
        break;
      case 140001:
        ToastUtil.show("用户未登陆");
        break;
      default:
        break;
    }
    btSendKeyboard.setEnabled(true);
    btSend.setEnabled(true);
  }

  private void appendChatMessage(ChatMsg msg) {
    // Position and count are read before the insert. With 10 items and item 9 visible, the reader
    // is at the bottom and the list jumps to new index 10; if only item 6 is visible, it scrolls
    // by 25dp instead.
    int onScreenLast = layoutManager.findLastVisibleItemPosition();
    int count = chatAdapter.getItemCount();
    chatAdapter.insertDate(msg);
    if (onScreenLast >= count -1){
      layoutManager.scrollToPositionWithOffset(count,0);
    }else {
      chatListView.scrollBy(0,Utils.dip2px(this,25));
    }
  }

  @Override public void onSendMsgFail(Throwable e) {
    LogUtil.e("----sendMsgFail is " + e);
    ToastUtil.show("消息发送失败");
    btSend.setEnabled(true);
    btSendKeyboard.setEnabled(true);
  }

  @Override public void onPollCommonMsg(ChatMsg msg) {
    appendChatMessage(msg);
    LogUtil.d("---onPollCommonMsg is " + msg);
  }

  /**
   * Releases streaming and shows the end panel without sending an end-live request; only the like
   * and viewer presenters are released here.
   */
  @Override public void onReceivePlayStopedMsg(ChatMsg playStopMsg) {
    LogUtil.d("----onReceivePlayStopMsg ");
    releaseStreaming();
    showEndPanelWithDuration(LiveUtils.numFormatEnglish(liveStatusPresenter.getLikeNum()));
    relasePresenter(liveStatusPresenter, viewerCountPresenter);
  }

  // Plays the next queued card or plane once neither animation is running
  private void showNextPendingMsg()
  {
    // Runs only when neither effect is playing. The queue head is replayed through onReceiveSSR or
    // onReceiveTicket, which then start at once under the same condition. The head is removed
    // afterwards, and entries whose name is neither "ssrcard" nor "ticket" are simply dropped.
    if ((cardReverseLayout == null || cardReverseLayout != null && cardReverseLayout.isFinish()) && (planeFlyLayout == null || planeFlyLayout != null && planeFlyLayout.isFinish()) && pendingCardMsgs.size() != 0) {
      ChatMsg cardMsg = pendingCardMsgs.get(0);
      String goods = cardMsg.getMsg().getName();
      if ((goods != null) && (goods.equals("ssrcard"))) {
        onReceiveSSR(cardMsg);
      }
      else if ((goods != null) && (goods.equals("ticket"))) {
        onReceiveTicket(cardMsg);

      }
      pendingCardMsgs.remove(cardMsg);
    }
  }

  /**
   * Tries the lower slot, then the upper one, then queues. The diamond total is refetched for
   * every big gift, queued ones included.
   */
  @Override public void onReceiveBigGift(ChatMsg msg) {
    if (!bigGiftBelow.isRunning()) {
      bindGiftInfo(bigGiftBelow, msg);
      setGiftNumber(bigGiftBelow, msg);
    } else if (!bigGiftAbove.isRunning()) {
      bindGiftInfo(bigGiftAbove, msg);
      setGiftNumber(bigGiftAbove, msg);
    } else {
      queueGift(msg);
    }
    roomPresenter.getRoomGDiamonds(roomId);
  }

  /**
   * The stub is inflated on the first card, and its end listener drains the shared queue. The card
   * plays only if the plane is idle too; otherwise the message waits in pendingCardMsgs. startAnim
   * takes no message data.
   */
  @Override public void onReceiveSSR(ChatMsg msg) {
    if (cardReverseLayout == null){
      View cardView = cardViewStub.inflate();
      cardReverseLayout = (CardReverseLayout) cardView.findViewById(R.id.cardReverseLayout);
      cardReverseLayout.setiCardAnimListener(new ISuperGiftAnimListener()
      {
        @Override
        public void onSuperGiftAnimEnd()
        {
          StreamingBaseActivity.this.showNextPendingMsg();
        }
      });
    }
    if ((cardReverseLayout.isFinish()) && ((planeFlyLayout == null) || ((planeFlyLayout != null) && (planeFlyLayout.isFinish()))))
      cardReverseLayout.startAnim();
    else {
      if (this.pendingCardMsgs == null) {
        this.pendingCardMsgs = new ArrayList<>();
      }
      this.pendingCardMsgs.add(msg);
    }
  }



  /**
   * Mirrors onReceiveSSR for the plane effect: lazy inflation, a listener that drains the same
   * shared queue, and playback only when both effects are idle.
   */
  @Override public void onReceiveTicket(ChatMsg msg) {
    if (planeFlyLayout == null){
      View inflate = planeViewStub.inflate();
      planeFlyLayout = (PlaneFlyLayout) inflate.findViewById(R.id.planeFlyLayout);
      planeFlyLayout.setiPlaneAnimListener(new ISuperGiftAnimListener()
      {
        @Override
        public void onSuperGiftAnimEnd()
        {
          StreamingBaseActivity.this.showNextPendingMsg();
        }
      });
    }
    if (((cardReverseLayout == null) || ((cardReverseLayout != null) && (cardReverseLayout.isFinish()))) && (planeFlyLayout.isFinish())) {
      planeFlyLayout.startAnim();
    }
    else {
      if (this.pendingCardMsgs == null) {
        this.pendingCardMsgs = new ArrayList<>();
      }
      this.pendingCardMsgs.add(msg);
    }
  }

  /**
   * Ends with flag 1 and shows the end panel with a hint in place of the duration. The like count
   * here comes from the heart view, not the like manager.
   */
  public void onNetworkPoor()
  {
    stopStreaming(1);
    releaseStreaming();
    showEndPanel("请去网络环境好的地方推流", LiveUtils.numFormatEnglish(this.heartview.getLikeCount()));
  }

  /**
   * Hides the live controls and inflates the stub only the first time. Bean-based fields are
   * filled only when an end-live result exists. A negative maximum online count shows "--"; for
   * example, 57 shows as "57" above the viewer label. The bottom button finishes the activity.
   */
  private void showEndPanel(String timeCount, String likeCount) {
    endPanelShown = true;
    hideViews(userInfoLayout, middlePannel, bottomControlPanel);
    if (endPanelView == null) {
      endPanelView = endPannel.inflate();
    }
    endPanelView.setVisibility(View.VISIBLE);
    TextView tvTime = (TextView) endPanelView.findViewById(R.id.tv_end_timecount);
    TextView tvView = (TextView) endPanelView.findViewById(R.id.tv_end_views);
    TextView tvLike = (TextView) endPanelView.findViewById(R.id.tv_end_likes);
    TextView tvGo = (TextView) endPanelView.findViewById(R.id.tv_end_moreliving);
    TextView tvIncomeContribute = (TextView) endPanelView.findViewById(R.id.tvIncomeGZ);

    TextView tvCommentCount = (TextView) endPanelView.findViewById(R.id.tvCommentCount);
    if (endLiveBean != null)
    {
      tvCommentCount.setText(endLiveBean.getChatCount() + "\n评论");
      tvIncomeContribute.setText(endLiveBean.getContribution() + "\n本次直播获得");
    }

    tvTime.setText(timeCount);
    int viewerCount = viewerCountPresenter.getMaxOnlineCount();
    String viewersStr = "最高观众人数";
    if (viewerCount >= 0) {
      viewersStr = viewerCountPresenter.getMaxOnlineCount() + "\n"+viewersStr;
    }else {
      viewersStr = "--\n"+viewersStr;
    }
    tvView.setText(viewersStr);
    tvLike.setText(likeCount + "\n赞");
    tvGo.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
  }

  private View endPanelView;
  /**
   * Elapsed seconds are formatted, e.g. 3725000 ms since start gives 3725 seconds passed to
   * LiveUtils.getTime, and liveEnded is set.
   */
  private void showEndPanelWithDuration(String likeText) {
    liveEnded = true;
    String timeCount = "已直播" + LiveUtils.getTime((System.currentTimeMillis() - liveStartTime) / 1000);
    showEndPanel(timeCount, likeText);
  }

  @Override
  public void onReceivePlayStartMsg(ChatMsg msg) {

  }

  private void setGiftNumber(BigGiftView bigGiftView, ChatMsg msg) {
    bigGiftView.startAnimate(msg.getMsg().getNumber());
  }

  /**
   * The user's own gifts jump the queue, e.g. [B, C] plus own gift A gives [A, B, C]; others go to
   * the back.
   */
  private void queueGift(ChatMsg msg) {
    if (msg.isSendSelf()) {
      pendingGiftMsgs.add(0, msg);
    } else {
      pendingGiftMsgs.add(msg);
    }
  }

  /**
   * The icon and "送"+title are set only when the message name is found in the gift table. Sender
   * name, grade and avatar are always set.
   */
  private void bindGiftInfo(BigGiftView giftView, ChatMsg msg) {
    Map<String, SingleGift> gift = giftMap.getGiftMap();
    if (gift != null) {
      SingleGift giftBean = gift.get(msg.getMsg().getName());
      if (giftBean != null) {
        giftView.setGiftImage(msg.getMsg().getName(), giftBean.getConsumeAppIcon());
        giftView.setSendWhat(StringUtil.concat("送", giftBean.getTitle()));
      }
    }

    if (itemSelector == null) {
      itemSelector = new ItemSelector(0);
    }

    giftView.setSenderName(msg.getMsg().getUser().getUserName(), msg.getMsg().getUser().getUserGrade());
    giftView.setSendHead(msg.getMsg().getUser().getAvatar());
  }

  /**
   * Stores the join result, fetches anchor info and sets the start time. The chat presenter gets
   * the login user, room and gift table before connectWs is called. The header shows the anchor's
   * avatar, name and online count.
   */
  @Override public void onJoinInRoomSuccess(JoinInRoom joinInRoom) {
    this.joinInRoom = joinInRoom;
    anchorUserId = joinInRoom.getUserId();
    userPresenter.getLiveUserInfo(anchorUserId,3);
    liveStartTime = joinInRoom.getLiveBeginTime();
    starInfoPopWindow.setLiveBeginTime(joinInRoom.getLiveBeginTime());
    chatSendPresenter.setMeId(joinInRoom.getLoginUserId());
    chatSendPresenter.setRoomId(roomId);
    chatSendPresenter.setGiftMap(giftMap);
    chatSendPresenter.connectWs();
    chatAdapter.setStarId(joinInRoom.getUserId());
    Images.loadIconImage(this, joinInRoom.getAvatar(), ivPersonal);
    roomSubject.setText(joinInRoom.getUserName());
    tvSubscribeNum.setText("观看中 " + joinInRoom.getOnlineCount());

  }

  @Override public void onJoinInRoomFail(Throwable e) {
    LogUtil.e("----onJoinInRoomFail is " + e);
  }





  @Override
  public void onGetUserInfoSuccess(LiveUserInfo userInfo) {
    LogUtil.d("--------onGetUserInfoSuccess is " + userInfo);
    starInfoPopWindow.setUserInfo(userInfo);

  }

  @Override
  public void onGetUserInfoFail(Throwable e) {
    LogUtil.e("----onGetUserInfoFail is " + e);
  }

  /**
   * Writes the diamond total into the rank strip's text.
   */
  @Override public void onGetTaskSuccess(GetRoomGDiamondsResult totalGift) {
    LogUtil.d("-----getDiamondSuccess is " + totalGift);
    contributeText.setText("获得G钻 : " +  totalGift.getCount());
  }

  @Override public void onGetTaskFail(Throwable e) {
    LogUtil.e("----onGetDiamond Fail is " + e);
  }


  /**
   * onDown returns false, so the shared detector never claims a touch sequence. A single tap opens
   * the toggle menu and closes any open input.
   */
  private class GestureListener extends GestureDetector.SimpleOnGestureListener{
    @Override public boolean onDown(MotionEvent e) {
      return false;
    }

    @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
        float velocityY) {
      return super.onFling(e1, e2, velocityX, velocityY);
    }
    @Override public boolean onSingleTapUp(MotionEvent e) {
      LogUtil.d("---111--onSingleTap "  );
      togglemenu.openMenu(true);
      if (tvMsgInput!= null){
        hideKeyboard(tvMsgInput.getWindowToken());
      }
      return super.onSingleTapUp(e);
    }
    @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
        float distanceY) {
      return super.onScroll(e1, e2, distanceX, distanceY);
    }
  }

}
