/*
 * Fills the widget's one RecyclerView field from the layout and nulls it again on unbind. No click
 * handlers are bound.
 */
package cn.peltevan.gacha.module.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;

/** Binds the views and clicks that HisCommentsWidget declares with ButterKnife. */
public class HisCommentsWidget_ViewBinding implements Unbinder {
  private HisCommentsWidget target;

  @UiThread
  public HisCommentsWidget_ViewBinding(final HisCommentsWidget target, View source) {
    this.target = target;
    // The lookup throws IllegalStateException when the id recyclerView is missing or the view is
    // not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HisCommentsWidget target = this.target;
    // Nulling this.target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
  }
}
