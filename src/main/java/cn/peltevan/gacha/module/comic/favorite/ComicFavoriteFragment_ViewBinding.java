/*
 * Binds the bookshelf fragment's own views on top of the list binding its superclass sets up: an
 * empty-state container, tip and title texts, the selection bar, and the select-all and delete
 * buttons, whose taps call the fragment methods of the same name. unbind clears these first and
 * then hands over to the superclass.
 */
package cn.peltevan.gacha.module.comic.favorite;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.BaseListFragment_ViewBinding;

public class ComicFavoriteFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private ComicFavoriteFragment target;

  private View selectAllTvView;

  private View selectDelTvView;

  @UiThread
  public ComicFavoriteFragment_ViewBinding(final ComicFavoriteFragment target, View source) {
    // The superclass binds the base list views first; a missing view there throws before any field
    // of this class is set.
    super(target, source);

    this.target = target;

    View view;
    // Held as a plain View, so no type check is made for this id.
    target.favoriteEmpty = Utils.findRequiredView(source, R.id.favorite_empty_fl, "field 'favoriteEmpty'");
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.selectLl = Utils.findRequiredViewAsType(source, R.id.select_ll, "field 'selectLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_all_tv, "field 'selectAllTv' and method 'selectAllTv'");
    target.selectAllTv = Utils.castView(view, R.id.select_all_tv, "field 'selectAllTv'", TextView.class);
    selectAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAllTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_del_tv, "field 'selectDelTv' and method 'selectDelTv'");
    target.selectDelTv = Utils.castView(view, R.id.select_del_tv, "field 'selectDelTv'", TextView.class);
    selectDelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDelTv();
      }
    });
  }

  @Override
  public void unbind() {
    ComicFavoriteFragment target = this.target;
    // This class keeps its own target reference, so this check guards only its own fields;
    // super.unbind then checks its own reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteEmpty = null;
    target.tipTv = null;
    target.titleTv = null;
    target.selectLl = null;
    target.selectAllTv = null;
    target.selectDelTv = null;

    selectAllTvView.setOnClickListener(null);
    selectAllTvView = null;
    selectDelTvView.setOnClickListener(null);
    selectDelTvView = null;

    // Called last, after this class's fields and listeners are cleared; the superclass then clears
    // the shared list views.
    super.unbind();
  }
}
