package cn.peltevan.gacha.module.comic.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds rootFl and chapterTv and sends root taps to click(). Both ids are required, so a layout
 * missing either fails here.
 */
public class ComicChapterDialogHolder$$ViewBinder<T extends ComicChapterDialogHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ChapterDialogHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_fl, "field 'rootFl' and method 'click'");
    target.rootFl = finder.castView(view, R.id.root_fl, "field 'rootFl'");
    // The root view is kept so that unbind can detach its click listener.
    unbinder.rootView = view;
    // The debouncing listener collapses rapid repeat taps into a single click.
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
   * Subclasses can override this to return an unbinder subtype.
   */
  protected ChapterDialogHolderUnbinder<T> createUnbinder(T target) {
    return new ChapterDialogHolderUnbinder<>(target);
  }

  protected static class ChapterDialogHolderUnbinder<T extends ComicChapterDialogHolder> implements Unbinder {
    private T target;

    View rootView;

    protected ChapterDialogHolderUnbinder(T target) {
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
      // The listener is detached before the fields are nulled.
      rootView.setOnClickListener(null);
      target.rootFl = null;
      target.chapterTv = null;
    }
  }
}
