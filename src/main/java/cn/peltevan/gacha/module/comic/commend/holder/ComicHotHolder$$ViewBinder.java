package cn.peltevan.gacha.module.comic.commend.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds root_ll with its click listener, then the other views. Each id is required, and a missing
 * one throws.
 */
public class ComicHotHolder$$ViewBinder<T extends ComicHotHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ComicHotUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'click'");
    target.rootLl = (ViewGroup) finder.castView(view, R.id.root_ll, "field 'rootLl'");
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked root_ll so click(View) can use its context.
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pic_iv, "field 'picIv'");
    target.picIv = (ImageView) finder.castView(view, R.id.pic_iv, "field 'picIv'");
    view = finder.findRequiredView(source, R.id.pic_tag_iv, "field 'picTagIv'");
    target.picTagIv = (ImageView) finder.castView(view, R.id.pic_tag_iv, "field 'picTagIv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.update_tv, "field 'updateTv'");
    target.updateTv = (TextView) finder.castView(view, R.id.update_tv, "field 'updateTv'");
    return unbinder;
  }

  protected ComicHotUnbinder<T> createUnbinder(T target) {
    return new ComicHotUnbinder<T>(target);
  }

  /**
   * Keeps the target and click view until unbind() clears them.
   */
  protected static class ComicHotUnbinder<T extends ComicHotHolder> implements Unbinder {
    private T target;

    View clickView;

    protected ComicHotUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind() is single-use. Calling it again throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // Removing the listener first stops later taps from reaching a holder whose fields are null.
      clickView.setOnClickListener(null);
      target.rootLl = null;
      target.picIv = null;
      target.picTagIv = null;
      target.titleTv = null;
      target.updateTv = null;
    }
  }
}
