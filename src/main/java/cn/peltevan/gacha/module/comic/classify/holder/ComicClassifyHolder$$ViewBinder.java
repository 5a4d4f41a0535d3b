package cn.peltevan.gacha.module.comic.classify.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Only classify_fl gets a listener. pic_iv and title_tv are plain field bindings.
 */
public class ComicClassifyHolder$$ViewBinder<T extends ComicClassifyHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    HolderUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required: a missing id or a wrong view type fails binding with a message
    // naming the field.
    target.picIv = finder.castView(finder.findRequiredView(source, R.id.pic_iv, "field 'picIv'"), R.id.pic_iv, "field 'picIv'");
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    View view;
    view = finder.findRequiredView(source, R.id.classify_fl, "field 'classifyFl' and method 'click'");
    target.classifyFl = finder.castView(view, R.id.classify_fl, "field 'classifyFl'");
    unbinder.classifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click();
      }
    });
    return unbinder;
  }

  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<>(target);
  }

  protected static class HolderUnbinder<T extends ComicClassifyHolder> implements Unbinder {
    private T target;

    View classifyView;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.picIv = null;
      target.titleTv = null;
      // Removing the listener releases the holder it captured before the field is cleared.
      classifyView.setOnClickListener(null);
      target.classifyFl = null;
    }
  }
}
