package cn.peltevan.gacha.module.comic.favorite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.BaseListFragment$$ViewBinder;

/**
 * super.bind binds the base list views and returns the unbinder from createUnbinder. That method
 * is overridden below, so the cast on the next line holds.
 */
public class ComicFavoriteFragment$$ViewBinder<T extends ComicFavoriteFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ComicFavoriteFragment$$ViewBinder.ComicFavoriteFragmentUnbinder<T> viewBinding = (ComicFavoriteFragment$$ViewBinder.ComicFavoriteFragmentUnbinder<T>) super.bind(finder, target, source);
    View view;
    // The field is a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.favorite_empty_fl, "field 'favoriteEmpty'");
    target.favoriteEmpty = view;
    view = finder.findRequiredView(source, R.id.tip_tv, "field 'tipTv'");
    target.tipTv = finder.castView(view, R.id.tip_tv, "field 'tipTv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.select_ll, "field 'selectLl'");
    target.selectLl = finder.castView(view, R.id.select_ll, "field 'selectLl'");
    view = finder.findRequiredView(source, R.id.select_all_tv, "field 'selectAllTv' and method 'selectAllTv'");
    target.selectAllTv = finder.castView(view, R.id.select_all_tv, "field 'selectAllTv'");
    // The clickable views are kept so their listeners can be removed on unbind.
    viewBinding.selectAllView = view;
    // Debouncing ignores rapid repeat taps, so select-all does not toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAllTv();
      }
    });
    view = finder.findRequiredView(source, R.id.select_del_tv, "field 'selectDelTv' and method 'selectDelTv'");
    target.selectDelTv = finder.castView(view, R.id.select_del_tv, "field 'selectDelTv'");
    viewBinding.selectDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDelTv();
      }
    });
    return viewBinding;
  }

  @Override
  protected ComicFavoriteFragment$$ViewBinder.ComicFavoriteFragmentUnbinder<T> createUnbinder(T target) {
    return new ComicFavoriteFragment$$ViewBinder.ComicFavoriteFragmentUnbinder<T>(target);
  }

  protected static class ComicFavoriteFragmentUnbinder<T extends ComicFavoriteFragment> extends BaseListFragment$$ViewBinder.BaseListFragmentUnbinder<T> {
    View selectAllView;
    View selectDelView;

    protected ComicFavoriteFragmentUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbindViews(T target) {
      // The base list views are cleared first, then this fragment's own fields and listeners.
      super.unbindViews(target);
      target.favoriteEmpty = null;
      target.tipTv = null;
      target.titleTv = null;
      target.selectLl = null;
      // Removing the listeners stops the views from keeping the fragment reachable after
      // unbinding.
      selectAllView.setOnClickListener(null);
      target.selectAllTv = null;
      selectDelView.setOnClickListener(null);
      target.selectDelTv = null;
    }
  }
}
