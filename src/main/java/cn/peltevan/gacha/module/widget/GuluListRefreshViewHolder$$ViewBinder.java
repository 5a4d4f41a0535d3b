package cn.peltevan.gacha.module.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds the single frame image. A layout without iv_refresh_frame makes binding fail.
 */
public class GuluListRefreshViewHolder$$ViewBinder<T extends GuluListRefreshViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    GuluListUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_refresh_frame, "field 'ivRefreshFrame'");
    target.ivRefreshFrame = finder.castView(view, R.id.iv_refresh_frame, "field 'ivRefreshFrame'");
    return unbinder;
  }

  protected GuluListUnbinder<T> createUnbinder(T target) {
    return new GuluListUnbinder<T>(target);
  }

  /**
   * Clears the bound views of the target when unbinding.
   */
  protected static class GuluListUnbinder<T extends GuluListRefreshViewHolder> implements Unbinder {
    private T target;

    protected GuluListUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      // a() does not bind this field again, because the header is inflated only once.
      target.ivRefreshFrame = null;
    }
  }
}
