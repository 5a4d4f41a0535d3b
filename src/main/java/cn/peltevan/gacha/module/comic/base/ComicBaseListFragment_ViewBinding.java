/*
 * Binds the base list fragment's list and progress bar from a given root view and clears them on
 * unbind; only the constructor taking a root view exists.
 */
package cn.peltevan.gacha.module.comic.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ComicBaseListFragment_ViewBinding implements Unbinder {
  private ComicBaseListFragment target;

  @UiThread
  public ComicBaseListFragment_ViewBinding(ComicBaseListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadProgress = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'loadProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicBaseListFragment target = this.target;
    // Clearing target first makes any later unbind throw, so the fields are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadProgress = null;
  }
}
