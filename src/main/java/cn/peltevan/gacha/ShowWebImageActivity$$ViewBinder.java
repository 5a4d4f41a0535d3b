package cn.peltevan.gacha;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.util.ZoomableImageView;

public class ShowWebImageActivity$$ViewBinder<T extends ShowWebImageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.ivShowWebImage = finder.castView(finder.findRequiredView(source, R.id.iv_show_web_image, "field 'ivShowWebImage'"), R.id.iv_show_web_image, "field 'ivShowWebImage'");
    target.tvShowWebImage = finder.castView(finder.findRequiredView(source, R.id.tv_show_web_image, "field 'tvShowWebImage'"), R.id.tv_show_web_image, "field 'tvShowWebImage'");
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can supply an unbinder that also clears its own fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends ShowWebImageActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws; clearing target afterwards is what marks the bindings as
      // gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.ivShowWebImage = null;
      target.tvShowWebImage = null;
    }
  }
}
