/*
 * Binds the single RecyclerView field of a ComicRankHeaderHolder. With no click handlers, unbind
 * only nulls that field and throws if it was already cleared.
 */
package cn.peltevan.gacha.module.comic.classify.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ComicRankHeaderHolder_ViewBinding implements Unbinder {
  private ComicRankHeaderHolder target;

  @UiThread
  public ComicRankHeaderHolder_ViewBinding(ComicRankHeaderHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no RecyclerView under this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicRankHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
