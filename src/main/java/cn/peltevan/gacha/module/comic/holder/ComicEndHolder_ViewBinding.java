/*
 * Binds one related-book cell: root, icon and title go into the holder's fields, and taps on the
 * root call click with the tapped view. unbind clears the fields and the listener, and throws on a
 * second call.
 */
package cn.peltevan.gacha.module.comic.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ComicEndHolder_ViewBinding implements Unbinder {
  private ComicEndHolder target;

  private View rootLlView;

  @UiThread
  public ComicEndHolder_ViewBinding(final ComicEndHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'click'");
    target.rootLl = Utils.castView(view, R.id.root_ll, "field 'rootLl'", ViewGroup.class);
    rootLlView = view;
    // The debouncing listener ignores a tap that comes before its posted re-enable has run, so a
    // quick double tap calls click once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the fields be cleared after this.target is nulled.
    ComicEndHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLl = null;
    target.iconIv = null;
    target.titleTv = null;

    rootLlView.setOnClickListener(null);
    rootLlView = null;
  }
}
