package cn.peltevan.gacha.module.comic.commend.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.widget.banner.RZLoopViewPager;
import cn.peltevan.gacha.module.widget.indicator.PageIndicatorView;

import net.soulwolf.widget.ratiolayout.widget.RatioFrameLayout;

/**
 * All three views are required. If the layout lacks any of these ids, findRequiredView fails at
 * bind time instead of leaving a null field.
 */
public class ComicBannerHolder$$ViewBinder<T extends ComicBannerHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the fields are filled, and it holds the target so unbind can
    // clear the same fields later.
    ComicBannerHolder$$ViewBinder.BannerHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.comic_pager, "field 'comicPager'");
    target.comicPager = finder.castView(view, R.id.comic_pager, "field 'comicPager'");
    view = finder.findRequiredView(source, R.id.pageIndicatorView, "field 'pageIndicatorView'");
    target.pageIndicatorView = finder.castView(view, R.id.pageIndicatorView, "field 'pageIndicatorView'");
    view = finder.findRequiredView(source, R.id.root_fl, "field 'rootFl'");
    target.rootFl = finder.castView(view, R.id.root_fl, "field 'rootFl'");
    return unbinder;
  }

  protected ComicBannerHolder$$ViewBinder.BannerHolderUnbinder<T> createUnbinder(T target) {
    return new BannerHolderUnbinder<T>(target);
  }

  protected static class BannerHolderUnbinder<T extends ComicBannerHolder> implements Unbinder {
    private T target;

    protected BannerHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbind works only once. The target is cleared after the first call, so a second call throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Drops the view references so the holder stops pointing at views that were inflated for it.
     */
    protected void unbindViews(T target) {
      target.comicPager = null;
      target.pageIndicatorView = null;
      target.rootFl = null;
    }
  }
}
