package cn.peltevan.gacha.module.comic.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds rootFl and chapterTv and sends root taps to click(). Both ids are required, so a layout
 * lacking either one fails inside this method.
 */
public class ComicChapterHorizontalDialogHolder$$ViewBinder<T extends ComicChapterHorizontalDialogHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ChapterHorizontalDialogHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_fl, "field 'rootFl' and method 'click'");
    target.rootFl = finder.castView(view, R.id.root_fl, "field 'rootFl'");
    // The root view is kept so that unbind can clear its click listener.
    unbinder.rootView = view;
    // The debouncing listener merges rapid repeat taps into a single click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.chapterTv = finder.castView(finder.findRequiredView(source, R.id.chapter_tv, "field 'chapterTv'"), R.id.chapter_tv, "field 'chapterTv'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder subtype.
   */
  protected ChapterHorizontalDialogHolderUnbinder<T> createUnbinder(T target) {
    return new ChapterHorizontalDialogHolderUnbinder<>(target);
  }

  protected static class ChapterHorizontalDialogHolderUnbinder<T extends ComicChapterHorizontalDialogHolder> implements Unbinder {
    private T target;

    View rootView;

    protected ChapterHorizontalDialogHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is allowed once; a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // The listener is removed before the fields are nulled.
      rootView.setOnClickListener(null);
      target.rootFl = null;
      target.chapterTv = null;
    }
  }
}
