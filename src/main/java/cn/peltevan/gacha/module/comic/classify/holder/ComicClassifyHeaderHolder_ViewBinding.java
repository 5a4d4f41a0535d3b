/*
 * Binds the two tappable frames of a ComicClassifyHeaderHolder: hot_fl calls hotClick and
 * favorite_fl calls favoriteClick, each through its own debouncing listener. Both views are kept
 * in fields so unbind can remove their listeners after clearing the holder's fields.
 */
package cn.peltevan.gacha.module.comic.classify.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ComicClassifyHeaderHolder_ViewBinding implements Unbinder {
  private ComicClassifyHeaderHolder target;

  private View hotFlView;

  private View favoriteFlView;

  @UiThread
  public ComicClassifyHeaderHolder_ViewBinding(final ComicClassifyHeaderHolder target, View source) {
    this.target = target;

    View view;
    // The single local view is reused: it holds hot_fl until its listener is set, then
    // favorite_fl.
    view = Utils.findRequiredView(source, R.id.hot_fl, "field 'hotFl' and method 'hotClick'");
    target.hotFl = Utils.castView(view, R.id.hot_fl, "field 'hotFl'", FrameLayout.class);
    hotFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hotClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_fl, "field 'favoriteFl' and method 'favoriteClick'");
    target.favoriteFl = Utils.castView(view, R.id.favorite_fl, "field 'favoriteFl'", FrameLayout.class);
    favoriteFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favoriteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicClassifyHeaderHolder target = this.target;
    // Any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotFl = null;
    target.favoriteFl = null;

    // Each listener is removed from its own stored view; skipping either would leave that frame
    // calling into the holder.
    hotFlView.setOnClickListener(null);
    hotFlView = null;
    favoriteFlView.setOnClickListener(null);
    favoriteFlView = null;
  }
}
