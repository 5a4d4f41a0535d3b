package cn.peltevan.gacha.module.daily.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.widget.banner.RZLoopViewPager;
import cn.peltevan.gacha.module.widget.indicator.PageIndicatorView;

/**
 * Binds the pager and page indicator of RecommendBannerHolder. findRequiredView fails when the
 * layout lacks either id.
 */
public class RecommendBannerHolder$$ViewBinder<T extends RecommendBannerHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    RecommendBannerHolder$$ViewBinder.RecommendBannerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mRZLoopViewPager'");
    target.mRZLoopViewPager = finder.castView(view, R.id.pager, "field 'mRZLoopViewPager'");
    view = finder.findRequiredView(source, R.id.pageIndicatorView, "field 'pageIndicatorView'");
    target.pageIndicatorView = finder.castView(view, R.id.pageIndicatorView, "field 'pageIndicatorView'");
    return unbinder;
  }

  protected RecommendBannerHolder$$ViewBinder.RecommendBannerUnbinder<T> createUnbinder(T target) {
    return new RecommendBannerHolder$$ViewBinder.RecommendBannerUnbinder<>(target);
  }

  protected static class RecommendBannerUnbinder<T extends RecommendBannerHolder> implements Unbinder {
    private T target;

    protected RecommendBannerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clears the view fields so the holder no longer references the pager and indicator.
     */
    protected void unbindViews(T target) {
      target.mRZLoopViewPager = null;
      target.pageIndicatorView = null;
    }

  }
}
