package cn.peltevan.gacha.module.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Assigns every bound field of the activity from the inflated layout. findRequiredView makes a
 * missing id fail the bind, naming the field in the message.
 */
public class GameReviewDetailActivity$$ViewBinder<T extends GameReviewDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    target.postDate = finder.castView(finder.findRequiredView(source, R.id.post_date, "field 'postDate'"), R.id.post_date, "field 'postDate'");
    target.btnFollow = finder.castView(finder.findRequiredView(source, R.id.btnFollow, "field 'btnFollow'"), R.id.btnFollow, "field 'btnFollow'");
    target.textTopicTitle = finder.castView(finder.findRequiredView(source, R.id.textTopicTitle, "field 'textTopicTitle'"), R.id.textTopicTitle, "field 'textTopicTitle'");
    target.textContent = finder.castView(finder.findRequiredView(source, R.id.textContent, "field 'textContent'"), R.id.textContent, "field 'textContent'");
    target.recImageList = finder.castView(finder.findRequiredView(source, R.id.recImageList, "field 'recImageList'"), R.id.recImageList, "field 'recImageList'");
    target.textPraise = finder.castView(finder.findRequiredView(source, R.id.textPraise, "field 'textPraise'"), R.id.textPraise, "field 'textPraise'");
    target.panelPlayer = finder.castView(finder.findRequiredView(source, R.id.panelPlayer, "field 'panelPlayer'"), R.id.panelPlayer, "field 'panelPlayer'");
    target.panelPoll = finder.castView(finder.findRequiredView(source, R.id.panelPoll, "field 'panelPoll'"), R.id.panelPoll, "field 'panelPoll'");
    target.ivFragmentTopicDetailVote = finder.castView(finder.findRequiredView(source, R.id.iv_fragment_topic_detail_vote, "field 'ivFragmentTopicDetailVote'"), R.id.iv_fragment_topic_detail_vote, "field 'ivFragmentTopicDetailVote'");
    target.rlFragmentTopicDetailVote = finder.castView(finder.findRequiredView(source, R.id.rl_fragment_topic_detail_vote, "field 'rlFragmentTopicDetailVote'"), R.id.rl_fragment_topic_detail_vote, "field 'rlFragmentTopicDetailVote'");
    target.rewardLine = finder.castView(finder.findRequiredView(source, R.id.rewardLine, "field 'rewardLine'"), R.id.rewardLine, "field 'rewardLine'");
    target.layoutReward = finder.castView(finder.findRequiredView(source, R.id.layoutReward, "field 'layoutReward'"), R.id.layoutReward, "field 'layoutReward'");
    target.layoutComment = finder.castView(finder.findRequiredView(source, R.id.layoutComment, "field 'layoutComment'"), R.id.layoutComment, "field 'layoutComment'");
    target.layoutPraise = finder.castView(finder.findRequiredView(source, R.id.layoutPraise, "field 'layoutPraise'"), R.id.layoutPraise, "field 'layoutPraise'");
    target.ImageOnly = finder.castView(finder.findRequiredView(source, R.id.ImageOnly, "field 'ImageOnly'"), R.id.ImageOnly, "field 'ImageOnly'");
    target.ImageOnlyLoading = finder.castView(finder.findRequiredView(source, R.id.ImageOnlyLoading, "field 'ImageOnlyLoading'"), R.id.ImageOnlyLoading, "field 'ImageOnlyLoading'");
    target.textReward = finder.castView(finder.findRequiredView(source, R.id.textReward, "field 'textReward'"), R.id.textReward, "field 'textReward'");
    target.ratingBarStars = finder.castView(finder.findRequiredView(source, R.id.ratingBarStars, "field 'ratingBarStars'"), R.id.ratingBarStars, "field 'ratingBarStars'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.toolbarLayout = finder.castView(finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
    target.appBar = finder.castView(finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
    target.commentContent = finder.castView(finder.findRequiredView(source, R.id.commentContent, "field 'commentContent'"), R.id.commentContent, "field 'commentContent'");
    target.coordinatorLayout = finder.castView(finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'"), R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.textMore = finder.castView(finder.findRequiredView(source, R.id.textMore, "field 'textMore'"), R.id.textMore, "field 'textMore'");
    target.etComment = finder.castView(finder.findRequiredView(source, R.id.et_comment, "field 'etComment'"), R.id.et_comment, "field 'etComment'");
    target.etReadCount = finder.castView(finder.findRequiredView(source, R.id.et_readCount, "field 'etReadCount'"), R.id.et_readCount, "field 'etReadCount'");
    target.llComment = finder.castView(finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'"), R.id.ll_comment, "field 'llComment'");
    target.ivShare = finder.castView(finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'"), R.id.iv_share, "field 'ivShare'");
    target.flShare = finder.castView(finder.findRequiredView(source, R.id.fl_share, "field 'flShare'"), R.id.fl_share, "field 'flShare'");
    target.ivPraise = finder.castView(finder.findRequiredView(source, R.id.iv_praise, "field 'ivPraise'"), R.id.iv_praise, "field 'ivPraise'");
    target.flPraise = finder.castView(finder.findRequiredView(source, R.id.fl_praise, "field 'flPraise'"), R.id.fl_praise, "field 'flPraise'");
    target.llBottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
    target.ivPraiseAnim = finder.castView(finder.findRequiredView(source, R.id.iv_praiseAnim, "field 'ivPraiseAnim'"), R.id.iv_praiseAnim, "field 'ivPraiseAnim'");
    target.relaBottom = finder.castView(finder.findRequiredView(source, R.id.rela_bottom, "field 'relaBottom'"), R.id.rela_bottom, "field 'relaBottom'");
    return unbinder;
  }

  /**
   * A hook that lets a subclass binder supply its own unbinder.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  /**
   * Keeps the target only until unbind. It clears exactly the fields that bind assigned, so a view
   * field added above must also be nulled below.
   */
  protected static class BindingUnbinder<T extends GameReviewDetailActivity> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws rather than running silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Dropping the reference stops the unbinder from keeping the activity alive.
      target = null;
    }

    protected void unbindViews(T target) {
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
}
