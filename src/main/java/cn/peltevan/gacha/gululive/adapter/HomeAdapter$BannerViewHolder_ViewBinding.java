/*
 * Fills a BannerViewHolder's two view fields from its item view by id, checking each view's type,
 * and nulls them on unbind, which may run only once.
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

public class HomeAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.BannerViewHolder target;

  @UiThread
  public HomeAdapter$BannerViewHolder_ViewBinding(HomeAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    // The banner field is read from R.id.bannerLinear and the layout from R.id.linearBanner1; the
    // quoted text names the field in the error raised when an id is missing.
    target.bannerLinear = Utils.findRequiredViewAsType(source, R.id.bannerLinear, "field 'bannerLinear'", ConvenientBanner.class);
    target.linearBanner = Utils.findRequiredViewAsType(source, R.id.linearBanner1, "field 'linearBanner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerLinear = null;
    target.linearBanner = null;
  }
}
