/*
 * Binds a recommend banner holder's looping pager and page indicator from the holder's item view,
 * and unbind nulls both.
 */
package cn.peltevan.gacha.module.daily.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.widget.banner.RZLoopViewPager;
import cn.peltevan.gacha.module.widget.indicator.PageIndicatorView;

public class RecommendBannerHolder_ViewBinding implements Unbinder {
  private RecommendBannerHolder target;

  @UiThread
  public RecommendBannerHolder_ViewBinding(RecommendBannerHolder target, View source) {
    this.target = target;

    // The view at R.id.pager must be an RZLoopViewPager, not just any pager. Any other type throws
    // IllegalStateException.
    target.mRZLoopViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mRZLoopViewPager'", RZLoopViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendBannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.mRZLoopViewPager = null;
    target.pageIndicatorView = null;
  }
}
