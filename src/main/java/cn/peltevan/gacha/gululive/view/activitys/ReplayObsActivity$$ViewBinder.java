package cn.peltevan.gacha.gululive.view.activitys;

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
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.danmu.BarrageView;
import cn.peltevan.gacha.gululive.view.widgets.CircleImageView;
import cn.peltevan.gacha.gululive.view.widgets.ClearEditText;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltevan.player.view.qnPlayer.AspectLayout;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class ReplayObsActivity$$ViewBinder<T extends ReplayObsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.VideoView = (PLVideoTextureView) finder.castView(finder.findRequiredView(source, R.id.VideoView, "field 'VideoView'"), R.id.VideoView, "field 'VideoView'");
    target.alayoutQn = (AspectLayout) finder.castView(finder.findRequiredView(source, R.id.alayout_qn, "field 'alayoutQn'"), R.id.alayout_qn, "field 'alayoutQn'");
    target.danmaView = (BarrageView) finder.castView(finder.findRequiredView(source, R.id.sv_danmaku, "field 'danmaView'"), R.id.sv_danmaku, "field 'danmaView'");
    target.playerContainer = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.playerContainer, "field 'playerContainer'"), R.id.playerContainer, "field 'playerContainer'");
    view = finder.findRequiredView(source, R.id.head_pic, "field 'headPic' and method 'onClick'");
    target.headPic = (CircleImageView) finder.castView(view, R.id.head_pic, "field 'headPic'");
    unbinder.headPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvStarName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvStarName, "field 'tvStarName'"), R.id.tvStarName, "field 'tvStarName'");
    target.tvStarSign = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvStarSign, "field 'tvStarSign'"), R.id.tvStarSign, "field 'tvStarSign'");
    view = finder.findRequiredView(source, R.id.tv_subscribe_btn, "field 'tvSubscribeBtn' and method 'onClick'");
    target.tvSubscribeBtn = (TextView) finder.castView(view, R.id.tv_subscribe_btn, "field 'tvSubscribeBtn'");
    unbinder.subscribeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvSubscribeNumber = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_subscribe_number, "field 'tvSubscribeNumber'"), R.id.tv_subscribe_number, "field 'tvSubscribeNumber'");
    target.subscribeBtn = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.subscribe_btn, "field 'subscribeBtn'"), R.id.subscribe_btn, "field 'subscribeBtn'");
    target.userPanel = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.user_panel, "field 'userPanel'"), R.id.user_panel, "field 'userPanel'");
    target.potraitUserInfoRela = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.potrait_useInfo, "field 'potraitUserInfoRela'"), R.id.potrait_useInfo, "field 'potraitUserInfoRela'");
    view = finder.findRequiredView(source, R.id.imageviewGift, "field 'imageviewGift' and method 'onClick'");
    target.imageviewGift = (CircleImageView) finder.castView(view, R.id.imageviewGift, "field 'imageviewGift'");
    unbinder.giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etInput = (ClearEditText) finder.castView(finder.findRequiredView(source, R.id.et_input, "field 'etInput'"), R.id.et_input, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onClick'");
    target.btnSend = (Button) finder.castView(view, R.id.btnSend, "field 'btnSend'");
    unbinder.sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlRoot = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'");
    view = finder.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onClick'");
    target.tvBack = (TextView) finder.castView(view, R.id.tvBack, "field 'tvBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.imageBtnShare, "field 'imageBtnShare' and method 'onClick'");
    target.imageBtnShare = (ImageButton) finder.castView(view, R.id.imageBtnShare, "field 'imageBtnShare'");
    unbinder.shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.imageBtnFullscreen, "field 'imageBtnFullscreen' and method 'onClick'");
    target.imageBtnFullscreen = (ImageButton) finder.castView(view, R.id.imageBtnFullscreen, "field 'imageBtnFullscreen'");
    unbinder.fullscreenButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.imageviewStartLive, "field 'imageviewStartLive' and method 'onClick'");
    target.imageviewStartLive = (ImageView) finder.castView(view, R.id.imageviewStartLive, "field 'imageviewStartLive'");
    unbinder.startLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.imageviewOperate = (ImageView) finder.castView(finder.findRequiredView(source, R.id.imageviewOperate, "field 'imageviewOperate'"), R.id.imageviewOperate, "field 'imageviewOperate'");
    target.progressbarOperation = (ProgressBar) finder.castView(finder.findRequiredView(source, R.id.progressbarOperation, "field 'progressbarOperation'"), R.id.progressbarOperation, "field 'progressbarOperation'");
    target.linearOperate = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.linearOperate, "field 'linearOperate'"), R.id.linearOperate, "field 'linearOperate'");
    target.btnLevel = (TextView) finder.castView(finder.findRequiredView(source, R.id.btnLevel, "field 'btnLevel'"), R.id.btnLevel, "field 'btnLevel'");
    view = finder.findRequiredView(source, R.id.btnSubscribeH, "field 'btnSubscribeH' and method 'onClick'");
    target.btnSubscribeH = (TextView) finder.castView(view, R.id.btnSubscribeH, "field 'btnSubscribeH'");
    unbinder.subscribeHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.linearHeadPan = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.linearHeadPan, "field 'linearHeadPan'"), R.id.linearHeadPan, "field 'linearHeadPan'");
    target.tvPlayError = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvPlayError, "field 'tvPlayError'"), R.id.tvPlayError, "field 'tvPlayError'");
    target.linearLoading = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.linearLoading, "field 'linearLoading'"), R.id.linearLoading, "field 'linearLoading'");
    target.tablayoutlive = (SlidingTabLayout) finder.castView(finder.findRequiredView(source, R.id.tablayoutlive, "field 'tablayoutlive'"), R.id.tablayoutlive, "field 'tablayoutlive'");
    target.viewpager = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.seekbarPlay = (SeekBar) finder.castView(finder.findRequiredView(source, R.id.seekbarPlay, "field 'seekbarPlay'"), R.id.seekbarPlay, "field 'seekbarPlay'");
    view = finder.findRequiredView(source, R.id.imgPlay, "field 'imgPlay' and method 'onClick'");
    target.imgPlay = (ImageView) finder.castView(view, R.id.imgPlay, "field 'imgPlay'");
    unbinder.playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvCurrentProgress = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvCurrentProgress, "field 'tvCurrentProgress'"), R.id.tvCurrentProgress, "field 'tvCurrentProgress'");
    target.tvTotalProgress = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTotalProgress, "field 'tvTotalProgress'"), R.id.tvTotalProgress, "field 'tvTotalProgress'");
    target.relaSmallBottom = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.relaSmallBottom, "field 'relaSmallBottom'"), R.id.relaSmallBottom, "field 'relaSmallBottom'");
    target.line = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
    target.tvCurrentProgressFull = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvCurrentProgressFull, "field 'tvCurrentProgressFull'"), R.id.tvCurrentProgressFull, "field 'tvCurrentProgressFull'");
    target.seekBarFull = (SeekBar) finder.castView(finder.findRequiredView(source, R.id.seekBarFull, "field 'seekBarFull'"), R.id.seekBarFull, "field 'seekBarFull'");
    target.tvTotalProgressFull = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvTotalProgressFull, "field 'tvTotalProgressFull'"), R.id.tvTotalProgressFull, "field 'tvTotalProgressFull'");
    view = finder.findRequiredView(source, R.id.imageviewShareH, "field 'imageviewShareH' and method 'onClick'");
    target.imageviewShareH = (ImageView) finder.castView(view, R.id.imageviewShareH, "field 'imageviewShareH'");
    unbinder.shareHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.bottomPannelFull = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.bottom_pannel_full, "field 'bottomPannelFull'"), R.id.bottom_pannel_full, "field 'bottomPannelFull'");
    target.flFramelayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.fl_framelayout, "field 'flFramelayout'"), R.id.fl_framelayout, "field 'flFramelayout'");
    target.tvWatchCountFull = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvWatchCountFull, "field 'tvWatchCountFull'"), R.id.tvWatchCountFull, "field 'tvWatchCountFull'");
    target.tvWatchCount = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvWatchCount, "field 'tvWatchCount'"), R.id.tvWatchCount, "field 'tvWatchCount'");
    target.tvLoading = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvLoading, "field 'tvLoading'"), R.id.tvLoading, "field 'tvLoading'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends ReplayObsActivity> implements Unbinder {
    private T target;

    View headPicView;

    View subscribeTextView;

    View giftView;

    View sendButtonView;

    View backView;

    View shareButtonView;

    View fullscreenButtonView;

    View startLiveView;

    View subscribeHView;

    View playView;

    View shareHView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.VideoView = null;

      target.alayoutQn = null;

      target.danmaView = null;

      target.playerContainer = null;

      headPicView.setOnClickListener(null);
      target.headPic = null;

      target.tvStarName = null;

      target.tvStarSign = null;

      subscribeTextView.setOnClickListener(null);
      target.tvSubscribeBtn = null;

      target.tvSubscribeNumber = null;

      target.subscribeBtn = null;

      target.userPanel = null;

      target.potraitUserInfoRela = null;

      giftView.setOnClickListener(null);
      target.imageviewGift = null;

      target.etInput = null;

      sendButtonView.setOnClickListener(null);
      target.btnSend = null;

      target.rlRoot = null;

      backView.setOnClickListener(null);
      target.tvBack = null;

      shareButtonView.setOnClickListener(null);
      target.imageBtnShare = null;

      fullscreenButtonView.setOnClickListener(null);
      target.imageBtnFullscreen = null;

      startLiveView.setOnClickListener(null);
      target.imageviewStartLive = null;

      target.imageviewOperate = null;

      target.progressbarOperation = null;

      target.linearOperate = null;

      target.btnLevel = null;

      subscribeHView.setOnClickListener(null);
      target.btnSubscribeH = null;

      target.linearHeadPan = null;

      target.tvPlayError = null;

      target.linearLoading = null;

      target.tablayoutlive = null;

      target.viewpager = null;

      target.seekbarPlay = null;

      playView.setOnClickListener(null);
      target.imgPlay = null;

      target.tvCurrentProgress = null;

      target.tvTotalProgress = null;

      target.relaSmallBottom = null;

      target.line = null;

      target.tvCurrentProgressFull = null;

      target.seekBarFull = null;

      target.tvTotalProgressFull = null;

      shareHView.setOnClickListener(null);
      target.imageviewShareH = null;

      target.bottomPannelFull = null;

      target.flFramelayout = null;

      target.tvWatchCountFull = null;

      target.tvWatchCount = null;

      target.tvLoading = null;
    }
  }
}
