/*
 * Binds one chapter cell of the horizontal chapter dialog, in the same way as the vertical one:
 * the root group and chapter text are stored in the holder, and root taps call click. unbind
 * empties the fields, removes the listener and throws if called again.
 */
package cn.peltevan.gacha.module.comic.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ComicChapterHorizontalDialogHolder_ViewBinding implements Unbinder {
  private ComicChapterHorizontalDialogHolder target;

  private View rootFlView;

  @UiThread
  public ComicChapterHorizontalDialogHolder_ViewBinding(final ComicChapterHorizontalDialogHolder target, View source) {
    this.target = target;

    View view;
    // Looked up once as a View so it can be both cast into rootFl and kept in rootFlView; a
    // missing id or a root that is not a ViewGroup throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.root_fl, "field 'rootFl' and method 'click'");
    target.rootFl = Utils.castView(view, R.id.root_fl, "field 'rootFl'", ViewGroup.class);
    rootFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.chapterTv = Utils.findRequiredViewAsType(source, R.id.chapter_tv, "field 'chapterTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicChapterHorizontalDialogHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootFl = null;
    target.chapterTv = null;

    rootFlView.setOnClickListener(null);
    rootFlView = null;
  }
}
