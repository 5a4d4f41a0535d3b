/*
 * Binds the rank row's single ImageView by id into its holder and nulls it on unbind. The adapter
 * attaches a click listener to that image that opens the rank screen.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class HomeFlowRecycleAdapter$RankViewHolder_ViewBinding implements Unbinder {
  private HomeFlowRecycleAdapter.RankViewHolder target;

  @UiThread
  public HomeFlowRecycleAdapter$RankViewHolder_ViewBinding(
      HomeFlowRecycleAdapter.RankViewHolder target, View source) {
    this.target = target;

    target.rankImageview = Utils.findRequiredViewAsType(source, R.id.rankImageview, "field 'rankImageview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFlowRecycleAdapter.RankViewHolder target = this.target;
    // A repeat unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankImageview = null;
  }
}
