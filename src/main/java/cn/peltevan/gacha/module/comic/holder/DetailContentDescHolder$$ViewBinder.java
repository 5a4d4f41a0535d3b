package cn.peltevan.gacha.module.comic.holder;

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
 * Fills the holder's four view fields and routes taps on open_iv to click(). The returned unbinder
 * undoes both.
 */
public class DetailContentDescHolder$$ViewBinder<T extends DetailContentDescHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    DescViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent; the description string names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.root_ll, "field 'rootLl'");
    target.rootLl = finder.castView(view, R.id.root_ll, "field 'rootLl'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    // The description names both the field and the method, because this one view backs both.
    view = finder.findRequiredView(source, R.id.open_iv, "field 'openIv' and method 'click'");
    target.openIv = finder.castView(view, R.id.open_iv, "field 'openIv'");
    // The tapped view is kept separately so its listener can still be removed after target.openIv
    // is nulled.
    unbinder.clickView = view;
    // The debouncing listener drops rapid repeat taps, so one tap toggles the body once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    return unbinder;
  }

  protected DescViewUnbinder<T> createUnbinder(T target) {
    return new DescViewUnbinder<>(target);
  }

  protected static class DescViewUnbinder<T extends DetailContentDescHolder> implements Unbinder {
    private T target;

    View clickView;

    protected DescViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is single-use; a second call throws instead of clearing views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.rootLl = null;
      target.titleTv = null;
      target.contentTv = null;
      // Removing the listener drops the anonymous class's hold on the holder.
      clickView.setOnClickListener(null);
      target.openIv = null;
    }
  }
}
