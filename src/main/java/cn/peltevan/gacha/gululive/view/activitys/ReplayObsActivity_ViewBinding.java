/*
 * Binds every view of ReplayObsActivity's replay player screen: the video surface and its aspect
 * layout, the danmaku view, the streamer's info panel, chat input, tabs and pager, the small and
 * full-screen progress controls, loading and error views, and watch counts. Eleven of them also
 * get a click listener, and each forwards to the activity's one onClick with the tapped view, so
 * the activity branches on that view. The class implements Unbinder itself rather than extending a
 * base binding, so unbind is where all references and listeners are released, and it may run only
 * once.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.danmu.BarrageView;
import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.gululive.view.widgets.ClearEditText;
import com.flyco.tablayout.SlidingTabLayout;
import com.peltevan.player.view.qnPlayer.AspectLayout;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class ReplayObsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; null afterwards marks the binding as
   * released.
   */
  private ReplayObsActivity target;

  /**
   * This and the following View fields hold the clickable views untyped, one per listener, only so
   * unbind can detach the listeners later.
   */
  private View headPicView;

  private View tvSubscribeBtnView;

  private View imageviewGiftView;

  private View btnSendView;

  private View tvBackView;

  private View imageBtnShareView;

  private View imageBtnFullscreenView;

  private View imageviewStartLiveView;

  private View btnSubscribeHView;

  private View imgPlayView;

  private View imageviewShareHView;

  @UiThread
  public ReplayObsActivity_ViewBinding(ReplayObsActivity target) {
    // Uses the window's decor view as root, so this works only after the activity's content view
    // is set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplayObsActivity_ViewBinding(final ReplayObsActivity target, View source) {
    // No super call is made, because this class implements Unbinder itself instead of extending a
    // base binding.
    this.target = target;

    // Reused for each clickable view: it is looked up untyped, cast into the activity's field,
    // saved in the matching View field, and given a listener.
    View view;
    // The field VideoView keeps its capitalised name as the activity declares it; a missing view
    // or a view of another type throws with the quoted field name.
    target.VideoView = Utils.findRequiredViewAsType(source, R.id.VideoView, "field 'VideoView'", PLVideoTextureView.class);
    target.alayoutQn = Utils.findRequiredViewAsType(source, R.id.alayout_qn, "field 'alayoutQn'", AspectLayout.class);
    // Field danmaView is filled from id sv_danmaku and alayoutQn from alayout_qn; ids and field
    // names differ throughout, so match them by the id, not the name.
    target.danmaView = Utils.findRequiredViewAsType(source, R.id.sv_danmaku, "field 'danmaView'", BarrageView.class);
    target.playerContainer = Utils.findRequiredViewAsType(source, R.id.playerContainer, "field 'playerContainer'", RelativeLayout.class);
    // The message names both the field and onClick, since the view serves both purposes.
    view = Utils.findRequiredView(source, R.id.head_pic, "field 'headPic' and method 'onClick'");
    target.headPic = Utils.castView(view, R.id.head_pic, "field 'headPic'", CircleImageView.class);
    headPicView = view;
    // The debounced listener drops further taps on any debounced view until the main thread has
    // processed the first, so a double tap on the avatar calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // Field potraitUserInfoRela comes from id potrait_useInfo.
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
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", ClearEditText.class);
    // The send button shares onClick with the other ten clickable views; onClick receives the
    // button itself in p0.
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onClick'");
    // castView checks that the view found at tvBack is a TextView; the untyped view kept in
    // tvBackView is the same object.
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imageBtnShare and imageviewShareH are separate clickable views; both route to the same
    // onClick, which must tell them apart by the view's id.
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
    // imageviewStartLive is wired the same way; its untyped view is kept in imageviewStartLiveView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.imageviewStartLive, "field 'imageviewStartLive' and method 'onClick'");
    target.imageviewStartLive = Utils.castView(view, R.id.imageviewStartLive, "field 'imageviewStartLive'", ImageView.class);
    imageviewStartLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The operate icon, progress bar and their container are bound without listeners, so this
    // binding gives them no tap handling.
    target.imageviewOperate = Utils.findRequiredViewAsType(source, R.id.imageviewOperate, "field 'imageviewOperate'", ImageView.class);
    target.progressbarOperation = Utils.findRequiredViewAsType(source, R.id.progressbarOperation, "field 'progressbarOperation'", ProgressBar.class);
    target.linearOperate = Utils.findRequiredViewAsType(source, R.id.linearOperate, "field 'linearOperate'", LinearLayout.class);
    target.btnLevel = Utils.findRequiredViewAsType(source, R.id.btnLevel, "field 'btnLevel'", TextView.class);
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
    // Tabs and pager are bound as fields only; no adapter or listener is attached here.
    target.tablayoutlive = Utils.findRequiredViewAsType(source, R.id.tablayoutlive, "field 'tablayoutlive'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Two progress sets exist: seekbarPlay with tvCurrentProgress and tvTotalProgress, and
    // seekBarFull with the Full-suffixed texts further down; both sets are bound at once.
    target.seekbarPlay = Utils.findRequiredViewAsType(source, R.id.seekbarPlay, "field 'seekbarPlay'", SeekBar.class);
    // imgPlay is the one clickable view among the progress controls; the seek bars get no listener
    // here.
    view = Utils.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'onClick'");
    target.imgPlay = Utils.castView(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCurrentProgress = Utils.findRequiredViewAsType(source, R.id.tvCurrentProgress, "field 'tvCurrentProgress'", TextView.class);
    target.tvTotalProgress = Utils.findRequiredViewAsType(source, R.id.tvTotalProgress, "field 'tvTotalProgress'", TextView.class);
    target.relaSmallBottom = Utils.findRequiredViewAsType(source, R.id.relaSmallBottom, "field 'relaSmallBottom'", RelativeLayout.class);
    // line is bound as a plain View with no type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvCurrentProgressFull = Utils.findRequiredViewAsType(source, R.id.tvCurrentProgressFull, "field 'tvCurrentProgressFull'", TextView.class);
    target.seekBarFull = Utils.findRequiredViewAsType(source, R.id.seekBarFull, "field 'seekBarFull'", SeekBar.class);
    target.tvTotalProgressFull = Utils.findRequiredViewAsType(source, R.id.tvTotalProgressFull, "field 'tvTotalProgressFull'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageviewShareH, "field 'imageviewShareH' and method 'onClick'");
    target.imageviewShareH = Utils.castView(view, R.id.imageviewShareH, "field 'imageviewShareH'", ImageView.class);
    imageviewShareHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bottomPannelFull and flFramelayout come from bottom_pannel_full and fl_framelayout; castView
    // would throw if the layout used a class other than the one named here.
    target.bottomPannelFull = Utils.findRequiredViewAsType(source, R.id.bottom_pannel_full, "field 'bottomPannelFull'", LinearLayout.class);
    target.flFramelayout = Utils.findRequiredViewAsType(source, R.id.fl_framelayout, "field 'flFramelayout'", RelativeLayout.class);
    target.tvWatchCountFull = Utils.findRequiredViewAsType(source, R.id.tvWatchCountFull, "field 'tvWatchCountFull'", TextView.class);
    target.tvWatchCount = Utils.findRequiredViewAsType(source, R.id.tvWatchCount, "field 'tvWatchCount'", TextView.class);
    // tvLoading is the last lookup; if any earlier required view is missing, the constructor
    // throws before reaching it and the activity is left partly bound.
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplayObsActivity target = this.target;
    // A second unbind throws here instead of failing later on the already-null View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views; any use of these fields
    // after unbind throws NullPointerException.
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
    target.rlRoot = null;
    target.tvBack = null;
    target.imageBtnShare = null;
    target.imageBtnFullscreen = null;
    target.imageviewStartLive = null;
    target.imageviewOperate = null;
    target.progressbarOperation = null;
    target.linearOperate = null;
    target.btnLevel = null;
    target.btnSubscribeH = null;
    target.linearHeadPan = null;
    target.tvPlayError = null;
    target.linearLoading = null;
    target.tablayoutlive = null;
    target.viewpager = null;
    target.seekbarPlay = null;
    target.imgPlay = null;
    target.tvCurrentProgress = null;
    target.tvTotalProgress = null;
    target.relaSmallBottom = null;
    target.line = null;
    target.tvCurrentProgressFull = null;
    target.seekBarFull = null;
    target.tvTotalProgressFull = null;
    target.imageviewShareH = null;
    target.bottomPannelFull = null;
    target.flFramelayout = null;
    target.tvWatchCountFull = null;
    target.tvWatchCount = null;
    target.tvLoading = null;

    // Each listener is an anonymous class holding the activity, so detaching it breaks the
    // view-to-activity reference before the View field is cleared.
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
    imageBtnShareView.setOnClickListener(null);
    imageBtnShareView = null;
    imageBtnFullscreenView.setOnClickListener(null);
    imageBtnFullscreenView = null;
    imageviewStartLiveView.setOnClickListener(null);
    imageviewStartLiveView = null;
    btnSubscribeHView.setOnClickListener(null);
    btnSubscribeHView = null;
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
    imageviewShareHView.setOnClickListener(null);
    imageviewShareHView = null;
  }
}
