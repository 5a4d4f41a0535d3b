package cn.peltevan.gacha.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds the footer row's spinner and status text; both ids are required in the footer layout.
 */
public class DailyRecommendFeedAdapter$FooterViewHolder$$ViewBinder<T extends DailyRecommendFeedAdapter.FooterViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.load_progress, "field 'loadProgress'");
    target.loadProgress = finder.castView(view, R.id.load_progress, "field 'loadProgress'");
    view = finder.findRequiredView(source, R.id.tip_game_text_loading, "field 'tipGameTextLoading'");
    target.tipGameTextLoading = finder.castView(view, R.id.tip_game_text_loading, "field 'tipGameTextLoading'");
    return unbinder;
  }

  protected FooterUnbinder<T> createUnbinder(T target) {
    return new FooterUnbinder<>(target);
  }

  protected static class FooterUnbinder<T extends DailyRecommendFeedAdapter.FooterViewHolder> implements Unbinder {
    private T target;

    protected FooterUnbinder(T target) {
      this.target = target;
    }

    /**
     * Single use: after the first call target is null, and a repeat throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears both references so the holder no longer keeps the views.
     */
    protected void unbind(T target) {
      target.loadProgress = null;
      target.tipGameTextLoading = null;
    }
  }
}
