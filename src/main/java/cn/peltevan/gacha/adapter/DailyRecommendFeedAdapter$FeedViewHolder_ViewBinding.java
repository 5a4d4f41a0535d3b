/*
 * Fills a feed row's holder with twenty-five views by required lookups: six ImageViews, ten
 * TextViews, two nested RecyclerViews, six LinearLayouts and one RelativeLayout. Each lookup
 * checks the id and the view type, so the row layout must carry all of them. The first one missing
 * or of the wrong type throws and leaves the holder partly filled. unbind nulls the same
 * twenty-five fields in the same order, and only once.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class DailyRecommendFeedAdapter$FeedViewHolder_ViewBinding implements Unbinder {
  private DailyRecommendFeedAdapter.FeedViewHolder target;

  @UiThread
  public DailyRecommendFeedAdapter$FeedViewHolder_ViewBinding(DailyRecommendFeedAdapter.FeedViewHolder target, View source) {
    this.target = target;

    // The lookups run in this fixed order, so when one fails, every field above it is already set
    // and every field below it is still unset.
    target.ivTopicRecommend = Utils.findRequiredViewAsType(source, R.id.iv_topic_recommend, "field 'ivTopicRecommend'", ImageView.class);
    target.v = Utils.findRequiredViewAsType(source, R.id.v, "field 'v'", ImageView.class);
    target.actorTitle = Utils.findRequiredViewAsType(source, R.id.actor_title, "field 'actorTitle'", TextView.class);
    // The badge grid is a RecyclerView, so this id must not point at a plain layout in the row.
    target.authorBadgeGridRv = Utils.findRequiredViewAsType(source, R.id.author_badge_gridRv, "field 'authorBadgeGridRv'", RecyclerView.class);
    target.postDate = Utils.findRequiredViewAsType(source, R.id.post_date, "field 'postDate'", TextView.class);
    target.authorTitleLinearLayout = Utils.findRequiredViewAsType(source, R.id.author_title_linearLayout, "field 'authorTitleLinearLayout'", LinearLayout.class);
    // Image views such as xiala and pollImage are bound only by id and type; what they display is
    // left to the holder.
    target.xiala = Utils.findRequiredViewAsType(source, R.id.xiala, "field 'xiala'", ImageView.class);
    target.topicAvator = Utils.findRequiredViewAsType(source, R.id.topic_avator, "field 'topicAvator'", LinearLayout.class);
    target.topicTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'topicTitle'", TextView.class);
    target.topicTitleLayout = Utils.findRequiredViewAsType(source, R.id.topic_title_layout, "field 'topicTitleLayout'", LinearLayout.class);
    target.topticContent = Utils.findRequiredViewAsType(source, R.id.toptic_content, "field 'topticContent'", TextView.class);
    // Bound as a RecyclerView, while topicFeedMulitimedia below is bound as a LinearLayout. The
    // two ids need these distinct types in the layout.
    target.feedMultimedia = Utils.findRequiredViewAsType(source, R.id.feed_multimedia, "field 'feedMultimedia'", RecyclerView.class);
    target.tvPollDateInfo = Utils.findRequiredViewAsType(source, R.id.tv_poll_date_info, "field 'tvPollDateInfo'", TextView.class);
    target.lyPollDateInfo = Utils.findRequiredViewAsType(source, R.id.ly_poll_date_info, "field 'lyPollDateInfo'", LinearLayout.class);
    // A LinearLayout subclass at this id passes the type check as well.
    target.topicFeedMulitimedia = Utils.findRequiredViewAsType(source, R.id.topic_feed_mulitimedia, "field 'topicFeedMulitimedia'", LinearLayout.class);
    target.llTopicTags = Utils.findRequiredViewAsType(source, R.id.ll_topic_tags, "field 'llTopicTags'", LinearLayout.class);
    target.gameBa = Utils.findRequiredViewAsType(source, R.id.game_ba, "field 'gameBa'", TextView.class);
    target.browse = Utils.findRequiredViewAsType(source, R.id.browse, "field 'browse'", TextView.class);
    target.pollImage = Utils.findRequiredViewAsType(source, R.id.pollImage, "field 'pollImage'", ImageView.class);
    target.poll = Utils.findRequiredViewAsType(source, R.id.poll, "field 'poll'", TextView.class);
    target.talk = Utils.findRequiredViewAsType(source, R.id.talk, "field 'talk'", TextView.class);
    target.zanImage = Utils.findRequiredViewAsType(source, R.id.zanImage, "field 'zanImage'", ImageView.class);
    // zanImage and zanImageAnim are separate ImageViews with their own ids, and both must be
    // present in the row layout.
    target.zanImageAnim = Utils.findRequiredViewAsType(source, R.id.zanImageAnim, "field 'zanImageAnim'", ImageView.class);
    target.zan = Utils.findRequiredViewAsType(source, R.id.zan, "field 'zan'", TextView.class);
    // The outer RelativeLayout is looked up last, so it is the one field still unset whenever any
    // earlier view is missing.
    target.topicLayout = Utils.findRequiredViewAsType(source, R.id.topicLayout, "field 'topicLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyRecommendFeedAdapter.FeedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields means a second call throws at the check above
    // instead of clearing the holder again.
    this.target = null;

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
    // No listeners are attached by this binding, so clearing the fields is all that unbind needs
    // to undo.
    target.topicLayout = null;
  }
}
