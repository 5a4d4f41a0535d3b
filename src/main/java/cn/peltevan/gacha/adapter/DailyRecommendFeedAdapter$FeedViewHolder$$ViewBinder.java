package cn.peltevan.gacha.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds the 25 feed-row views by id onto the holder's fields. This list must match the annotated
 * fields in FeedViewHolder. Every id is required, so a layout missing one fails at binding.
 */
public class DailyRecommendFeedAdapter$FeedViewHolder$$ViewBinder<T extends DailyRecommendFeedAdapter.FeedViewHolder> implements ViewBinder<T> {
  /**
   * Lookups run in field order, and the string passed with each id names the field in the failure
   * message.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_topic_recommend, "field 'ivTopicRecommend'");
    target.ivTopicRecommend = finder.castView(view, R.id.iv_topic_recommend, "field 'ivTopicRecommend'");
    // The featured and single binders also bind id v. Each lookup searches only this row's own
    // source view.
    view = finder.findRequiredView(source, R.id.v, "field 'v'");
    target.v = finder.castView(view, R.id.v, "field 'v'");
    view = finder.findRequiredView(source, R.id.actor_title, "field 'actorTitle'");
    target.actorTitle = finder.castView(view, R.id.actor_title, "field 'actorTitle'");
    view = finder.findRequiredView(source, R.id.author_badge_gridRv, "field 'authorBadgeGridRv'");
    target.authorBadgeGridRv = finder.castView(view, R.id.author_badge_gridRv, "field 'authorBadgeGridRv'");
    view = finder.findRequiredView(source, R.id.post_date, "field 'postDate'");
    target.postDate = finder.castView(view, R.id.post_date, "field 'postDate'");
    view = finder.findRequiredView(source, R.id.author_title_linearLayout, "field 'authorTitleLinearLayout'");
    target.authorTitleLinearLayout = finder.castView(view, R.id.author_title_linearLayout, "field 'authorTitleLinearLayout'");
    // ButterKnife.bind runs before the holder constructor attaches listeners to xiala, the media
    // area, gameBa and the thumb-up views, so all of these must bind without failure.
    view = finder.findRequiredView(source, R.id.xiala, "field 'xiala'");
    target.xiala = finder.castView(view, R.id.xiala, "field 'xiala'");
    view = finder.findRequiredView(source, R.id.topic_avator, "field 'topicAvator'");
    target.topicAvator = finder.castView(view, R.id.topic_avator, "field 'topicAvator'");
    view = finder.findRequiredView(source, R.id.topic_title, "field 'topicTitle'");
    target.topicTitle = finder.castView(view, R.id.topic_title, "field 'topicTitle'");
    view = finder.findRequiredView(source, R.id.topic_title_layout, "field 'topicTitleLayout'");
    target.topicTitleLayout = finder.castView(view, R.id.topic_title_layout, "field 'topicTitleLayout'");
    view = finder.findRequiredView(source, R.id.toptic_content, "field 'topticContent'");
    target.topticContent = finder.castView(view, R.id.toptic_content, "field 'topticContent'");
    view = finder.findRequiredView(source, R.id.feed_multimedia, "field 'feedMultimedia'");
    target.feedMultimedia = finder.castView(view, R.id.feed_multimedia, "field 'feedMultimedia'");
    view = finder.findRequiredView(source, R.id.tv_poll_date_info, "field 'tvPollDateInfo'");
    target.tvPollDateInfo = finder.castView(view, R.id.tv_poll_date_info, "field 'tvPollDateInfo'");
    view = finder.findRequiredView(source, R.id.ly_poll_date_info, "field 'lyPollDateInfo'");
    target.lyPollDateInfo = finder.castView(view, R.id.ly_poll_date_info, "field 'lyPollDateInfo'");
    view = finder.findRequiredView(source, R.id.topic_feed_mulitimedia, "field 'topicFeedMulitimedia'");
    target.topicFeedMulitimedia = finder.castView(view, R.id.topic_feed_mulitimedia, "field 'topicFeedMulitimedia'");
    view = finder.findRequiredView(source, R.id.ll_topic_tags, "field 'llTopicTags'");
    target.llTopicTags = finder.castView(view, R.id.ll_topic_tags, "field 'llTopicTags'");
    view = finder.findRequiredView(source, R.id.game_ba, "field 'gameBa'");
    target.gameBa = finder.castView(view, R.id.game_ba, "field 'gameBa'");
    view = finder.findRequiredView(source, R.id.browse, "field 'browse'");
    target.browse = finder.castView(view, R.id.browse, "field 'browse'");
    view = finder.findRequiredView(source, R.id.pollImage, "field 'pollImage'");
    target.pollImage = finder.castView(view, R.id.pollImage, "field 'pollImage'");
    view = finder.findRequiredView(source, R.id.poll, "field 'poll'");
    target.poll = finder.castView(view, R.id.poll, "field 'poll'");
    view = finder.findRequiredView(source, R.id.talk, "field 'talk'");
    target.talk = finder.castView(view, R.id.talk, "field 'talk'");
    view = finder.findRequiredView(source, R.id.zanImage, "field 'zanImage'");
    target.zanImage = finder.castView(view, R.id.zanImage, "field 'zanImage'");
    view = finder.findRequiredView(source, R.id.zanImageAnim, "field 'zanImageAnim'");
    target.zanImageAnim = finder.castView(view, R.id.zanImageAnim, "field 'zanImageAnim'");
    view = finder.findRequiredView(source, R.id.zan, "field 'zan'");
    target.zan = finder.castView(view, R.id.zan, "field 'zan'");
    view = finder.findRequiredView(source, R.id.topicLayout, "field 'topicLayout'");
    target.topicLayout = finder.castView(view, R.id.topicLayout, "field 'topicLayout'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass can supply its own unbinder.
   */
  protected FeedUnbinder<T> createUnbinder(T target) {
    return new FeedUnbinder<>(target);
  }

  protected static class FeedUnbinder<T extends DailyRecommendFeedAdapter.FeedViewHolder> implements Unbinder {
    private T target;

    protected FeedUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears target after one use, so a second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls all 25 fields. Keep this list in step with bind when a view is added or removed.
     */
    protected void unbind(T target) {
      target.ivTopicRecommend = null;
      target.v = null;
      target.actorTitle = null;
      target.authorBadgeGridRv = null;
      target.postDate = null;
      target.authorTitleLinearLayout = null;
      target.xiala = null;
      target.topicAvator = null;
      target.topicTitle = null;
      target.topicTitleLayout = null;
      target.topticContent = null;
      target.feedMultimedia = null;
      target.tvPollDateInfo = null;
      target.lyPollDateInfo = null;
      target.topicFeedMulitimedia = null;
      target.llTopicTags = null;
      target.gameBa = null;
      target.browse = null;
      target.pollImage = null;
      target.poll = null;
      target.talk = null;
      target.zanImage = null;
      target.zanImageAnim = null;
      target.zan = null;
      target.topicLayout = null;
    }
  }
}
