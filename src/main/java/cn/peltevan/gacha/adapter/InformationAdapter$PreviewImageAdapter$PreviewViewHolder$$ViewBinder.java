package cn.peltevan.gacha.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds PreviewViewHolder's two fields. Both views are required, so a layout missing either id
 * fails at bind time. No click listeners are set, so unbind only clears fields.
 */
public class InformationAdapter$PreviewImageAdapter$PreviewViewHolder$$ViewBinder<T extends InformationAdapter.PreviewImageAdapter.PreviewViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    PreviewViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.llImageView = finder.castView(finder.findRequiredView(source, R.id.ll_imageView, "field 'llImageView'"), R.id.ll_imageView, "field 'llImageView'");
    target.ivPreview = finder.castView(finder.findRequiredView(source, R.id.iv_preview, "field 'ivPreview'"), R.id.iv_preview, "field 'ivPreview'");
    return unbinder;
  }

  protected PreviewViewHolderUnbinder<T> createUnbinder(T target) {
    return new PreviewViewHolderUnbinder<T>(target);
  }

  protected static class PreviewViewHolderUnbinder<T extends InformationAdapter.PreviewImageAdapter.PreviewViewHolder> implements Unbinder {
    private T target;

    protected PreviewViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Bindings may be cleared only once. A second unbind throws, and target is nulled after the
      // fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    protected void clearBindings(T target) {
      target.llImageView = null;
      target.ivPreview = null;
    }
  }
}
