package cn.peltevan.gacha.module.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

import com.daimajia.slider.library.SliderLayout;

/**
 * Writes the slider field directly, so it must stay non-private; binding fails when the view has
 * no R.id.slider.
 */
public class DailyRecommendBannerWidget$$ViewBinder<T extends DailyRecommendBannerWidget> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    WidgetUnbinder<T> unbinder = createUnbinder(target);
    target.slider = finder.castView(finder.findRequiredView(source, R.id.slider, "field 'slider'"), R.id.slider, "field 'slider'");
    return unbinder;
  }

  protected WidgetUnbinder<T> createUnbinder(T target) {
    return new WidgetUnbinder<>(target);
  }

  protected static class WidgetUnbinder<T extends DailyRecommendBannerWidget> implements Unbinder {
    private T target;

    protected WidgetUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws; clearing target afterwards is what marks the bindings as gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * A subclass overriding this should still call it so that slider is cleared.
     */
    protected void unbindViews(T target) {
      target.slider = null;
    }
  }
}
