package cn.peltevan.gacha.module.comic.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds only pic_iv. No click handler is wired, so nothing is detached on unbind.
 */
public class StreamReaderHolder$$ViewBinder<T extends StreamReaderHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    StreamViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pic_iv, "field 'picIv'");
    target.picIv = finder.castView(view, R.id.pic_iv, "field 'picIv'");
    return unbinder;
  }

  protected StreamViewUnbinder<T> createUnbinder(T target) {
    return new StreamViewUnbinder<>(target);
  }

  protected static class StreamViewUnbinder<T extends StreamReaderHolder> implements Unbinder {
    private T target;

    protected StreamViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      // Nulling the field stops the holder from keeping the ImageView.
      target.picIv = null;
    }
  }
}
