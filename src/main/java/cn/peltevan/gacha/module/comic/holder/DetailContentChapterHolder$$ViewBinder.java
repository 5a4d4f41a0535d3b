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
 * Binds the chapter row. root_fl, chapter_tv and bookmark_tag_iv must exist in source, or binding
 * throws.
 */
public class DetailContentChapterHolder$$ViewBinder<T extends DetailContentChapterHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ChapterUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_fl, "field 'rootFl' and method 'click'");
    target.rootFl = finder.castView(view, R.id.root_fl, "field 'rootFl'");
    unbinder.rootView = view;
    // Debounced so that a quick double tap does not start the reader twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.chapterTv = finder.castView(finder.findRequiredView(source, R.id.chapter_tv, "field 'chapterTv'"), R.id.chapter_tv, "field 'chapterTv'");
    target.bookmarkTagIv = finder.castView(finder.findRequiredView(source, R.id.bookmark_tag_iv, "field 'bookmarkTagIv'"), R.id.bookmark_tag_iv, "field 'bookmarkTagIv'");
    return unbinder;
  }

  protected ChapterUnbinder<T> createUnbinder(T target) {
    return new ChapterUnbinder<T>(target);
  }

  protected static class ChapterUnbinder<T extends DetailContentChapterHolder> implements Unbinder {
    private T target;

    View rootView;

    protected ChapterUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only one unbind() is allowed; target is nulled so that a repeat call is detected.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // The listener holds target, so it is cleared along with the fields.
      rootView.setOnClickListener(null);
      target.rootFl = null;
      target.chapterTv = null;
      target.bookmarkTagIv = null;
    }
  }
}
