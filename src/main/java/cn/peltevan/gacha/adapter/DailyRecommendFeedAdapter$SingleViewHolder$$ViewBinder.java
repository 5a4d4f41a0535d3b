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
 * Binds the ten views of the single-thumbnail article row by id. It lists the same ids as the
 * featured binder, so both layouts must contain all of them.
 */
public class DailyRecommendFeedAdapter$SingleViewHolder$$ViewBinder<T extends DailyRecommendFeedAdapter.SingleViewHolder> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView and castView, so a missing or wrongly typed view
   * fails binding rather than leaving a null field.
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

  protected SingleUnbinder<T> createUnbinder(T target) {
    return new SingleUnbinder<>(target);
  }

  protected static class SingleUnbinder<T extends DailyRecommendFeedAdapter.SingleViewHolder> implements Unbinder {
    private T target;

    protected SingleUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is cleared after the first call, so unbinding twice throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Drops all ten view references; keep this list in step with bind.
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
