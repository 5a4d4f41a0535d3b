/*
 * Connects the dialog's delete and cancel views to its onClick, each through a debouncing
 * listener, and undoes this in unbind. The one-argument constructor finds the views in the dialog
 * window's decor view. unbind may run only once; after it, the dialog and views are no longer
 * held.
 */
package cn.peltevan.gacha.gquan.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class DeleteDialog_ViewBinding implements Unbinder {
  private DeleteDialog target;

  private View tvDeleteView;

  private View tvCancelView;

  @UiThread
  public DeleteDialog_ViewBinding(DeleteDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteDialog_ViewBinding(final DeleteDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that names onClick if the layout has no such view.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDeleteView = view;
    // A debouncing listener drops a click that comes right after one it has already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
