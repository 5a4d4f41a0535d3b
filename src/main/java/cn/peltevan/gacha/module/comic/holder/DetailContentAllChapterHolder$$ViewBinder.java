package cn.peltevan.gacha.module.comic.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds the all-chapters row. Only root_fl carries a click handler, so it is the one view stored
 * for unbinding.
 */
public class DetailContentAllChapterHolder$$ViewBinder<T extends DetailContentAllChapterHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    AllChapterUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_fl, "field 'rootFl' and method 'click'");
    target.rootFl = finder.castView(view, R.id.root_fl, "field 'rootFl'");
    unbinder.rootView = view;
    // Forwards to click(), which does not use the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click();
      }
    });
    target.allChapterLl = finder.castView(finder.findRequiredView(source, R.id.all_chapter_ll, "field 'allChapterLl'"), R.id.all_chapter_ll, "field 'allChapterLl'");
    target.allChapterTv = finder.castView(finder.findRequiredView(source, R.id.all_chapter_tv, "field 'allChapterTv'"), R.id.all_chapter_tv, "field 'allChapterTv'");
    return unbinder;
  }

  protected AllChapterUnbinder<T> createUnbinder(T target) {
    return new AllChapterUnbinder<T>(target);
  }

  protected static class AllChapterUnbinder<T extends DetailContentAllChapterHolder> implements Unbinder {
    private T target;

    View rootView;

    protected AllChapterUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second unbind() throws because target is already null.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // The listener holds a reference to target, so it is removed before the fields are cleared.
      rootView.setOnClickListener(null);
      target.rootFl = null;
      target.allChapterLl = null;
      target.allChapterTv = null;
    }
  }
}
