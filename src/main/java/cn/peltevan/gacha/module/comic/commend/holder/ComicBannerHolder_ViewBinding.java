/*
 * Binds the three views of a ComicBannerHolder by id: the RZLoopViewPager, its PageIndicatorView
 * and the RatioFrameLayout root. No click handlers are set, so unbind only nulls the fields and
 * throws if they were already cleared.
 */
package cn.peltevan.gacha.module.comic.commend.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.widget.banner.RZLoopViewPager;
import cn.peltevan.gacha.module.widget.indicator.PageIndicatorView;
import net.soulwolf.widget.ratiolayout.widget.RatioFrameLayout;

public class ComicBannerHolder_ViewBinding implements Unbinder {
  private ComicBannerHolder target;

  @UiThread
  public ComicBannerHolder_ViewBinding(ComicBannerHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is of another
    // type.
    target.comicPager = Utils.findRequiredViewAsType(source, R.id.comic_pager, "field 'comicPager'", RZLoopViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", RatioFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicBannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind hits the check above.
    this.target = null;

    target.comicPager = null;
    target.pageIndicatorView = null;
    target.rootFl = null;
  }
}
