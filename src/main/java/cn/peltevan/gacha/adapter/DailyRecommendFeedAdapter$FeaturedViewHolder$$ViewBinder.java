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
 * Binds the ten featured-row views by id onto the holder's fields. Each id must be present in the
 * inflated layout, since findRequiredView fails otherwise.
 */
public class DailyRecommendFeedAdapter$FeaturedViewHolder$$ViewBinder<T extends DailyRecommendFeedAdapter.FeaturedViewHolder> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookup and returned at the end, so callers receive it only
   * after every field is set.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.actor_avator, "field 'actorAvator'");
    target.actorAvator = finder.castView(view, R.id.actor_avator, "field 'actorAvator'");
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
    view = finder.findRequiredView(source, R.id.textCount, "field 'textCount'");
    target.textCount = finder.castView(view, R.id.textCount, "field 'textCount'");
    view = finder.findRequiredView(source, R.id.information_avator, "field 'informationAvator'");
    target.informationAvator = finder.castView(view, R.id.information_avator, "field 'informationAvator'");
    view = finder.findRequiredView(source, R.id.imgTitle, "field 'imgTitle'");
    target.imgTitle = finder.castView(view, R.id.imgTitle, "field 'imgTitle'");
    view = finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.textTitle, "field 'textTitle'");
    return unbinder;
  }

  protected FeaturedUnbinder<T> createUnbinder(T target) {
    return new FeaturedUnbinder<>(target);
  }

  protected static class FeaturedUnbinder<T extends DailyRecommendFeedAdapter.FeaturedViewHolder> implements Unbinder {
    private T target;

    protected FeaturedUnbinder(T target) {
      this.target = target;
    }

    /**
     * Usable once: target is cleared after the first call, so a repeat throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field set in bind, so the holder keeps no view references. A field added to bind
     * must also be cleared here.
     */
    protected void unbind(T target) {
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
}
