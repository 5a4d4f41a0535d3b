package cn.peltevan.gacha.module.comic.commend.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

import com.daimajia.slider.library.SliderLayout;

/**
 * Only the slider is bound. It is required, so a layout without R.id.slider fails when binding
 * instead of leaving a null field.
 */
public class ComicBannerViewHolder$$ViewBinder<T extends ComicBannerViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ComicBannerViewHolder$$ViewBinder.BannerViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.slider, "field 'slider'");
    target.slider = finder.castView(view, R.id.slider, "field 'slider'");
    return unbinder;
  }

  protected ComicBannerViewHolder$$ViewBinder.BannerViewHolderUnbinder<T> createUnbinder(T target) {
    return new BannerViewHolderUnbinder<T>(target);
  }

  protected static class BannerViewHolderUnbinder<T extends ComicBannerViewHolder> implements Unbinder {
    private T target;

    protected BannerViewHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbind works only once. The target is cleared after the first call, so a second call throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.slider = null;
    }
  }
}
