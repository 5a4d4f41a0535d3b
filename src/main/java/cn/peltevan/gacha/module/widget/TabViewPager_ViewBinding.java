/*
 * Connects TabViewPager's two annotated fields to views in its inflated layout, and clears them
 * again on unbind. The one-argument constructor searches the tab itself as the view tree.
 */
package cn.peltevan.gacha.module.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class TabViewPager_ViewBinding implements Unbinder {
  private TabViewPager target;

  @UiThread
  public TabViewPager_ViewBinding(TabViewPager target) {
    this(target, target);
  }

  @UiThread
  public TabViewPager_ViewBinding(TabViewPager target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, so the layout must contain both ids before
    // the tab can be built.
    target.mTabTopicText = Utils.findRequiredViewAsType(source, R.id.mTabTopicText, "field 'mTabTopicText'", TextView.class);
    target.mTopicTextBg = Utils.findRequiredView(source, R.id.mTopicTextBg, "field 'mTopicTextBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TabViewPager target = this.target;
    // A second unbind throws, since target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabTopicText = null;
    target.mTopicTextBg = null;
  }
}
