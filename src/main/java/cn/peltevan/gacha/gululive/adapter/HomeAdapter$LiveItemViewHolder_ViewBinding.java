/*
 * Binds the ten view fields of a HomeAdapter.LiveItemViewHolder from one inflated live item row
 * and releases them in unbind. Each lookup goes through Utils.findRequiredViewAsType, so a missing
 * id or a view of the wrong class fails when the holder is built rather than at first use. unbind
 * drops the target reference first, then nulls every field, and throws if called again.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.common.ui.widget.CircleImageView;

public class HomeAdapter$LiveItemViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.LiveItemViewHolder target;

  @UiThread
  public HomeAdapter$LiveItemViewHolder_ViewBinding(HomeAdapter.LiveItemViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvWatchCount = Utils.findRequiredViewAsType(source, R.id.tvWatchCount, "field 'tvWatchCount'", TextView.class);
    target.linearTitle = Utils.findRequiredViewAsType(source, R.id.linearTitle, "field 'linearTitle'", LinearLayout.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.imageCover, "field 'imageCover'", ImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linearBottom, "field 'linearBottom'", LinearLayout.class);
    target.imageAvater = Utils.findRequiredViewAsType(source, R.id.imageAvater, "field 'imageAvater'", CircleImageView.class);
    // tvUserName comes from the layout id tvSended, not from an id named after the field, so a
    // rename in the layout has to change this lookup as well.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvSended, "field 'tvUserName'", TextView.class);
    target.imageLiveLevel = Utils.findRequiredViewAsType(source, R.id.imageLiveLevel, "field 'imageLiveLevel'", ImageView.class);
    target.tvLiveSign = Utils.findRequiredViewAsType(source, R.id.tvLiveSign, "field 'tvLiveSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.LiveItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes a second unbind hit the null check above and
    // throw.
    this.target = null;

    target.tvTitle = null;
    target.tvWatchCount = null;
    target.linearTitle = null;
    target.imageCover = null;
    target.tvSign = null;
    target.linearBottom = null;
    target.imageAvater = null;
    target.tvUserName = null;
    target.imageLiveLevel = null;
    target.tvLiveSign = null;
  }
}
