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

/** Binds the views and clicks that HisTopticsWidget declares with ButterKnife. */
public class HisTopticsWidget_ViewBinding implements Unbinder {
  private HisTopticsWidget target;

  @UiThread
  public HisTopticsWidget_ViewBinding(final HisTopticsWidget target, View source) {
    this.target = target;
    // The lookup throws IllegalStateException when the id recyclerView is missing or the view is
    // not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HisTopticsWidget target = this.target;
    // Nulling this.target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
  }
}
