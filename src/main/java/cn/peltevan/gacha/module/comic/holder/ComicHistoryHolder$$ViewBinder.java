package cn.peltevan.gacha.module.comic.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds ComicHistoryHolder's views and click handlers from source. A missing required id makes
 * findRequiredView throw.
 */
public class ComicHistoryHolder$$ViewBinder<T extends ComicHistoryHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    HistoryUnbinder<T> unbinder = createUnbinder(target);
    target.iconIv = finder.castView(finder.findRequiredView(source, R.id.icon_iv, "field 'iconIv'"), R.id.icon_iv, "field 'iconIv'");
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.lastPageTv = finder.castView(finder.findRequiredView(source, R.id.last_page_tv, "field 'lastPageTv'"), R.id.last_page_tv, "field 'lastPageTv'");
    target.updatePageTv = finder.castView(finder.findRequiredView(source, R.id.update_page_tv, "field 'updatePageTv'"), R.id.update_page_tv, "field 'updatePageTv'");
    View view;
    // This view is both a field and a click target. It is looked up once and kept in the unbinder
    // so its listener can be cleared later.
    view = finder.findRequiredView(source, R.id.continue_tv, "field 'continueTv' and method 'continueTv'");
    target.continueTv = finder.castView(view, R.id.continue_tv, "field 'continueTv'");
    unbinder.continueView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on another, so a quick
    // double tap opens the reader once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.continueTv();
      }
    });
    view = finder.findRequiredView(source, R.id.more_root_fl, "field 'moreRootFl' and method 'click'");
    target.moreRootFl = finder.castView(view, R.id.more_root_fl, "field 'moreRootFl'");
    unbinder.moreRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click();
      }
    });
    return unbinder;
  }

  protected HistoryUnbinder<T> createUnbinder(T target) {
    return new HistoryUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views so unbind() can detach the listeners and null the
   * fields.
   */
  protected static class HistoryUnbinder<T extends ComicHistoryHolder> implements Unbinder {
    private T target;

    View continueView;

    View moreRootView;

    protected HistoryUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // unbind() may run only once. target is nulled afterwards, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.iconIv = null;
      target.titleTv = null;
      target.lastPageTv = null;
      target.updatePageTv = null;
      // The anonymous listener captures target, so it is cleared before the field is nulled. If it
      // stayed set, the view would keep the holder reachable.
      continueView.setOnClickListener(null);
      target.continueTv = null;
      moreRootView.setOnClickListener(null);
      target.moreRootFl = null;
    }
  }
}
