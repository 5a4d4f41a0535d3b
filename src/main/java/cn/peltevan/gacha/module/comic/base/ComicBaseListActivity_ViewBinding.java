/*
 * Binds the base list screen's four views to its fields by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches a
 * given view. Subclasses call the two-argument one first, so these shared views are bound before
 * their own.
 */
package cn.peltevan.gacha.module.comic.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.peltevan.gacha.R;

public class ComicBaseListActivity_ViewBinding implements Unbinder {
  private ComicBaseListActivity target;

  @UiThread
  public ComicBaseListActivity_ViewBinding(ComicBaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComicBaseListActivity_ViewBinding(ComicBaseListActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, so a layout
    // lacking any of these views stops binding here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", BGARefreshLayout.class);
    target.loadProgress = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'loadProgress'", ProgressBar.class);
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicBaseListActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshWidget = null;
    target.loadProgress = null;
    target.emptyIv = null;
  }
}
