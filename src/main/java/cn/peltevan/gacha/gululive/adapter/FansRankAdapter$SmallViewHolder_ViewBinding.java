/*
 * Fills the five view fields of a fans-rank small row from its root view and clears them on
 * unbind, with the same required lookups and one-shot unbind as the head row.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.common.ui.widget.CircleImageView;

public class FansRankAdapter$SmallViewHolder_ViewBinding implements Unbinder {
  private FansRankAdapter.SmallViewHolder target;

  @UiThread
  public FansRankAdapter$SmallViewHolder_ViewBinding(FansRankAdapter.SmallViewHolder target,
      View source) {
    this.target = target;

    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.iamgeviewAvatar = Utils.findRequiredViewAsType(source, R.id.iamgeviewAvatar, "field 'iamgeviewAvatar'", CircleImageView.class);
    // The charm text field is bound to the view with id tvSended, so here the field name and the
    // layout id differ.
    target.tvCharmValue = Utils.findRequiredViewAsType(source, R.id.tvSended, "field 'tvCharmValue'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linearContainer, "field 'linearContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansRankAdapter.SmallViewHolder target = this.target;
    // Unbinding twice throws, because the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's fields are null and must not be read until the holder is bound
    // again.
    target.tvRank = null;
    target.iamgeviewAvatar = null;
    target.tvCharmValue = null;
    target.tvUserName = null;
    target.linearContainer = null;
  }
}
