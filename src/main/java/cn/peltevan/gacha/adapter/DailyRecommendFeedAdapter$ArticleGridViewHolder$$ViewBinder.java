package cn.peltevan.gacha.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds the three grid-row views by id onto the holder's fields. findRequiredView fails if the
 * layout lacks any of them.
 */
public class DailyRecommendFeedAdapter$ArticleGridViewHolder$$ViewBinder<T extends DailyRecommendFeedAdapter.ArticleGridViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.textTitle, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.textCount, "field 'textCount'");
    target.textCount = finder.castView(view, R.id.textCount, "field 'textCount'");
    return unbinder;
  }

  protected ArticleGridUnbinder<T> createUnbinder(T target) {
    return new ArticleGridUnbinder<>(target);
  }

  protected static class ArticleGridUnbinder<T extends DailyRecommendFeedAdapter.ArticleGridViewHolder> implements Unbinder {
    private T target;

    protected ArticleGridUnbinder(T target) {
      this.target = target;
    }

    /**
     * Single use: target is cleared after the first call, so a second call throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.textTitle = null;
      target.recyclerview = null;
      target.textCount = null;
    }
  }
}
