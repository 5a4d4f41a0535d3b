/*
 * Binds the views of a live-stream screen's layout into an ObsLiveActivity and undoes that binding
 * later. The constructor looks each view up by resource id in a root view, checks its type and
 * stores it in a field of the activity. Sixteen of those views also get a debounced click listener
 * that forwards every click to the activity's single onClick method. Those clickable views are
 * also kept in this object's own fields, so that unbind can detach their listeners after it has
 * nulled the activity's fields. Construction and unbind are meant to run on the main thread, and
 * unbind may run only once per instance.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.danmu.BarrageView;
import cn.peltevan.gacha.gululive.view.SwitchButton;
import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.gululive.view.widgets.ClearEditText;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltevan.player.view.qnPlayer.AspectLayout;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * Implements the ButterKnife Unbinder contract: the constructor does the binding, and unbind
 * releases every reference this object put into the activity or holds itself.
 */
public class ObsLiveActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. A null value marks this binding as already released, which unbind
   * checks before doing anything.
   */
  private ObsLiveActivity target;

  /**
   * Each of these sixteen fields holds a view that received a click listener. They are needed
   * because unbind nulls the activity's fields before it clears the listeners.
   */
  private View headPicView;
  private View tvSubscribeBtnView;
  private View imageviewGiftView;
  private View btnSendView;
  private View tvBackView;
  private View imagebtnRefreshliveView;
  private View imageBtnShareView;
  private View imageBtnFullscreenView;
  private View imageviewStartLiveView;
  private View imageviewHotViewView;
  private View tvEditMsgView;
  private View imageviewGiftHView;
  private View imageviewShareHView;
  private View btnLevelView;
  private View btnSubscribeHView;
  private View imbLiveCenterView;

  /**
   * Binds against the window's decor view, so every id below must be found somewhere in the
   * activity's whole window hierarchy.
   */
  @UiThread
  public ObsLiveActivity_ViewBinding(ObsLiveActivity target) {
    // The decor view is fetched through the window, so it should exist before this runs, typically
    // after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ObsLiveActivity_ViewBinding(final ObsLiveActivity target, View source) {
    this.target = target;

    // Temporary holder, reused for every clickable view. Its value is needed twice: once to cast
    // into the activity field and once to attach the listener.
    View view;
    // The lookup throws IllegalStateException if the id is missing under source or the view has
    // the wrong type. The quoted description is put into that exception's message. If a lookup
    // fails partway, the earlier fields stay assigned and their listeners stay attached.
    target.VideoView = Utils.findRequiredViewAsType(source, R.id.VideoView, "field 'VideoView'", PLVideoTextureView.class);
    target.alayoutQn = Utils.findRequiredViewAsType(source, R.id.alayout_qn, "field 'alayoutQn'", AspectLayout.class);
    target.danmaView = Utils.findRequiredViewAsType(source, R.id.sv_danmaku, "field 'danmaView'", BarrageView.class);
    target.playerContainer = Utils.findRequiredViewAsType(source, R.id.playerContainer, "field 'playerContainer'", RelativeLayout.class);
    // For clickable views, lookup and cast are separate steps. The raw View is kept for the
    // listener and the private field, and the description mentions both the field and onClick so a
    // missing-id error points at both uses.
    view = Utils.findRequiredView(source, R.id.head_pic, "field 'headPic' and method 'onClick'");
    target.headPic = Utils.castView(view, R.id.head_pic, "field 'headPic'", CircleImageView.class);
    // Saved here so unbind can still reach the view to detach its listener.
    headPicView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a fast double
    // tap normally produces one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method, so the activity must branch on the view. For
        // example, a tap on the send button arrives as target.onClick(view) with view.getId()
        // equal to R.id.btnSend.
        target.onClick(p0);
      }
    });
    target.tvStarName = Utils.findRequiredViewAsType(source, R.id.tvStarName, "field 'tvStarName'", TextView.class);
    target.tvStarSign = Utils.findRequiredViewAsType(source, R.id.tvStarSign, "field 'tvStarSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_subscribe_btn, "field 'tvSubscribeBtn' and method 'onClick'");
    target.tvSubscribeBtn = Utils.castView(view, R.id.tv_subscribe_btn, "field 'tvSubscribeBtn'", TextView.class);
    tvSubscribeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSubscribeNumber = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_number, "field 'tvSubscribeNumber'", TextView.class);
    target.subscribeBtn = Utils.findRequiredViewAsType(source, R.id.subscribe_btn, "field 'subscribeBtn'", LinearLayout.class);
    target.userPanel = Utils.findRequiredViewAsType(source, R.id.user_panel, "field 'userPanel'", LinearLayout.class);
    // The resource id and the field name are spelled differently. An error here would mention
    // potraitUserInfoRela, while the layout must contain potrait_useInfo.
    target.potraitUserInfoRela = Utils.findRequiredViewAsType(source, R.id.potrait_useInfo, "field 'potraitUserInfoRela'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imageviewGift, "field 'imageviewGift' and method 'onClick'");
    target.imageviewGift = Utils.castView(view, R.id.imageviewGift, "field 'imageviewGift'", CircleImageView.class);
    imageviewGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, so the input field's events are handled elsewhere in the activity,
    // if at all.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.potraitBottom = Utils.findRequiredViewAsType(source, R.id.potrait_bottom, "field 'potraitBottom'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imagebtnRefreshlive, "field 'imagebtnRefreshlive' and method 'onClick'");
    target.imagebtnRefreshlive = Utils.castView(view, R.id.imagebtnRefreshlive, "field 'imagebtnRefreshlive'", ImageButton.class);
    imagebtnRefreshliveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWatchCount = Utils.findRequiredViewAsType(source, R.id.tvWatchCount, "field 'tvWatchCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageBtnShare, "field 'imageBtnShare' and method 'onClick'");
    target.imageBtnShare = Utils.castView(view, R.id.imageBtnShare, "field 'imageBtnShare'", ImageButton.class);
    imageBtnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageBtnFullscreen, "field 'imageBtnFullscreen' and method 'onClick'");
    target.imageBtnFullscreen = Utils.castView(view, R.id.imageBtnFullscreen, "field 'imageBtnFullscreen'", ImageButton.class);
    imageBtnFullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageviewStartLive, "field 'imageviewStartLive' and method 'onClick'");
    target.imageviewStartLive = Utils.castView(view, R.id.imageviewStartLive, "field 'imageviewStartLive'", ImageView.class);
    imageviewStartLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageviewHotView, "field 'imageviewHotView' and method 'onClick'");
    // The cast is checked against TextView, so the layout view with this id must be a TextView or
    // a subclass, whatever the field's name suggests.
    target.imageviewHotView = Utils.castView(view, R.id.imageviewHotView, "field 'imageviewHotView'", TextView.class);
    imageviewHotViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEditMsg, "field 'tvEditMsg' and method 'onClick'");
    target.tvEditMsg = Utils.castView(view, R.id.tvEditMsg, "field 'tvEditMsg'", TextView.class);
    tvEditMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomPannelFull = Utils.findRequiredViewAsType(source, R.id.bottom_pannel_full, "field 'bottomPannelFull'", LinearLayout.class);
    target.imageviewOperate = Utils.findRequiredViewAsType(source, R.id.imageviewOperate, "field 'imageviewOperate'", ImageView.class);
    target.progressbarOperation = Utils.findRequiredViewAsType(source, R.id.progressbarOperation, "field 'progressbarOperation'", ProgressBar.class);
    target.linearOperate = Utils.findRequiredViewAsType(source, R.id.linearOperate, "field 'linearOperate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageviewGiftH, "field 'imageviewGiftH' and method 'onClick'");
    target.imageviewGiftH = Utils.castView(view, R.id.imageviewGiftH, "field 'imageviewGiftH'", ImageView.class);
    imageviewGiftHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageviewShareH, "field 'imageviewShareH' and method 'onClick'");
    target.imageviewShareH = Utils.castView(view, R.id.imageviewShareH, "field 'imageviewShareH'", ImageView.class);
    imageviewShareHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only as a SwitchButton field. No listener is set here, so any toggling logic must be
    // attached by the activity itself.
    target.toggleButtonH = Utils.findRequiredViewAsType(source, R.id.toggleButtonH, "field 'toggleButtonH'", SwitchButton.class);
    target.flFramelayout = Utils.findRequiredViewAsType(source, R.id.fl_framelayout, "field 'flFramelayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnLevel, "field 'btnLevel' and method 'onClick'");
    target.btnLevel = Utils.castView(view, R.id.btnLevel, "field 'btnLevel'", TextView.class);
    btnLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubscribeH, "field 'btnSubscribeH' and method 'onClick'");
    target.btnSubscribeH = Utils.castView(view, R.id.btnSubscribeH, "field 'btnSubscribeH'", TextView.class);
    btnSubscribeHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearHeadPan = Utils.findRequiredViewAsType(source, R.id.linearHeadPan, "field 'linearHeadPan'", LinearLayout.class);
    target.tvPlayError = Utils.findRequiredViewAsType(source, R.id.tvPlayError, "field 'tvPlayError'", TextView.class);
    target.linearLoading = Utils.findRequiredViewAsType(source, R.id.linearLoading, "field 'linearLoading'", LinearLayout.class);
    target.tablayoutlive = Utils.findRequiredViewAsType(source, R.id.tablayoutlive, "field 'tablayoutlive'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvWatchCountFull = Utils.findRequiredViewAsType(source, R.id.tvWatchCountFull, "field 'tvWatchCountFull'", TextView.class);
    // Only checked for presence. With no type given, any View subclass satisfies it, and the
    // activity's field receives it as a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Both ViewStub fields must exist at bind time, so neither stub may already be inflated when
    // this runs, because an inflated stub leaves the hierarchy.
    target.cardViewStub = Utils.findRequiredViewAsType(source, R.id.cardViewStub, "field 'cardViewStub'", ViewStub.class);
    target.planeViewStub = Utils.findRequiredViewAsType(source, R.id.planeViewStub, "field 'planeViewStub'", ViewStub.class);
    // This is the last clickable binding. Its stored view is the last one unbind releases.
    view = Utils.findRequiredView(source, R.id.imbLiveCenter, "field 'imbLiveCenter' and method 'onClick'");
    target.imbLiveCenter = Utils.castView(view, R.id.imbLiveCenter, "field 'imbLiveCenter'", ImageButton.class);
    imbLiveCenterView = view;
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
    ObsLiveActivity target = this.target;
    // A second call finds target already null and throws, so the caller must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a call that fails partway still counts as unbound.
    this.target = null;

    // Nulling these stops the activity from holding views after unbind. Code that touches any of
    // these fields later will get a NullPointerException.
    target.VideoView = null;
    target.alayoutQn = null;
    target.danmaView = null;
    target.playerContainer = null;
    target.headPic = null;
    target.tvStarName = null;
    target.tvStarSign = null;
    target.tvSubscribeBtn = null;
    target.tvSubscribeNumber = null;
    target.subscribeBtn = null;
    target.userPanel = null;
    target.potraitUserInfoRela = null;
    target.imageviewGift = null;
    target.etInput = null;
    target.btnSend = null;
    target.potraitBottom = null;
    target.rlRoot = null;
    target.tvBack = null;
    target.imagebtnRefreshlive = null;
    target.tvWatchCount = null;
    target.imageBtnShare = null;
    target.imageBtnFullscreen = null;
    target.imageviewStartLive = null;
    target.imageviewHotView = null;
    target.tvEditMsg = null;
    target.bottomPannelFull = null;
    target.imageviewOperate = null;
    target.progressbarOperation = null;
    target.linearOperate = null;
    target.imageviewGiftH = null;
    target.imageviewShareH = null;
    target.toggleButtonH = null;
    target.flFramelayout = null;
    target.btnLevel = null;
    target.btnSubscribeH = null;
    target.linearHeadPan = null;
    target.tvPlayError = null;
    target.linearLoading = null;
    target.tablayoutlive = null;
    target.viewpager = null;
    target.tvWatchCountFull = null;
    target.line = null;
    target.cardViewStub = null;
    target.planeViewStub = null;
    target.imbLiveCenter = null;

    // The listeners capture target, so removing them keeps clicks still queued on these views from
    // reaching the activity after unbind. The saved views are used because the matching activity
    // fields are already null.
    headPicView.setOnClickListener(null);
    headPicView = null;
    tvSubscribeBtnView.setOnClickListener(null);
    tvSubscribeBtnView = null;
    imageviewGiftView.setOnClickListener(null);
    imageviewGiftView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    imagebtnRefreshliveView.setOnClickListener(null);
    imagebtnRefreshliveView = null;
    imageBtnShareView.setOnClickListener(null);
    imageBtnShareView = null;
    imageBtnFullscreenView.setOnClickListener(null);
    imageBtnFullscreenView = null;
    imageviewStartLiveView.setOnClickListener(null);
    imageviewStartLiveView = null;
    imageviewHotViewView.setOnClickListener(null);
    imageviewHotViewView = null;
    tvEditMsgView.setOnClickListener(null);
    tvEditMsgView = null;
    imageviewGiftHView.setOnClickListener(null);
    imageviewGiftHView = null;
    imageviewShareHView.setOnClickListener(null);
    imageviewShareHView = null;
    btnLevelView.setOnClickListener(null);
    btnLevelView = null;
    btnSubscribeHView.setOnClickListener(null);
    btnSubscribeHView = null;
    // This clears the last listener. After this line, neither the activity nor this binding
    // references any bound view.
    imbLiveCenterView.setOnClickListener(null);
    imbLiveCenterView = null;
  }
}
