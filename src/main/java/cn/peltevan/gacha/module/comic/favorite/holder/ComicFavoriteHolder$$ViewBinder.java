package cn.peltevan.gacha.module.comic.favorite.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds the holder's six view fields and sends root taps to click(View). Every id is required, so
 * a layout missing any of them fails here.
 */
public class ComicFavoriteHolder$$ViewBinder<T extends ComicFavoriteHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    FavoriteHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The root view is both a field and the click target. It is kept in rootView so that unbind
    // can detach the listener.
    view = finder.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'click'");
    target.rootLl = finder.castView(view, R.id.root_ll, "field 'rootLl'");
    unbinder.rootView = view;
    // The debouncing listener collapses rapid repeat taps into a single click call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.picIv = finder.castView(finder.findRequiredView(source, R.id.pic_iv, "field 'picIv'"), R.id.pic_iv, "field 'picIv'");
    target.picSelectIv = finder.castView(finder.findRequiredView(source, R.id.pic_select_iv, "field 'picSelectIv'"), R.id.pic_select_iv, "field 'picSelectIv'");
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.timeTv = finder.castView(finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'"), R.id.time_tv, "field 'timeTv'");
    target.selectCb = finder.castView(finder.findRequiredView(source, R.id.select_cb, "field 'selectCb'"), R.id.select_cb, "field 'selectCb'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder subtype.
   */
  protected FavoriteHolderUnbinder<T> createUnbinder(T target) {
    return new FavoriteHolderUnbinder<>(target);
  }

  protected static class FavoriteHolderUnbinder<T extends ComicFavoriteHolder> implements Unbinder {
    private T target;

    View rootView;

    protected FavoriteHolderUnbinder(T target) {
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
      // The click listener is removed before the fields are nulled.
      rootView.setOnClickListener(null);
      target.rootLl = null;
      target.picIv = null;
      target.picSelectIv = null;
      target.titleTv = null;
      target.timeTv = null;
      target.selectCb = null;
    }
  }
}
