/*
 * Connects DeleteDialog's tv_delete and tv_cancel views to its onItemClicked method and removes
 * that connection on unbind. Each view is looked up under a source view and given a debouncing
 * click listener that passes the tapped view on, and both views are kept in fields so unbind can
 * detach them.
 */
package cn.peltevan.gacha.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class DeleteDialog_ViewBinding implements Unbinder {
  private DeleteDialog target;

  private View view2131755526;

  private View view2131755474;

  @UiThread
  public DeleteDialog_ViewBinding(DeleteDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteDialog_ViewBinding(final DeleteDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the text names the bound method
    // for that error.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onItemClicked'");
    view2131755526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onItemClicked'");
    view2131755474 = view;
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
    // A second unbind fails here instead of reaching the views cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755474.setOnClickListener(null);
    view2131755474 = null;
  }
}
