/*
 * Binds the banner row holder's two views by id from an inflated item view, and clears them again
 * in unbind. The ConvenientBanner with id bannerLinear goes into bannerLinear, and the
 * LinearLayout with id linearBanner1 goes into linearBanner.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.view.banner.ConvenientBanner;

public class HomeFlowRecycleAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private HomeFlowRecycleAdapter.BannerViewHolder target;

  @UiThread
  public HomeFlowRecycleAdapter$BannerViewHolder_ViewBinding(
      HomeFlowRecycleAdapter.BannerViewHolder target, View source) {
    this.target = target;

    target.bannerLinear = Utils.findRequiredViewAsType(source, R.id.bannerLinear, "field 'bannerLinear'", ConvenientBanner.class);
    target.linearBanner = Utils.findRequiredViewAsType(source, R.id.linearBanner1, "field 'linearBanner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFlowRecycleAdapter.BannerViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once; target is nulled before the fields so that check keeps holding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerLinear = null;
    target.linearBanner = null;
  }
}
