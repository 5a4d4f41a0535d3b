/*
 * Connects a SelfFragment to the views of its layout under a source view, and undoes that in
 * unbind. The constructor looks up each required view by id and stores some of them in the
 * fragment's fields. It gives each clickable view a debounced listener that forwards the click to
 * a handler on the fragment, and keeps that view in one of this class's own fields. Several views
 * share one handler, so those handlers must tell the source apart by the View passed in. unbind
 * may run only once after construction: it clears the fragment's view fields, then detaches every
 * listener and drops the kept views.
 */
package cn.peltevan.gacha.module.self;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.common.ui.widget.RebounceScrollView;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.widget.BadgeView;
import cn.peltevan.gacha.module.widget.GridItemView;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this object as the handle it uses to
 * release its views.
 */
public class SelfFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private SelfFragment target;

  /**
   * Each of these fields keeps a view that got a click listener, so that unbind can detach it
   * later; views that only fill a fragment field are reached through the target instead and are
   * not kept here.
   */
  private View tvFeedbackView;
  private View ivSelfSettingView;
  private View ivHeadBgView;
  private View civSelfAvatarView;
  private View givMessageView;
  private View givTaskCenterView;
  private View givUpdateView;
  private View tvTestView;
  private View givUserInfoView;
  /**
   * Looked up by a raw numeric id rather than an R.id constant; it fills no fragment field and
   * only carries the onClick listener.
   */
  private View view2131297605;
  private View llSelfGbView;
  private View llSelfMyCareView;
  private View llSelfMyFansView;
  private View rankSelfView;
  private View givCommentView;
  private View givPostTopicView;
  private View givMoneyPackView;
  private View givCollectionView;
  private View givLiveView;
  /**
   * Another raw-id view with no fragment field; it is kept only so unbind can detach its
   * onTaskCenterClick listener.
   */
  private View view2131296683;
  private View givGiftView;
  private View givDownManageView;
  private View givGameLifeView;
  private View tvSignInView;

  /**
   * Runs on the main thread after the layout is inflated, so that source already contains every id
   * used below; if an id is missing, findRequiredView throws IllegalStateException and the
   * description string names the field or method that needed it.
   */
  @UiThread
  public SelfFragment_ViewBinding(final SelfFragment target, View source) {
    this.target = target;

    // Reused for each lookup that also needs a listener; the anonymous listeners capture the final
    // target parameter, not this local.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'mTvFeedback' and method 'onFeedbackClick'");
    // castView checks the type, so a view under tv_feedback that is not a TextView fails here
    // during binding rather than later at first use.
    target.mTvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'mTvFeedback'", TextView.class);
    tvFeedbackView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances:
    // after a click it stays off until a runnable it posts runs on the main thread, so a fast
    // second tap on any debounced view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the handler can read it.
        target.onFeedbackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_self_setting, "field 'mIvSetting' and method 'onSettingClicked'");
    target.mIvSetting = Utils.castView(view, R.id.iv_self_setting, "field 'mIvSetting'", ImageView.class);
    ivSelfSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onSettingClicked takes no argument, so the clicked view is not forwarded.
        target.onSettingClicked();
      }
    });
    // Bound without a listener, so this class keeps no field for it and unbind only clears the
    // fragment's field.
    target.tvSelfFansTipNum = Utils.findRequiredViewAsType(source, R.id.tv_self_fans_tip_num, "field 'tvSelfFansTipNum'", BadgeView.class);
    view = Utils.findRequiredView(source, R.id.iv_head_bg, "field 'mIvHeadBg' and method 'onClick'");
    // Stored as a plain View with no cast, so any view class under this id is accepted.
    target.mIvHeadBg = view;
    ivHeadBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same onClick receives clicks from seven views in this constructor: head background,
        // avatar, the raw-id view, the three ll_self rows and rank_self. It must therefore branch
        // on p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_self_avatar, "field 'mCivAvatar' and method 'onClick'");
    target.mCivAvatar = view;
    civSelfAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field only, with no click and no type check.
    target.mFlTitle = Utils.findRequiredView(source, R.id.fl_self_title, "field 'mFlTitle'");
    // The scroll container is checked to be a RebounceScrollView at binding time.
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", RebounceScrollView.class);
    view = Utils.findRequiredView(source, R.id.giv_message, "field 'mGivMsg' and method 'onMyPackItemClick'");
    target.mGivMsg = Utils.castView(view, R.id.giv_message, "field 'mGivMsg'", GridItemView.class);
    givMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onMyPackItemClick serves eight grid items here: message, task centre, user info,
        // comment, post topic, money pack, collection and live. It has to switch on p0 to know
        // which one was tapped.
        target.onMyPackItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.giv_task_center, "field 'mGivTask' and method 'onMyPackItemClick'");
    target.mGivTask = Utils.castView(view, R.id.giv_task_center, "field 'mGivTask'", GridItemView.class);
    givTaskCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyPackItemClick(p0);
      }
    });
    // The first of four views routed to onMyGameItemClick; the others are giv_gift,
    // giv_down_manage and giv_game_life.
    view = Utils.findRequiredView(source, R.id.giv_update, "field 'mGivUpdate' and method 'onMyGameItemClick'");
    target.mGivUpdate = Utils.castView(view, R.id.giv_update, "field 'mGivUpdate'", GridItemView.class);
    givUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyGameItemClick(p0);
      }
    });
    // Stored on the fragment as a plain View, and its click goes to onTestClick with no argument.
    view = Utils.findRequiredView(source, R.id.tv_test, "field 'mTestButton' and method 'onTestClick'");
    target.mTestButton = view;
    tvTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClick();
      }
    });
    // The red point text is bound for display only; it gets no listener.
    target.tv_red_point = Utils.findRequiredViewAsType(source, R.id.tv_red_point, "field 'tv_red_point'", TextView.class);
    view = Utils.findRequiredView(source, R.id.giv_user_info, "field 'mGivUserInfo' and method 'onMyPackItemClick'");
    target.mGivUserInfo = view;
    givUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyPackItemClick(p0);
      }
    });
    // A plain View field with no listener, cleared only through the target in unbind.
    target.fenge_view = Utils.findRequiredView(source, R.id.fenge_view, "field 'fenge_view'");
    // Because no field is bound, the description names only the method, but a missing view still
    // throws.
    view = Utils.findRequiredView(source, 2131297605, "method 'onClick'");
    view2131297605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_self_gb, "method 'onClick'");
    llSelfGbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_self_my_care, "method 'onClick'");
    llSelfMyCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_self_my_fans, "method 'onClick'");
    llSelfMyFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_self, "method 'onClick'");
    rankSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views get handlers only: the fragment holds no field for them, so this class's
    // kept fields are the only reference unbind has.
    view = Utils.findRequiredView(source, R.id.giv_comment, "method 'onMyPackItemClick'");
    givCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyPackItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.giv_post_topic, "method 'onMyPackItemClick'");
    givPostTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyPackItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.giv_money_pack, "method 'onMyPackItemClick'");
    givMoneyPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyPackItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.giv_collection, "method 'onMyPackItemClick'");
    givCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyPackItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.giv_live, "method 'onMyPackItemClick'");
    givLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyPackItemClick(p0);
      }
    });
    // Separate from giv_task_center above, which goes through onMyPackItemClick; this raw-id view
    // calls onTaskCenterClick without the view.
    view = Utils.findRequiredView(source, 2131296683, "method 'onTaskCenterClick'");
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaskCenterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.giv_gift, "method 'onMyGameItemClick'");
    givGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyGameItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.giv_down_manage, "method 'onMyGameItemClick'");
    givDownManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyGameItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.giv_game_life, "method 'onMyGameItemClick'");
    givGameLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyGameItemClick(p0);
      }
    });
    // The last listener set; the sign-in handler takes no argument.
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "method 'onSignInClick'");
    tvSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of the method can still reach the
    // fragment.
    SelfFragment target = this.target;
    // A second call finds the field already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every fragment field filled in the constructor, including those with no listener, so
    // the fragment no longer holds views after they are gone.
    target.mTvFeedback = null;
    target.mIvSetting = null;
    target.tvSelfFansTipNum = null;
    target.mIvHeadBg = null;
    target.mCivAvatar = null;
    target.mFlTitle = null;
    target.mScroll = null;
    target.mGivMsg = null;
    target.mGivTask = null;
    target.mGivUpdate = null;
    target.mTestButton = null;
    target.tv_red_point = null;
    target.mGivUserInfo = null;
    target.fenge_view = null;

    // Removing each listener drops the anonymous class that captures the fragment, so a view that
    // outlives this binding no longer refers to it. The kept field is then nulled.
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    ivSelfSettingView.setOnClickListener(null);
    ivSelfSettingView = null;
    ivHeadBgView.setOnClickListener(null);
    ivHeadBgView = null;
    civSelfAvatarView.setOnClickListener(null);
    civSelfAvatarView = null;
    givMessageView.setOnClickListener(null);
    givMessageView = null;
    givTaskCenterView.setOnClickListener(null);
    givTaskCenterView = null;
    givUpdateView.setOnClickListener(null);
    givUpdateView = null;
    tvTestView.setOnClickListener(null);
    tvTestView = null;
    givUserInfoView.setOnClickListener(null);
    givUserInfoView = null;
    // The raw-id views are released the same way as the named ones.
    view2131297605.setOnClickListener(null);
    view2131297605 = null;
    llSelfGbView.setOnClickListener(null);
    llSelfGbView = null;
    llSelfMyCareView.setOnClickListener(null);
    llSelfMyCareView = null;
    llSelfMyFansView.setOnClickListener(null);
    llSelfMyFansView = null;
    rankSelfView.setOnClickListener(null);
    rankSelfView = null;
    givCommentView.setOnClickListener(null);
    givCommentView = null;
    givPostTopicView.setOnClickListener(null);
    givPostTopicView = null;
    givMoneyPackView.setOnClickListener(null);
    givMoneyPackView = null;
    givCollectionView.setOnClickListener(null);
    givCollectionView = null;
    givLiveView.setOnClickListener(null);
    givLiveView = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    givGiftView.setOnClickListener(null);
    givGiftView = null;
    givDownManageView.setOnClickListener(null);
    givDownManageView = null;
    givGameLifeView.setOnClickListener(null);
    givGameLifeView = null;
    tvSignInView.setOnClickListener(null);
    tvSignInView = null;
  }
}
