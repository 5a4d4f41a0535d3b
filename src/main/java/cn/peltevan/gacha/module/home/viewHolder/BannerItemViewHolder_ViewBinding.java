/*
 * Binds the banner ImageView of a BannerItemViewHolder from its item view in the constructor and
 * clears it on unbind.
 */
package cn.peltevan.gacha.module.home.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class BannerItemViewHolder_ViewBinding implements Unbinder {
  private BannerItemViewHolder target;

  @UiThread
  public BannerItemViewHolder_ViewBinding(BannerItemViewHolder target, View source) {
    this.target = target;

    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerItemViewHolder target = this.target;
    // unbind nulls target before clearing the field, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBanner = null;
  }
}
