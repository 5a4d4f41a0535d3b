/*
 * Binds a section header to ComicTitleHolder with ButterKnife: the root frame, the title, the
 * "more" text and a divider. Taps anywhere on root_fl call click() on the holder. unbind() clears
 * the fields and the listener, once.
 */
package cn.peltevan.gacha.module.comic.commend.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ComicTitleHolder_ViewBinding implements Unbinder {
  private ComicTitleHolder target;

  /**
   * Kept so the listener can be removed after target.rootFl is nulled.
   */
  private View rootFlView;

  @UiThread
  public ComicTitleHolder_ViewBinding(final ComicTitleHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.root_fl, "field 'rootFl' and method 'click'");
    // The field is a plain View, so no cast is needed.
    target.rootFl = view;
    rootFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tap goes to click() with no view argument.
        target.click();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", TextView.class);
    // The divider is looked up without a type and stored as a View.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicTitleHolder target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootFl = null;
    target.titleTv = null;
    target.moreTv = null;
    target.divider = null;

    // Detaching the listener releases the holder that the anonymous class captured.
    rootFlView.setOnClickListener(null);
    rootFlView = null;
  }
}
