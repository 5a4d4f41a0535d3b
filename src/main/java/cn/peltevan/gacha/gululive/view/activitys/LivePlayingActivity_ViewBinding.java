/*
 * Binds the pager view from the layout into LivePlayingActivity.verticalViewPager, and unbind
 * clears it again.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.view.widgets.VerticalViewPager;

public class LivePlayingActivity_ViewBinding implements Unbinder {
  private LivePlayingActivity target;

  @UiThread
  public LivePlayingActivity_ViewBinding(LivePlayingActivity target) {
    // The window's decor view is the root searched for the pager.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePlayingActivity_ViewBinding(LivePlayingActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or if it is not a VerticalViewPager.
    target.verticalViewPager = Utils.findRequiredViewAsType(source, R.id.verticalViewPager, "field 'verticalViewPager'", VerticalViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePlayingActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verticalViewPager = null;
  }
}
