package cn.peltevan.gacha.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds a thumbnail cell's container and image. onBindViewHolder resizes the container and loads
 * into the image, so both must be present.
 */
public class DailyRecommendFeedAdapter$PreviewImageAdapter$PreviewViewHolder$$ViewBinder<T extends DailyRecommendFeedAdapter.PreviewImageAdapter.PreviewViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_imageView, "field 'llImageView'");
    target.llImageView = finder.castView(view, R.id.ll_imageView, "field 'llImageView'");
    view = finder.findRequiredView(source, R.id.iv_preview, "field 'ivPreview'");
    target.ivPreview = finder.castView(view, R.id.iv_preview, "field 'ivPreview'");
    return unbinder;
  }

  protected PreviewUnbinder<T> createUnbinder(T target) {
    return new PreviewUnbinder<>(target);
  }

  protected static class PreviewUnbinder<T extends DailyRecommendFeedAdapter.PreviewImageAdapter.PreviewViewHolder> implements Unbinder {
    private T target;

    protected PreviewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once; a second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.llImageView = null;
      target.ivPreview = null;
    }
  }
}
