/*
 * Binds thirty-four views of a GameReviewDetailActivity, found under its decor view or a given
 * root, into the activity's fields. They include text and image views, linear, relative and frame
 * layouts, a progress bar, a rating bar, a collapsing toolbar with its app bar, a ViewPager, a
 * CoordinatorLayout and an EditText. Only lookups happen here, so no click listener is attached,
 * and unbind() just nulls each of the thirty-four fields once.
 */
package cn.peltevan.gacha.module.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameReviewDetailActivity_ViewBinding implements Unbinder {
  private GameReviewDetailActivity target;

  @UiThread
  public GameReviewDetailActivity_ViewBinding(GameReviewDetailActivity target) {
    // The one-argument form looks under the activity's decor view, which holds these ids only
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameReviewDetailActivity_ViewBinding(GameReviewDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view that is not the requested type, throws
    // IllegalStateException with the quoted field description. Lookups run top to bottom, so a
    // failure leaves the fields above it set and the rest unassigned.
    target.postDate = Utils.findRequiredViewAsType(source, R.id.post_date, "field 'postDate'", TextView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btnFollow, "field 'btnFollow'", ImageButton.class);
    target.textTopicTitle = Utils.findRequiredViewAsType(source, R.id.textTopicTitle, "field 'textTopicTitle'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", TextView.class);
    // recImageList is requested as a plain RecyclerView, so any RecyclerView subclass placed in
    // the layout also passes the type check.
    target.recImageList = Utils.findRequiredViewAsType(source, R.id.recImageList, "field 'recImageList'", RecyclerView.class);
    target.textPraise = Utils.findRequiredViewAsType(source, R.id.textPraise, "field 'textPraise'", TextView.class);
    target.panelPlayer = Utils.findRequiredViewAsType(source, R.id.panelPlayer, "field 'panelPlayer'", LinearLayout.class);
    target.panelPoll = Utils.findRequiredViewAsType(source, R.id.panelPoll, "field 'panelPoll'", LinearLayout.class);
    target.ivFragmentTopicDetailVote = Utils.findRequiredViewAsType(source, R.id.iv_fragment_topic_detail_vote, "field 'ivFragmentTopicDetailVote'", ImageView.class);
    target.rlFragmentTopicDetailVote = Utils.findRequiredViewAsType(source, R.id.rl_fragment_topic_detail_vote, "field 'rlFragmentTopicDetailVote'", RelativeLayout.class);
    target.rewardLine = Utils.findRequiredViewAsType(source, R.id.rewardLine, "field 'rewardLine'", ImageView.class);
    target.layoutReward = Utils.findRequiredViewAsType(source, R.id.layoutReward, "field 'layoutReward'", LinearLayout.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layoutComment, "field 'layoutComment'", LinearLayout.class);
    target.layoutPraise = Utils.findRequiredViewAsType(source, R.id.layoutPraise, "field 'layoutPraise'", LinearLayout.class);
    // Field names are used as declared, including the capitalised ImageOnly and ImageOnlyLoading.
    // The quoted strings only feed error messages, while the lookup itself goes through the R.id
    // constants.
    target.ImageOnly = Utils.findRequiredViewAsType(source, R.id.ImageOnly, "field 'ImageOnly'", ImageView.class);
    target.ImageOnlyLoading = Utils.findRequiredViewAsType(source, R.id.ImageOnlyLoading, "field 'ImageOnlyLoading'", ProgressBar.class);
    target.textReward = Utils.findRequiredViewAsType(source, R.id.textReward, "field 'textReward'", TextView.class);
    target.ratingBarStars = Utils.findRequiredViewAsType(source, R.id.ratingBarStars, "field 'ratingBarStars'", RatingBar.class);
    // This is the support library's v7 Toolbar, not the platform one, so the layout must use that
    // class for this id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.commentContent, "field 'commentContent'", ViewPager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.textMore = Utils.findRequiredViewAsType(source, R.id.textMore, "field 'textMore'", TextView.class);
    // etComment is the only EditText requested here. etReadCount is requested as a TextView, which
    // an EditText would also satisfy since EditText extends TextView.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.etReadCount = Utils.findRequiredViewAsType(source, R.id.et_readCount, "field 'etReadCount'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.flShare = Utils.findRequiredViewAsType(source, R.id.fl_share, "field 'flShare'", FrameLayout.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.flPraise = Utils.findRequiredViewAsType(source, R.id.fl_praise, "field 'flPraise'", FrameLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivPraiseAnim = Utils.findRequiredViewAsType(source, R.id.iv_praiseAnim, "field 'ivPraiseAnim'", ImageView.class);
    target.relaBottom = Utils.findRequiredViewAsType(source, R.id.rela_bottom, "field 'relaBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameReviewDetailActivity target = this.target;
    // Clearing target first makes a second unbind() throw here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound. Any field not nulled here would leave the
    // activity holding a reference into its old view tree after unbinding.
    target.postDate = null;
    target.btnFollow = null;
    target.textTopicTitle = null;
    target.textContent = null;
    target.recImageList = null;
    target.textPraise = null;
    target.panelPlayer = null;
    target.panelPoll = null;
    target.ivFragmentTopicDetailVote = null;
    target.rlFragmentTopicDetailVote = null;
    target.rewardLine = null;
    target.layoutReward = null;
    target.layoutComment = null;
    target.layoutPraise = null;
    target.ImageOnly = null;
    target.ImageOnlyLoading = null;
    target.textReward = null;
    target.ratingBarStars = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.commentContent = null;
    target.coordinatorLayout = null;
    target.textMore = null;
    target.etComment = null;
    target.etReadCount = null;
    target.llComment = null;
    target.ivShare = null;
    target.flShare = null;
    target.ivPraise = null;
    target.flPraise = null;
    target.llBottom = null;
    target.ivPraiseAnim = null;
    target.relaBottom = null;
  }
}
