/*
 * Binds the views of a LivePlayBackActivity layout to the activity's fields and routes eight
 * clickable views to its onClick. The constructor finds each id under a root view, checks it
 * against the field's declared type and assigns it. For the clickable ones it also keeps the raw
 * View in a field of this class and attaches a debounced listener. unbind reverses this: it nulls
 * every bound field on the activity, then detaches and drops the eight listeners. A binding can be
 * unbound once; a second call throws.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.view.widgets.BigGiftView;
import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.gululive.view.widgets.GiftSuper;
import cn.peltevan.gacha.gululive.view.widgets.ResizeLayout;
import cn.peltevan.gacha.gululive.view.widgets.gridpager.GridViewPager;

import com.peltevan.player.view.qnPlayer.AspectLayout;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class LivePlayBackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it as its "still bound" flag and nulls
   * it on the first call.
   */
  private LivePlayBackActivity target;

  /**
   * This field and the seven below keep the clickable views so unbind can still reach them and
   * clear their listeners after the activity's own fields have been nulled.
   */
  private View roomHeadPanelView;

  private View tvSubscribeView;

  private View ibCloseView;

  private View imagMoreRankView;

  private View linearRankView;

  private View ivShareView;

  private View ivMirrorView;

  private View imagePlayHandleView;

  @UiThread
  public LivePlayBackActivity_ViewBinding(LivePlayBackActivity target) {
    // Searches from the window's decor view, so every id below must already be in the activity's
    // content; built before the layout is set, the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePlayBackActivity_ViewBinding(final LivePlayBackActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws IllegalStateException when the id is absent or the view
    // has another type; the quoted text is used only in that error message.
    target.videoBg = Utils.findRequiredViewAsType(source, R.id.video_bg, "field 'videoBg'", ImageView.class);
    target.VideoView = Utils.findRequiredViewAsType(source, R.id.VideoView, "field 'VideoView'", PLVideoTextureView.class);
    target.alayoutQn = Utils.findRequiredViewAsType(source, R.id.alayout_qn, "field 'alayoutQn'", AspectLayout.class);
    target.linearLoading = Utils.findRequiredViewAsType(source, R.id.linearLoading, "field 'linearLoading'", LinearLayout.class);
    target.ivMaster = Utils.findRequiredViewAsType(source, R.id.iv_master, "field 'ivMaster'", CircleImageView.class);
    target.roomSubject = Utils.findRequiredViewAsType(source, R.id.room_subject, "field 'roomSubject'", TextView.class);
    target.tvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'tvWatchNum'", TextView.class);
    // Clickable views are found and cast in two steps because the uncast View is needed again for
    // the listener and for roomHeadPanelView.
    view = Utils.findRequiredView(source, R.id.room_head_panel, "field 'roomHeadPanel' and method 'onClick'");
    target.roomHeadPanel = Utils.castView(view, R.id.room_head_panel, "field 'roomHeadPanel'", RelativeLayout.class);
    roomHeadPanelView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances; after a click it
    // drops clicks from every debounced view until the main thread runs its posted re-enable, so a
    // fast double tap or two buttons hit together yield one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The eight clickable views all call the same onClick with the tapped view, which the
        // activity has to tell apart itself, for example by view id.
        target.onClick(p0);
      }
    });
    // Bound like roomHeadPanel: a lookup, a cast, the raw view kept for unbind, then a debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'onClick'");
    target.tvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    tvSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups with no click handler; nothing is kept for them beyond the activity's own
    // field.
    target.topPannel = Utils.findRequiredViewAsType(source, R.id.top_pannel, "field 'topPannel'", RelativeLayout.class);
    target.imageviewRankSign = Utils.findRequiredViewAsType(source, R.id.imageviewRankSign, "field 'imageviewRankSign'", ImageView.class);
    target.recycleViewrankTop = Utils.findRequiredViewAsType(source, R.id.recycleViewrankTop, "field 'recycleViewrankTop'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imagMoreRank, "field 'imagMoreRank' and method 'onClick'");
    target.imagMoreRank = Utils.castView(view, R.id.imagMoreRank, "field 'imagMoreRank'", ImageView.class);
    imagMoreRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_rank, "field 'linearRank' and method 'onClick'");
    target.linearRank = Utils.castView(view, R.id.linear_rank, "field 'linearRank'", LinearLayout.class);
    linearRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bigGiftBelow and bigGiftAbove are two separate BigGiftView ids of the same type; swapping
    // the ids in the layout would go unnoticed here because both casts succeed.
    target.bigGiftBelow = Utils.findRequiredViewAsType(source, R.id.bigGiftBelow, "field 'bigGiftBelow'", BigGiftView.class);
    target.bigGiftAbove = Utils.findRequiredViewAsType(source, R.id.bigGiftAbove, "field 'bigGiftAbove'", BigGiftView.class);
    target.chatListView = Utils.findRequiredViewAsType(source, R.id.chat_list_view, "field 'chatListView'", RecyclerView.class);
    target.supergift = Utils.findRequiredViewAsType(source, R.id.supergift, "field 'supergift'", GiftSuper.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ResizeLayout.class);
    target.ibLiveMsgSend = Utils.findRequiredViewAsType(source, R.id.ib_live_msg_send, "field 'ibLiveMsgSend'", ImageView.class);
    target.imgMsgInputGifts = Utils.findRequiredViewAsType(source, R.id.img_msg_input_gifts, "field 'imgMsgInputGifts'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mirror, "field 'ivMirror' and method 'onClick'");
    target.ivMirror = Utils.castView(view, R.id.iv_mirror, "field 'ivMirror'", ImageView.class);
    ivMirrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", Button.class);
    target.tvMsgInput = Utils.findRequiredViewAsType(source, R.id.tv_msg_input, "field 'tvMsgInput'", EditText.class);
    target.imgEmoji = Utils.findRequiredViewAsType(source, R.id.img_emoji, "field 'imgEmoji'", ImageView.class);
    target.rlEditLayout = Utils.findRequiredViewAsType(source, R.id.rl_edit_layout, "field 'rlEditLayout'", RelativeLayout.class);
    target.myviewpager = Utils.findRequiredViewAsType(source, R.id.myviewpager, "field 'myviewpager'", GridViewPager.class);
    target.lyKeyboard = Utils.findRequiredViewAsType(source, R.id.ly_keyboard, "field 'lyKeyboard'", TextView.class);
    target.btSendKeyboard = Utils.findRequiredViewAsType(source, R.id.bt_send_keyboard, "field 'btSendKeyboard'", Button.class);
    target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'emotionLayout'", RelativeLayout.class);
    target.relaBottomKeyboard = Utils.findRequiredViewAsType(source, R.id.rela_bottom_keyboard, "field 'relaBottomKeyboard'", RelativeLayout.class);
    target.lyRoomPlayerAll = Utils.findRequiredViewAsType(source, R.id.ly_room_player_all, "field 'lyRoomPlayerAll'", LinearLayout.class);
    // The field receives the ViewStub itself, not the layout it inflates; inflating replaces the
    // stub in the hierarchy, but this field keeps pointing at the stub.
    target.endPannel = Utils.findRequiredViewAsType(source, R.id.endPannel, "field 'endPannel'", ViewStub.class);
    target.suipaiPlayerController = Utils.findRequiredViewAsType(source, R.id.suipai_player_controller, "field 'suipaiPlayerController'", RelativeLayout.class);
    target.rlCameraLive = Utils.findRequiredViewAsType(source, R.id.rl_camera_live, "field 'rlCameraLive'", RelativeLayout.class);
    target.tvCurrentProgress = Utils.findRequiredViewAsType(source, R.id.tvCurrentProgress, "field 'tvCurrentProgress'", TextView.class);
    target.tvTotalProgress = Utils.findRequiredViewAsType(source, R.id.tvTotalProgress, "field 'tvTotalProgress'", TextView.class);
    target.seekbarPlay = Utils.findRequiredViewAsType(source, R.id.seekbarPlay, "field 'seekbarPlay'", SeekBar.class);
    target.imagviewPlayToggle = Utils.findRequiredViewAsType(source, R.id.imagviewPlayToggle, "field 'imagviewPlayToggle'", ImageView.class);
    // The last clickable view; it goes to the same onClick as the other seven.
    view = Utils.findRequiredView(source, R.id.imagePlayHandle, "field 'imagePlayHandle' and method 'onClick'");
    target.imagePlayHandle = Utils.castView(view, R.id.imagePlayHandle, "field 'imagePlayHandle'", ImageView.class);
    imagePlayHandleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePlayBackActivity target = this.target;
    // Reading and nulling target first turns a second unbind into an IllegalStateException instead
    // of a repeated cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled, so the activity holds no references to its
    // views after unbind; each field set in the constructor needs a matching line here.
    target.videoBg = null;
    target.VideoView = null;
    target.alayoutQn = null;
    target.linearLoading = null;
    target.ivMaster = null;
    target.roomSubject = null;
    target.tvWatchNum = null;
    target.roomHeadPanel = null;
    target.tvSubscribe = null;
    target.ibClose = null;
    target.topPannel = null;
    target.imageviewRankSign = null;
    target.recycleViewrankTop = null;
    target.imagMoreRank = null;
    target.linearRank = null;
    target.bigGiftBelow = null;
    target.bigGiftAbove = null;
    target.chatListView = null;
    target.supergift = null;
    target.list = null;
    target.ibLiveMsgSend = null;
    target.imgMsgInputGifts = null;
    target.ivShare = null;
    target.ivMirror = null;
    target.btSend = null;
    target.tvMsgInput = null;
    target.imgEmoji = null;
    target.rlEditLayout = null;
    target.myviewpager = null;
    target.lyKeyboard = null;
    target.btSendKeyboard = null;
    target.emotionLayout = null;
    target.relaBottomKeyboard = null;
    target.lyRoomPlayerAll = null;
    target.endPannel = null;
    target.suipaiPlayerController = null;
    target.rlCameraLive = null;
    target.tvCurrentProgress = null;
    target.tvTotalProgress = null;
    target.seekbarPlay = null;
    target.imagviewPlayToggle = null;
    target.imagePlayHandle = null;

    // Each anonymous listener holds the activity through its captured target, so detaching it from
    // the saved views ends that link; it cannot be reached through the activity's fields, which
    // are already null by this point.
    roomHeadPanelView.setOnClickListener(null);
    roomHeadPanelView = null;
    tvSubscribeView.setOnClickListener(null);
    tvSubscribeView = null;
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    imagMoreRankView.setOnClickListener(null);
    imagMoreRankView = null;
    linearRankView.setOnClickListener(null);
    linearRankView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivMirrorView.setOnClickListener(null);
    ivMirrorView = null;
    imagePlayHandleView.setOnClickListener(null);
    imagePlayHandleView = null;
  }
}
