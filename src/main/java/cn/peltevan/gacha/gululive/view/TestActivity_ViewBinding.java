/*
 * Binds TestActivity's planeFlyLayout field through ButterKnife and clears it on unbind; the
 * one-argument constructor searches the activity's decor view.
 */
package cn.peltevan.gacha.gululive.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.view.widgets.PlaneFlyLayout;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.planeFlyLayout = Utils.findRequiredViewAsType(source, R.id.planeFlyLayout, "field 'planeFlyLayout'", PlaneFlyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // A second unbind throws, because the first set target to null; subclasses must call this
    // through super, as @CallSuper requires.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planeFlyLayout = null;
  }
}
