package cn.peltevan.gacha.gululive.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.view.widgets.PlaneFlyLayout;

/**
 * ButterKnife binder that matches TestActivity by its class name.
 */
public class TestActivity$$ViewBinder<T extends TestActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    TestUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing view with this id makes binding throw, so the test layout must contain
    // planeFlyLayout.
    view = finder.findRequiredView(source, R.id.planeFlyLayout, "field 'planeFlyLayout'");
    target.planeFlyLayout = finder.castView(view, R.id.planeFlyLayout, "field 'planeFlyLayout'");
    return unbinder;
  }

  protected TestUnbinder<T> createUnbinder(T target) {
    return new TestUnbinder<T>(target);
  }

  protected static class TestUnbinder<T extends TestActivity> implements Unbinder {
    private T target;

    protected TestUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once, and a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Subclasses override this to clear their own fields.
     */
    protected void clearFields(T target) {
      target.planeFlyLayout = null;
    }
  }
}
