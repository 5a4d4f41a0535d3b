/*
 * Binds the load-more footer: its progress bar and text go into the holder's fields, with no click
 * handling, and unbind clears them once, throwing if called again.
 */
package cn.peltevan.gacha.module.comic.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ComicLoadMoreHolder_ViewBinding implements Unbinder {
  private ComicLoadMoreHolder target;

  @UiThread
  public ComicLoadMoreHolder_ViewBinding(ComicLoadMoreHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type,
    // naming the field in the message.
    target.loadProgress = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'loadProgress'", ProgressBar.class);
    target.loadTv = Utils.findRequiredViewAsType(source, R.id.load_tv, "field 'loadTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicLoadMoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadProgress = null;
    target.loadTv = null;
  }
}
