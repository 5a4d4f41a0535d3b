/*
 * Finds the required MediaImageView by id and stores it in the holder's mIvBanner, then sets that
 * field back to null on unbind.
 */
package cn.peltevan.gacha.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.MediaImageView;

public class HomeBannerItemViewHolder_ViewBinding implements Unbinder {
  private HomeBannerItemViewHolder target;

  @UiThread
  public HomeBannerItemViewHolder_ViewBinding(HomeBannerItemViewHolder target, View source) {
    this.target = target;

    // Throws when iv_banner is absent or not a MediaImageView.
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", MediaImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBannerItemViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBanner = null;
  }
}
