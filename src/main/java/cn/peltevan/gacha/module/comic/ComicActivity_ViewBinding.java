/*
 * Puts the comic screen's toolbar, sliding tab strip and pager into the activity's fields, found
 * in the window or in a given view, and clears them in unbind. There are no click bindings, so
 * unbind only nulls fields.
 */
package cn.peltevan.gacha.module.comic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.widget.ComicToolBar;
import com.flyco.tablayout.SlidingTabLayout;

public class ComicActivity_ViewBinding implements Unbinder {
  private ComicActivity target;

  @UiThread
  public ComicActivity_ViewBinding(ComicActivity target) {
    // Uses the decor view, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComicActivity_ViewBinding(ComicActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ComicToolBar.class);
    // The tab strip's type comes from the FlycoTabLayout library; the view at this id must be of
    // that class or the type check throws.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabs = null;
    target.pager = null;
  }
}
