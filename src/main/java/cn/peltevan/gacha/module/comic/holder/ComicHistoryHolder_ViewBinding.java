/*
 * Binds one history cell: cover, title, last-read and updated page texts, a continue button and a
 * root group. Taps on the continue button call continueTv and taps on the root call click, each
 * through its own debouncing listener kept for unbind. unbind clears all six fields and both
 * listeners, and throws if the bindings are already cleared.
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

public class ComicHistoryHolder_ViewBinding implements Unbinder {
  private ComicHistoryHolder target;

  /**
   * Both clickable views are kept here because unbind nulls the holder's fields before it removes
   * their listeners.
   */
  private View continueTvView;

  private View moreRootFlView;

  @UiThread
  public ComicHistoryHolder_ViewBinding(final ComicHistoryHolder target, View source) {
    this.target = target;

    View view;
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.lastPageTv = Utils.findRequiredViewAsType(source, R.id.last_page_tv, "field 'lastPageTv'", TextView.class);
    target.updatePageTv = Utils.findRequiredViewAsType(source, R.id.update_page_tv, "field 'updatePageTv'", TextView.class);
    // The description names both the field and the method, so a missing continue_tv fails with a
    // message saying both depend on it.
    view = Utils.findRequiredView(source, R.id.continue_tv, "field 'continueTv' and method 'continueTv'");
    target.continueTv = Utils.castView(view, R.id.continue_tv, "field 'continueTv'", TextView.class);
    continueTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_root_fl, "field 'moreRootFl' and method 'click'");
    target.moreRootFl = Utils.castView(view, R.id.more_root_fl, "field 'moreRootFl'", ViewGroup.class);
    moreRootFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicHistoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.titleTv = null;
    target.lastPageTv = null;
    target.updatePageTv = null;
    target.continueTv = null;
    target.moreRootFl = null;

    // Removing both listeners drops their references to the holder, which the views would
    // otherwise keep.
    continueTvView.setOnClickListener(null);
    continueTvView = null;
    moreRootFlView.setOnClickListener(null);
    moreRootFlView = null;
  }
}
