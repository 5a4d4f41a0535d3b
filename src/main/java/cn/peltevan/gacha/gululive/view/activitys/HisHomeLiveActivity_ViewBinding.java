/*
 * Binds the views of a HisHomeLiveActivity layout into that activity's fields and wires their
 * clicks, then undoes it all in unbind. The constructor looks up each view by id under a root view
 * (the window's decor view by default) and casts it to the field's type. For clickable ids it
 * installs a DebouncingOnClickListener that forwards to target.onClick(view) or
 * target.onBackClick(). The nine views that get listeners are also kept in private fields so
 * unbind can detach them. A binding is meant to be unbound once: a second unbind throws
 * IllegalStateException.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.widget.ExpandableHeadLayout;

public class HisHomeLiveActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null and treats null as "already
   * unbound".
   */
  private HisHomeLiveActivity target;

  /**
   * This and the eight View fields below exist only so unbind can clear the click listeners set in
   * the constructor.
   */
  private View btnEnterLiveRoomView;

  private View imageHisVideoArrowView;

  private View mLayoutAttentionView;

  private View mLayoutSendMessageView;

  private View ivBackView;

  private View linearContributeView;

  private View linearFansView;

  private View linearAttentionsView;

  private View ivMoreView;

  /**
   * Convenience constructor that searches the whole window by using the decor view as the root, so
   * the layout must already be in the window when this runs.
   */
  @UiThread
  public HisHomeLiveActivity_ViewBinding(HisHomeLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HisHomeLiveActivity_ViewBinding(final HisHomeLiveActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets a click listener, because such views are
    // looked up as plain Views before being cast.
    View view;
    // findRequiredViewAsType finds and casts in one step and fails at once if the id is absent;
    // the quoted description is what the library puts in that error.
    target.topGbBanner = Utils.findRequiredViewAsType(source, R.id.top_gb_banner, "field 'topGbBanner'", ImageView.class);
    // Kept as a plain View with no cast, so any view type with this id is accepted.
    target.mBannerFront = Utils.findRequiredView(source, R.id.mBannerFront, "field 'mBannerFront'");
    target.tvSelfSignature = Utils.findRequiredViewAsType(source, R.id.tv_self_signature, "field 'tvSelfSignature'", TextView.class);
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", ImageView.class);
    target.imageviewLiveLevel = Utils.findRequiredViewAsType(source, R.id.imageviewLiveLevel, "field 'imageviewLiveLevel'", ImageView.class);
    target.linearLevel = Utils.findRequiredViewAsType(source, R.id.linearLevel, "field 'linearLevel'", LinearLayout.class);
    target.tvSelfNickname = Utils.findRequiredViewAsType(source, R.id.tv_self_nickname, "field 'tvSelfNickname'", TextView.class);
    target.linearUserInfo = Utils.findRequiredViewAsType(source, R.id.linearUserInfo, "field 'linearUserInfo'", LinearLayout.class);
    target.tvSelfAvatarIcon = Utils.findRequiredViewAsType(source, R.id.tv_self_avatar_icon, "field 'tvSelfAvatarIcon'", CircleImageView.class);
    target.tvSelfV = Utils.findRequiredViewAsType(source, R.id.tv_self_v, "field 'tvSelfV'", ImageView.class);
    target.relaImageCover = Utils.findRequiredViewAsType(source, R.id.relaImageCover, "field 'relaImageCover'", RelativeLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.tvFanCount = Utils.findRequiredViewAsType(source, R.id.tvFanCount, "field 'tvFanCount'", TextView.class);
    target.tvAttentionCount = Utils.findRequiredViewAsType(source, R.id.tvAttentionCount, "field 'tvAttentionCount'", TextView.class);
    target.tvGZCount = Utils.findRequiredViewAsType(source, R.id.tvGZCount, "field 'tvGZCount'", TextView.class);
    target.tvGivenGDCount = Utils.findRequiredViewAsType(source, R.id.tvGivenGDCount, "field 'tvGivenGDCount'", TextView.class);
    // For a view that has both a field and a handler, the description names both, so a missing id
    // reports the field and the method together.
    view = Utils.findRequiredView(source, R.id.btnEnterLiveRoom, "field 'btnEnterLiveRoom' and method 'onClick'");
    // castView casts the view that was already found; a type mismatch fails here with this field's
    // description.
    target.btnEnterLiveRoom = Utils.castView(view, R.id.btnEnterLiveRoom, "field 'btnEnterLiveRoom'", Button.class);
    // Remembered so unbind can remove the listener set just below.
    btnEnterLiveRoomView = view;
    // ButterKnife's debouncing listener ignores further clicks until a reset it posts to the main
    // thread has run, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClick can branch on its id.
        target.onClick(p0);
      }
    });
    target.tvHisVideo = Utils.findRequiredViewAsType(source, R.id.tvHisVideo, "field 'tvHisVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageHisVideoArrow, "field 'imageHisVideoArrow' and method 'onClick'");
    target.imageHisVideoArrow = Utils.castView(view, R.id.imageHisVideoArrow, "field 'imageHisVideoArrow'", TextView.class);
    imageHisVideoArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewline = Utils.findRequiredView(source, R.id.viewline, "field 'viewline'");
    target.recycleViewPlayback = Utils.findRequiredViewAsType(source, R.id.recycleViewPlayback, "field 'recycleViewPlayback'", RecyclerView.class);
    target.relaPlayBack = Utils.findRequiredViewAsType(source, R.id.relaPlayBack, "field 'relaPlayBack'", RelativeLayout.class);
    target.selfScrollView = Utils.findRequiredViewAsType(source, R.id.self_scrollView, "field 'selfScrollView'", NestedScrollView.class);
    target.btnAttention = Utils.findRequiredViewAsType(source, R.id.btn_attention, "field 'btnAttention'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLayoutAttention, "field 'mLayoutAttention' and method 'onClick'");
    target.mLayoutAttention = Utils.castView(view, R.id.mLayoutAttention, "field 'mLayoutAttention'", LinearLayout.class);
    mLayoutAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnSendMessage = Utils.findRequiredViewAsType(source, R.id.btn_send_message, "field 'btnSendMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLayoutSendMessage, "field 'mLayoutSendMessage' and method 'onClick'");
    target.mLayoutSendMessage = Utils.castView(view, R.id.mLayoutSendMessage, "field 'mLayoutSendMessage'", LinearLayout.class);
    mLayoutSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.viewStubLinearBigAvatar = Utils.findRequiredViewAsType(source, R.id.viewStub_linear_bigAvatar, "field 'viewStubLinearBigAvatar'", ViewStub.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.mParentLayout, "field 'mParentLayout'", ExpandableHeadLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTvTite = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTite'", TextView.class);
    // The back icon has a handler but no field, so it is only looked up and stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onBackClick takes no argument, so the clicked view is dropped.
        target.onBackClick();
      }
    });
    // This and the next three views have no fields; each forwards to the shared onClick, which
    // must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.linearContribute, "method 'onClick'");
    linearContributeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearFans, "method 'onClick'");
    linearFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearAttentions, "method 'onClick'");
    linearAttentionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run on the same thread as the view code; subclasses that override it have to call this
   * version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared before anything else, so a second call
    // fails at the null check instead of clearing twice.
    HisHomeLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset to null so the activity no longer holds views
    // from the released layout.
    target.topGbBanner = null;
    target.mBannerFront = null;
    target.tvSelfSignature = null;
    target.tvLv = null;
    target.imageviewLiveLevel = null;
    target.linearLevel = null;
    target.tvSelfNickname = null;
    target.linearUserInfo = null;
    target.tvSelfAvatarIcon = null;
    target.tvSelfV = null;
    target.relaImageCover = null;
    target.collapsingToolbarLayout = null;
    target.appBar = null;
    target.tvFanCount = null;
    target.tvAttentionCount = null;
    target.tvGZCount = null;
    target.tvGivenGDCount = null;
    target.btnEnterLiveRoom = null;
    target.tvHisVideo = null;
    target.imageHisVideoArrow = null;
    target.viewline = null;
    target.recycleViewPlayback = null;
    target.relaPlayBack = null;
    target.selfScrollView = null;
    target.btnAttention = null;
    target.mLayoutAttention = null;
    target.btnSendMessage = null;
    target.mLayoutSendMessage = null;
    target.linearBottom = null;
    target.viewStubLinearBigAvatar = null;
    target.coordinatorLayout = null;
    target.mParentLayout = null;
    target.toolbar = null;
    target.mTvTite = null;

    // Each listener is an anonymous class that captures the target, so removing it stops the views
    // from keeping the activity reachable.
    btnEnterLiveRoomView.setOnClickListener(null);
    btnEnterLiveRoomView = null;
    imageHisVideoArrowView.setOnClickListener(null);
    imageHisVideoArrowView = null;
    mLayoutAttentionView.setOnClickListener(null);
    mLayoutAttentionView = null;
    mLayoutSendMessageView.setOnClickListener(null);
    mLayoutSendMessageView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linearContributeView.setOnClickListener(null);
    linearContributeView = null;
    linearFansView.setOnClickListener(null);
    linearFansView = null;
    linearAttentionsView.setOnClickListener(null);
    linearAttentionsView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
