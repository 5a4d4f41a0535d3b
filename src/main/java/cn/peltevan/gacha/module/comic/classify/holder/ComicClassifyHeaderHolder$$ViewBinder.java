package cn.peltevan.gacha.module.comic.classify.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds two clickable frames. Each view is kept in the unbinder so both listeners can be removed.
 */
public class ComicClassifyHeaderHolder$$ViewBinder<T extends ComicClassifyHeaderHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    HolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The view variable is reused for favorite_fl below, so hot_fl's view must be stored in
    // hotView first.
    view = finder.findRequiredView(source, R.id.hot_fl, "field 'hotFl' and method 'hotClick'");
    target.hotFl = finder.castView(view, R.id.hot_fl, "field 'hotFl'");
    unbinder.hotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hotClick();
      }
    });
    view = finder.findRequiredView(source, R.id.favorite_fl, "field 'favoriteFl' and method 'favoriteClick'");
    target.favoriteFl = finder.castView(view, R.id.favorite_fl, "field 'favoriteFl'");
    unbinder.favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.favoriteClick();
      }
    });
    return unbinder;
  }

  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<>(target);
  }

  protected static class HolderUnbinder<T extends ComicClassifyHeaderHolder> implements Unbinder {
    private T target;

    View hotView;
    View favoriteView;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws. target is set to null once the views are released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      hotView.setOnClickListener(null);
      target.hotFl = null;
      favoriteView.setOnClickListener(null);
      target.favoriteFl = null;
    }
  }
}
