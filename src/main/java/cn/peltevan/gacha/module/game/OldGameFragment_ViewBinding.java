/*
 * Binds the views of an OldGameFragment's layout onto its fields, then clears them again. The
 * constructor looks up each id under the given root view through Butter Knife's Utils. A missing
 * view, or one of the wrong type, throws IllegalStateException naming the field. unbind nulls
 * every field the constructor set, and it may run only once per binding.
 */
package cn.peltevan.gacha.module.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import com.daimajia.slider.library.SliderLayout;
import com.flyco.tablayout.SlidingTabLayout;

public class OldGameFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which uses it to catch a repeated call.
   */
  private OldGameFragment target;

  /**
   * Must run after the fragment's view exists, since every id is looked up under source.
   */
  @UiThread
  public OldGameFragment_ViewBinding(OldGameFragment target, View source) {
    this.target = target;

    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.toolbarBtnSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_btnSearch, "field 'toolbarBtnSearch'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind fails at the check above instead
    // of running twice.
    this.target = null;

    target.slider = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.tabs = null;
    target.appBar = null;
    target.viewPager = null;
    target.toolbarBtnSearch = null;
  }
}
