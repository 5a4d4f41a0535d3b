/*
 * Binds the quick-button row's RecyclerView by id into its holder and nulls it on unbind. The
 * adapter later gives that RecyclerView a five-column grid and its own item adapter.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class HomeFlowRecycleAdapter$QuickButtonViewHolder_ViewBinding implements Unbinder {
  private HomeFlowRecycleAdapter.QuickButtonViewHolder target;

  @UiThread
  public HomeFlowRecycleAdapter$QuickButtonViewHolder_ViewBinding(
      HomeFlowRecycleAdapter.QuickButtonViewHolder target, View source) {
    this.target = target;

    target.quickRecycleView = Utils.findRequiredViewAsType(source, R.id.quickRecycleView, "field 'quickRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFlowRecycleAdapter.QuickButtonViewHolder target = this.target;
    // Unbind works only once: target is nulled first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quickRecycleView = null;
  }
}
