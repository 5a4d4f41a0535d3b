package cn.peltevan.gacha.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds the single rank image. The holder constructor gives it a click listener right after
 * binding.
 */
public class DailyRecommendFeedAdapter$RankViewHolder$$ViewBinder<T extends DailyRecommendFeedAdapter.RankViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_rank, "field 'ivRank'");
    target.ivRank = finder.castView(view, R.id.iv_rank, "field 'ivRank'");
    return unbinder;
  }

  protected RankUnbinder<T> createUnbinder(T target) {
    return new RankUnbinder<>(target);
  }

  protected static class RankUnbinder<T extends DailyRecommendFeedAdapter.RankViewHolder> implements Unbinder {
    private T target;

    protected RankUnbinder(T target) {
      this.target = target;
    }

    /**
     * One use only: a repeat call throws because target is already null.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivRank = null;
    }
  }
}
