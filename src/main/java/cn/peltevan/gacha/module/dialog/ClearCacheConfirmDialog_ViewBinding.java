/*
 * Wires ClearCacheConfirmDialog's two buttons to its onItemClicked method and undoes that wiring
 * on unbind; ButterKnife.bind(this) in the dialog creates it.
 */
package cn.peltevan.gacha.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ClearCacheConfirmDialog_ViewBinding implements Unbinder {
  private ClearCacheConfirmDialog target;

  private View tvClearView;
  private View tvCancelView;

  @UiThread
  public ClearCacheConfirmDialog_ViewBinding(ClearCacheConfirmDialog target) {
    // Searches from the dialog window's decor view, so the dialog's setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClearCacheConfirmDialog_ViewBinding(final ClearCacheConfirmDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onItemClicked'");
    tvClearView = view;
    // A debouncing listener drops a click that arrives before the previous one is processed, so a
    // double tap calls onItemClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onItemClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
