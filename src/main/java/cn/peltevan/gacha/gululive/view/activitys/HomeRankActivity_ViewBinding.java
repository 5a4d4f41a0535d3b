/*
 * Fills and clears the four view fields of HomeRankActivity. The constructor looks up each field
 * by id under a source view, and unbind sets them to null so the activity no longer holds its
 * views.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

import com.flyco.tablayout.SlidingTabLayout;

public class HomeRankActivity_ViewBinding implements Unbinder {
  private HomeRankActivity target;

  @UiThread
  public HomeRankActivity_ViewBinding(HomeRankActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeRankActivity_ViewBinding(HomeRankActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a Toolbar; the quoted text names the field in
    // that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.slidingtabRank = Utils.findRequiredViewAsType(source, R.id.slidingtabRank, "field 'slidingtabRank'", SlidingTabLayout.class);
    target.entertainmentviewPager = Utils.findRequiredViewAsType(source, R.id.entertainmentviewPager, "field 'entertainmentviewPager'", ViewPager.class);
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linearContainer, "field 'linearContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRankActivity target = this.target;
    // A second call to unbind fails here, because target is cleared before the fields are and so
    // cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.slidingtabRank = null;
    target.entertainmentviewPager = null;
    target.linearContainer = null;
  }
}
