/*
 * Connects a streaming activity to its layout: the constructor looks up each view by id in the
 * source view, casts it to its field's type and stores it in the activity. For ten of those views
 * it also installs a debouncing click listener that forwards to the activity's single onClick. The
 * clickable views are also kept in this object's own fields, so that unbind, which may run only
 * once, can null every activity field and then detach each listener. Construction must happen on
 * the UI thread after the activity's layout is set, because any missing or mistyped view makes
 * binding fail.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.view.widgets.BigGiftView;
import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.gululive.view.widgets.GiftSuper;
import cn.peltevan.gacha.gululive.view.widgets.HeartAnimLayout;
import cn.peltevan.gacha.gululive.view.widgets.ResizeLayout;
import cn.peltevan.gacha.gululive.view.widgets.ToggleMenu;
import cn.peltevan.gacha.gululive.view.widgets.gridpager.GridViewPager;

public class StreamingBaseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind tells that the
   * bindings were already released.
   */
  private StreamingBaseActivity target;

  /**
   * Held only so unbind can take the click listener off the avatar view; each of the other fields
   * ending in View plays the same role for its own view.
   */
  private View ivMasterView;

  private View ibCloseView;

  private View btSendView;

  private View btSendKeyboardView;

  private View toggleInputBtnView;

  private View toggleTextSizeView;

  private View ivMeityanView;

  private View ibCameraSwitchView;

  private View linearRankView;

  /**
   * The share view has no activity field, so this reference is the only handle unbind has to
   * detach its listener.
   */
  private View imageShareView;

  /**
   * Binds against the whole window's decor view, so every id must be present somewhere in the
   * activity's content, and the content must already be set when this runs.
   */
  @UiThread
  public StreamingBaseActivity_ViewBinding(StreamingBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Needs the source root to contain every listed id. The third argument of each lookup only names
   * the field or method in the error raised when a view is missing or has the wrong type.
   */
  @UiThread
  public StreamingBaseActivity_ViewBinding(final StreamingBaseActivity target, View source) {
    this.target = target;

    // Reused for every view that gets both a field and a listener, so one lookup can feed the cast
    // into the field, the kept reference and the listener.
    View view;
    // The description names the onClick method as well as the field, because this one lookup
    // serves both bindings.
    view = Utils.findRequiredView(source, R.id.iv_master, "field 'ivPersonal' and method 'onClick'");
    target.ivPersonal = Utils.castView(view, R.id.iv_master, "field 'ivPersonal'", CircleImageView.class);
    ivMasterView = view;
    // The debouncing listener drops clicks that arrive before it has re-enabled itself on the main
    // thread, so a quick double tap runs onClick once. Every listener here calls the same onClick,
    // which must tell views apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view with no click handler is found and type-checked in a single call.
    target.roomSubject = Utils.findRequiredViewAsType(source, R.id.room_subject, "field 'roomSubject'", TextView.class);
    target.tvSubscribeNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'tvSubscribeNum'", TextView.class);
    target.roomHeadPanel = Utils.findRequiredViewAsType(source, R.id.room_head_panel, "field 'roomHeadPanel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout, "field 'userInfoLayout'", RelativeLayout.class);
    target.chatListView = Utils.findRequiredViewAsType(source, R.id.chat_list_view, "field 'chatListView'", RecyclerView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    target.bigGiftBelow = Utils.findRequiredViewAsType(source, R.id.bigGiftBelow, "field 'bigGiftBelow'", BigGiftView.class);
    target.bigGiftAbove = Utils.findRequiredViewAsType(source, R.id.bigGiftAbove, "field 'bigGiftAbove'", BigGiftView.class);
    target.supergift = Utils.findRequiredViewAsType(source, R.id.supergift, "field 'supergift'", GiftSuper.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ResizeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onClick'");
    target.btSend = Utils.castView(view, R.id.bt_send, "field 'btSend'", Button.class);
    btSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMsgInput = Utils.findRequiredViewAsType(source, R.id.tv_msg_input, "field 'tvMsgInput'", EditText.class);
    target.imgEmoji = Utils.findRequiredViewAsType(source, R.id.img_emoji, "field 'imgEmoji'", ImageView.class);
    target.rlSendEt = Utils.findRequiredViewAsType(source, R.id.rl_send_et, "field 'rlSendEt'", RelativeLayout.class);
    target.myviewpager = Utils.findRequiredViewAsType(source, R.id.myviewpager, "field 'myviewpager'", GridViewPager.class);
    // This field is typed TextView, so the view under this id must be a TextView or a subclass, or
    // binding fails.
    target.lyKeyboard = Utils.findRequiredViewAsType(source, R.id.ly_keyboard, "field 'lyKeyboard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_send_keyboard, "field 'btSendKeyboard' and method 'onClick'");
    target.btSendKeyboard = Utils.castView(view, R.id.bt_send_keyboard, "field 'btSendKeyboard'", Button.class);
    btSendKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'emotionLayout'", RelativeLayout.class);
    target.rlSendTop = Utils.findRequiredViewAsType(source, R.id.rl_send_top, "field 'rlSendTop'", RelativeLayout.class);
    target.middlePannel = Utils.findRequiredViewAsType(source, R.id.middle_pannel, "field 'middlePannel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toggle_input_btn, "field 'toggleInputBtn' and method 'onClick'");
    target.toggleInputBtn = Utils.castView(view, R.id.toggle_input_btn, "field 'toggleInputBtn'", ImageView.class);
    toggleInputBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.menuToggle = Utils.findRequiredViewAsType(source, R.id.menu_toggle, "field 'menuToggle'", ImageButton.class);
    target.ibMicToggle = Utils.findRequiredViewAsType(source, R.id.ib_mic_toggle, "field 'ibMicToggle'", ImageButton.class);
    target.ibLightToggle = Utils.findRequiredViewAsType(source, R.id.ib_light_toggle, "field 'ibLightToggle'", ImageButton.class);
    target.togglemenu = Utils.findRequiredViewAsType(source, R.id.togglemenu, "field 'togglemenu'", ToggleMenu.class);
    view = Utils.findRequiredView(source, R.id.toggle_text_size, "field 'toggleTextSize' and method 'onClick'");
    target.toggleTextSize = Utils.castView(view, R.id.toggle_text_size, "field 'toggleTextSize'", ImageView.class);
    toggleTextSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_meityan, "field 'ivMeityan' and method 'onClick'");
    target.ivMeityan = Utils.castView(view, R.id.iv_meityan, "field 'ivMeityan'", ImageView.class);
    ivMeityanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_camera_switch, "field 'ibCameraSwitch' and method 'onClick'");
    target.ibCameraSwitch = Utils.castView(view, R.id.ib_camera_switch, "field 'ibCameraSwitch'", ImageButton.class);
    ibCameraSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as ViewStub. Once a stub is inflated it leaves its parent, so from then on this field
    // refers to a view that is no longer in the layout.
    target.endPannel = Utils.findRequiredViewAsType(source, R.id.endPannel, "field 'endPannel'", ViewStub.class);
    target.resizelayout = Utils.findRequiredViewAsType(source, R.id.resizelayout, "field 'resizelayout'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.cardViewStub = Utils.findRequiredViewAsType(source, R.id.cardViewStub, "field 'cardViewStub'", ViewStub.class);
    target.planeViewStub = Utils.findRequiredViewAsType(source, R.id.planeViewStub, "field 'planeViewStub'", ViewStub.class);
    target.heartview = Utils.findRequiredViewAsType(source, R.id.heartview, "field 'heartview'", HeartAnimLayout.class);
    target.tvlikeCount = Utils.findRequiredViewAsType(source, R.id.tvlikeCount, "field 'tvlikeCount'", TextView.class);
    target.bottomControlPanel = Utils.findRequiredViewAsType(source, R.id.bottom_control_panel, "field 'bottomControlPanel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_rank, "field 'linearRank' and method 'onClick'");
    target.linearRank = Utils.castView(view, R.id.linear_rank, "field 'linearRank'", LinearLayout.class);
    linearRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A click binding only, with no field, so the description names just the method and the
    // activity reaches this view only through onClick.
    view = Utils.findRequiredView(source, R.id.imageShare, "method 'onClick'");
    imageShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once; a second call finds target null and throws. Because this.target
   * is nulled before anything else, a failure later in this method still leaves the binding marked
   * as cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    StreamingBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every activity field lets the views be collected with the layout. Any later use of
    // them in the activity then fails on null instead of touching stale views.
    target.ivPersonal = null;
    target.roomSubject = null;
    target.tvSubscribeNum = null;
    target.roomHeadPanel = null;
    target.ibClose = null;
    target.userInfoLayout = null;
    target.chatListView = null;
    target.tvMsgNum = null;
    target.bigGiftBelow = null;
    target.bigGiftAbove = null;
    target.supergift = null;
    target.list = null;
    target.btSend = null;
    target.tvMsgInput = null;
    target.imgEmoji = null;
    target.rlSendEt = null;
    target.myviewpager = null;
    target.lyKeyboard = null;
    target.btSendKeyboard = null;
    target.emotionLayout = null;
    target.rlSendTop = null;
    target.middlePannel = null;
    target.toggleInputBtn = null;
    target.menuToggle = null;
    target.ibMicToggle = null;
    target.ibLightToggle = null;
    target.togglemenu = null;
    target.toggleTextSize = null;
    target.ivMeityan = null;
    target.ibCameraSwitch = null;
    target.endPannel = null;
    target.resizelayout = null;
    target.container = null;
    target.cardViewStub = null;
    target.planeViewStub = null;
    target.heartview = null;
    target.tvlikeCount = null;
    target.bottomControlPanel = null;
    target.linearRank = null;

    // Listeners come off before the references are dropped. Each anonymous listener holds the
    // activity, and would otherwise keep it reachable from a view that outlives it.
    ivMasterView.setOnClickListener(null);
    ivMasterView = null;
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    btSendView.setOnClickListener(null);
    btSendView = null;
    btSendKeyboardView.setOnClickListener(null);
    btSendKeyboardView = null;
    toggleInputBtnView.setOnClickListener(null);
    toggleInputBtnView = null;
    toggleTextSizeView.setOnClickListener(null);
    toggleTextSizeView = null;
    ivMeityanView.setOnClickListener(null);
    ivMeityanView = null;
    ibCameraSwitchView.setOnClickListener(null);
    ibCameraSwitchView = null;
    linearRankView.setOnClickListener(null);
    linearRankView = null;
    imageShareView.setOnClickListener(null);
    imageShareView = null;
  }
}
