/*
 * Binds one bookshelf cell to its layout: the root group, cover, selection overlay, title, time
 * and check box go into the holder's fields, and taps on the root call click with the tapped view.
 * unbind clears them and the root's listener, throwing on a second call.
 */
package cn.peltevan.gacha.module.comic.favorite.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ComicFavoriteHolder_ViewBinding implements Unbinder {
  private ComicFavoriteHolder target;

  private View rootLlView;

  @UiThread
  public ComicFavoriteHolder_ViewBinding(final ComicFavoriteHolder target, View source) {
    this.target = target;

    View view;
    // The root is looked up once as a View so the same object can be cast into the field and kept
    // for removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'click'");
    target.rootLl = Utils.castView(view, R.id.root_ll, "field 'rootLl'", ViewGroup.class);
    rootLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the root view itself, passed on as click's argument.
        target.click(p0);
      }
    });
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    target.picSelectIv = Utils.findRequiredViewAsType(source, R.id.pic_select_iv, "field 'picSelectIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.selectCb = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'selectCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicFavoriteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLl = null;
    target.picIv = null;
    target.picSelectIv = null;
    target.titleTv = null;
    target.timeTv = null;
    target.selectCb = null;

    // Uses the kept rootLlView because target.rootLl was nulled just above.
    rootLlView.setOnClickListener(null);
    rootLlView = null;
  }
}
