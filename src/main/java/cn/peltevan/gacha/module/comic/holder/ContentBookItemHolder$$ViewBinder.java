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
 * Binds ContentBookItemHolder. root_ll, icon_iv and title_tv must all exist in source, or binding
 * throws.
 */
public class ContentBookItemHolder$$ViewBinder<T extends ContentBookItemHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    BookItemUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'click'");
    target.rootLl = finder.castView(view, R.id.root_ll, "field 'rootLl'");
    unbinder.rootView = view;
    // Passes the clicked view on so click(View) can take its context.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iconIv = finder.castView(finder.findRequiredView(source, R.id.icon_iv, "field 'iconIv'"), R.id.icon_iv, "field 'iconIv'");
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    return unbinder;
  }

  protected BookItemUnbinder<T> createUnbinder(T target) {
    return new BookItemUnbinder<T>(target);
  }

  protected static class BookItemUnbinder<T extends ContentBookItemHolder> implements Unbinder {
    private T target;

    View rootView;

    protected BookItemUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * The root listener captures target, so it is removed first. After this every bound field is
     * null.
     */
    protected void unbindViews(T target) {
      rootView.setOnClickListener(null);
      target.rootLl = null;
      target.iconIv = null;
      target.titleTv = null;
    }
  }
}
