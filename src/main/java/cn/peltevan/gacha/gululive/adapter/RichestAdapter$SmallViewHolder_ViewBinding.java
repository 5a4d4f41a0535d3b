/*
 * Binds and releases the five views of RichestAdapter's small rank row, the lookups that the
 * holder's ButterKnife.bind call relies on. The constructor fills the holder fields from the item
 * view, and unbind nulls them, throwing if it is called a second time.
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

public class RichestAdapter$SmallViewHolder_ViewBinding implements Unbinder {
  private RichestAdapter.SmallViewHolder target;

  @UiThread
  public RichestAdapter$SmallViewHolder_ViewBinding(RichestAdapter.SmallViewHolder target,
      View source) {
    this.target = target;

    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.iamgeviewAvatar = Utils.findRequiredViewAsType(source, R.id.iamgeviewAvatar, "field 'iamgeviewAvatar'", CircleImageView.class);
    // The tvContribute field is read from the tvSended id, matching the holder's @BindView, so the
    // field and id names differ and both sides must change together.
    target.tvContribute = Utils.findRequiredViewAsType(source, R.id.tvSended, "field 'tvContribute'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linearContainer, "field 'linearContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RichestAdapter.SmallViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRank = null;
    target.iamgeviewAvatar = null;
    target.tvContribute = null;
    target.tvUserName = null;
    target.linearContainer = null;
  }
}
