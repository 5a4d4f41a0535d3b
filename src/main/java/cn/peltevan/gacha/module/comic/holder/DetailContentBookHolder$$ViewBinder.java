package cn.peltevan.gacha.module.comic.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds only the nested RecyclerView. It has no click handler, so unbinding just nulls that field.
 */
public class DetailContentBookHolder$$ViewBinder<T extends DetailContentBookHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    BookListUnbinder<T> unbinder = createUnbinder(target);
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    return unbinder;
  }

  protected BookListUnbinder<T> createUnbinder(T target) {
    return new BookListUnbinder<T>(target);
  }

  protected static class BookListUnbinder<T extends DetailContentBookHolder> implements Unbinder {
    private T target;

    protected BookListUnbinder(T target) {
      this.target = target;
    }

    /**
     * Throws on a second call, since target is cleared after the first.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.recyclerView = null;
    }
  }
}
