/*
 * Fills a featured row's holder with ten views. These are the author avatar, v, the author title,
 * the badge grid, the post date and the layout around them, then the count text, the information
 * container, the title image and the title text. Every lookup is required, so the row layout must
 * hold each id with a view of the listed type, or construction throws.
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

public class DailyRecommendFeedAdapter$FeaturedViewHolder_ViewBinding implements Unbinder {
  private DailyRecommendFeedAdapter.FeaturedViewHolder target;

  @UiThread
  public DailyRecommendFeedAdapter$FeaturedViewHolder_ViewBinding(DailyRecommendFeedAdapter.FeaturedViewHolder target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is absent or the view has
    // another type.
    target.actorAvator = Utils.findRequiredViewAsType(source, R.id.actor_avator, "field 'actorAvator'", ImageView.class);
    target.v = Utils.findRequiredViewAsType(source, R.id.v, "field 'v'", ImageView.class);
    target.actorTitle = Utils.findRequiredViewAsType(source, R.id.actor_title, "field 'actorTitle'", TextView.class);
    target.authorBadgeGridRv = Utils.findRequiredViewAsType(source, R.id.author_badge_gridRv, "field 'authorBadgeGridRv'", RecyclerView.class);
    target.postDate = Utils.findRequiredViewAsType(source, R.id.post_date, "field 'postDate'", TextView.class);
    target.authorTitleLinearLayout = Utils.findRequiredViewAsType(source, R.id.author_title_linearLayout, "field 'authorTitleLinearLayout'", LinearLayout.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", TextView.class);
    target.informationAvator = Utils.findRequiredViewAsType(source, R.id.information_avator, "field 'informationAvator'", RelativeLayout.class);
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.imgTitle, "field 'imgTitle'", ImageView.class);
    // If an earlier lookup throws, the fields already assigned stay set on the holder, and no
    // binding object is returned to unbind them.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyRecommendFeedAdapter.FeaturedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target dropped first, a repeat unbind stops at the null check and never touches the
    // holder.
    this.target = null;

    target.actorAvator = null;
    target.v = null;
    target.actorTitle = null;
    target.authorBadgeGridRv = null;
    target.postDate = null;
    target.authorTitleLinearLayout = null;
    target.textCount = null;
    target.informationAvator = null;
    target.imgTitle = null;
    target.textTitle = null;
  }
}
