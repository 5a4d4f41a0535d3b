package cn.peltevan.gacha.gululive.view.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * ButterKnife binder for StreamingBaseActivity. It looks up each bound id, casts it and stores it
 * on the target. Views that have click bindings get a listener that forwards to target.onClick.
 * findRequiredView throws when an id is missing, so the layout must contain every one of these
 * ids, imageShare included.
 */
public class StreamingBaseActivity$$ViewBinder<T extends StreamingBaseActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded as it is bound and its
    // listener removed later.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string appears only in the exception thrown when the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.iv_master, "field 'ivPersonal' and method 'onClick'");
    target.ivPersonal = finder.castView(view, R.id.iv_master, "field 'ivPersonal'");
    unbinder.ivPersonalView = view;
    // A debouncing listener lets a fast double tap reach onClick only once. This matters for the
    // send buttons and the exit dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.room_subject, "field 'roomSubject'");
    target.roomSubject = finder.castView(view, R.id.room_subject, "field 'roomSubject'");
    view = finder.findRequiredView(source, R.id.tv_watch_num, "field 'tvSubscribeNum'");
    target.tvSubscribeNum = finder.castView(view, R.id.tv_watch_num, "field 'tvSubscribeNum'");
    view = finder.findRequiredView(source, R.id.room_head_panel, "field 'roomHeadPanel'");
    target.roomHeadPanel = finder.castView(view, R.id.room_head_panel, "field 'roomHeadPanel'");
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_info_layout, "field 'userInfoLayout'");
    target.userInfoLayout = finder.castView(view, R.id.user_info_layout, "field 'userInfoLayout'");
    view = finder.findRequiredView(source, R.id.chat_list_view, "field 'chatListView'");
    target.chatListView = finder.castView(view, R.id.chat_list_view, "field 'chatListView'");
    view = finder.findRequiredView(source, R.id.tv_msg_num, "field 'tvMsgNum'");
    target.tvMsgNum = finder.castView(view, R.id.tv_msg_num, "field 'tvMsgNum'");
    view = finder.findRequiredView(source, R.id.bigGiftBelow, "field 'bigGiftBelow'");
    target.bigGiftBelow = finder.castView(view, R.id.bigGiftBelow, "field 'bigGiftBelow'");
    view = finder.findRequiredView(source, R.id.bigGiftAbove, "field 'bigGiftAbove'");
    target.bigGiftAbove = finder.castView(view, R.id.bigGiftAbove, "field 'bigGiftAbove'");
    view = finder.findRequiredView(source, R.id.supergift, "field 'supergift'");
    target.supergift = finder.castView(view, R.id.supergift, "field 'supergift'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onClick'");
    target.btSend = finder.castView(view, R.id.bt_send, "field 'btSend'");
    unbinder.sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_msg_input, "field 'tvMsgInput'");
    target.tvMsgInput = finder.castView(view, R.id.tv_msg_input, "field 'tvMsgInput'");
    view = finder.findRequiredView(source, R.id.img_emoji, "field 'imgEmoji'");
    target.imgEmoji = finder.castView(view, R.id.img_emoji, "field 'imgEmoji'");
    view = finder.findRequiredView(source, R.id.rl_send_et, "field 'rlSendEt'");
    target.rlSendEt = finder.castView(view, R.id.rl_send_et, "field 'rlSendEt'");
    view = finder.findRequiredView(source, R.id.myviewpager, "field 'myviewpager'");
    target.myviewpager = finder.castView(view, R.id.myviewpager, "field 'myviewpager'");
    view = finder.findRequiredView(source, R.id.ly_keyboard, "field 'lyKeyboard'");
    target.lyKeyboard = finder.castView(view, R.id.ly_keyboard, "field 'lyKeyboard'");
    view = finder.findRequiredView(source, R.id.bt_send_keyboard, "field 'btSendKeyboard' and method 'onClick'");
    target.btSendKeyboard = finder.castView(view, R.id.bt_send_keyboard, "field 'btSendKeyboard'");
    unbinder.sendKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.emotion_layout, "field 'emotionLayout'");
    target.emotionLayout = finder.castView(view, R.id.emotion_layout, "field 'emotionLayout'");
    view = finder.findRequiredView(source, R.id.rl_send_top, "field 'rlSendTop'");
    target.rlSendTop = finder.castView(view, R.id.rl_send_top, "field 'rlSendTop'");
    view = finder.findRequiredView(source, R.id.middle_pannel, "field 'middlePannel'");
    target.middlePannel = finder.castView(view, R.id.middle_pannel, "field 'middlePannel'");
    view = finder.findRequiredView(source, R.id.toggle_input_btn, "field 'toggleInputBtn' and method 'onClick'");
    target.toggleInputBtn = finder.castView(view, R.id.toggle_input_btn, "field 'toggleInputBtn'");
    unbinder.toggleInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_toggle, "field 'menuToggle'");
    target.menuToggle = finder.castView(view, R.id.menu_toggle, "field 'menuToggle'");
    view = finder.findRequiredView(source, R.id.ib_mic_toggle, "field 'ibMicToggle'");
    target.ibMicToggle = finder.castView(view, R.id.ib_mic_toggle, "field 'ibMicToggle'");
    view = finder.findRequiredView(source, R.id.ib_light_toggle, "field 'ibLightToggle'");
    target.ibLightToggle = finder.castView(view, R.id.ib_light_toggle, "field 'ibLightToggle'");
    view = finder.findRequiredView(source, R.id.togglemenu, "field 'togglemenu'");
    target.togglemenu = finder.castView(view, R.id.togglemenu, "field 'togglemenu'");
    view = finder.findRequiredView(source, R.id.toggle_text_size, "field 'toggleTextSize' and method 'onClick'");
    target.toggleTextSize = finder.castView(view, R.id.toggle_text_size, "field 'toggleTextSize'");
    unbinder.textSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_meityan, "field 'ivMeityan' and method 'onClick'");
    target.ivMeityan = finder.castView(view, R.id.iv_meityan, "field 'ivMeityan'");
    unbinder.meiyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_camera_switch, "field 'ibCameraSwitch' and method 'onClick'");
    target.ibCameraSwitch = finder.castView(view, R.id.ib_camera_switch, "field 'ibCameraSwitch'");
    unbinder.cameraSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.endPannel, "field 'endPannel'");
    target.endPannel = finder.castView(view, R.id.endPannel, "field 'endPannel'");
    view = finder.findRequiredView(source, R.id.resizelayout, "field 'resizelayout'");
    target.resizelayout = finder.castView(view, R.id.resizelayout, "field 'resizelayout'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.cardViewStub, "field 'cardViewStub'");
    target.cardViewStub = finder.castView(view, R.id.cardViewStub, "field 'cardViewStub'");
    view = finder.findRequiredView(source, R.id.planeViewStub, "field 'planeViewStub'");
    target.planeViewStub = finder.castView(view, R.id.planeViewStub, "field 'planeViewStub'");
    view = finder.findRequiredView(source, R.id.heartview, "field 'heartview'");
    target.heartview = finder.castView(view, R.id.heartview, "field 'heartview'");
    view = finder.findRequiredView(source, R.id.tvlikeCount, "field 'tvlikeCount'");
    target.tvlikeCount = finder.castView(view, R.id.tvlikeCount, "field 'tvlikeCount'");
    view = finder.findRequiredView(source, R.id.bottom_control_panel, "field 'bottomControlPanel'");
    target.bottomControlPanel = finder.castView(view, R.id.bottom_control_panel, "field 'bottomControlPanel'");
    view = finder.findRequiredView(source, R.id.linear_rank, "field 'linearRank' and method 'onClick'");
    target.linearRank = finder.castView(view, R.id.linear_rank, "field 'linearRank'");
    unbinder.rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imageShare has a click binding but no field, so only its view is kept for unbinding.
    view = finder.findRequiredView(source, R.id.imageShare, "method 'onClick'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Binders for subclasses can override this to return their own unbinder.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * This holds the clickable views separately because unbinding nulls the target's fields before
   * the listeners could otherwise be reached.
   */
  protected static class ActivityUnbinder<T extends StreamingBaseActivity> implements Unbinder {
    private T activity;

    View ivPersonalView;

    View closeView;

    View sendView;

    View sendKeyboardView;

    View toggleInputView;

    View textSizeView;

    View meiyanView;

    View cameraSwitchView;

    View rankView;

    View shareView;

    protected ActivityUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public final void unbind() {
      // A second unbind throws; a null activity marks the bindings as already cleared.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(activity);
      activity = null;
    }

    /**
     * After this runs, any activity code that still touches these fields sees null. Click
     * listeners are removed from the stored views and not through the target.
     */
    protected void unbindViews(T target) {
      ivPersonalView.setOnClickListener(null);
      target.ivPersonal = null;

      target.roomSubject = null;
      target.tvSubscribeNum = null;
      target.roomHeadPanel = null;
      closeView.setOnClickListener(null);
      target.ibClose = null;

      target.userInfoLayout = null;
      target.chatListView = null;
      target.tvMsgNum = null;
      target.bigGiftBelow = null;
      target.bigGiftAbove = null;
      target.supergift = null;
      target.list = null;
      sendView.setOnClickListener(null);
      target.btSend = null;
      target.tvMsgInput = null;
      target.imgEmoji = null;
      target.rlSendEt = null;
      target.myviewpager = null;
      target.lyKeyboard = null;
      sendKeyboardView.setOnClickListener(null);
      target.btSendKeyboard = null;
      target.emotionLayout = null;
      target.rlSendTop = null;
      target.middlePannel = null;
      toggleInputView.setOnClickListener(null);
      target.toggleInputBtn = null;
      target.menuToggle = null;
      target.ibMicToggle = null;
      target.ibLightToggle = null;
      target.togglemenu = null;
      textSizeView.setOnClickListener(null);
      target.toggleTextSize = null;
      meiyanView.setOnClickListener(null);
      target.ivMeityan = null;
      cameraSwitchView.setOnClickListener(null);
      target.ibCameraSwitch = null;
      target.endPannel = null;
      target.resizelayout = null;
      target.container = null;
      target.cardViewStub = null;
      target.planeViewStub = null;
      target.heartview = null;
      target.tvlikeCount = null;
      target.bottomControlPanel = null;
      rankView.setOnClickListener(null);
      target.linearRank = null;
      // The share view has no target field, so removing its listener is all that is needed.
      shareView.setOnClickListener(null);
    }
  }
}
