package cn.peltevan.gacha.module.comic.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds rootLl, iconIv and titleTv and sends root taps to click(View). All three ids are required,
 * so a layout missing any of them fails here.
 */
public class ComicEndHolder$$ViewBinder<T extends ComicEndHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    EndHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'click'");
    target.rootLl = finder.castView(view, R.id.root_ll, "field 'rootLl'");
    // The root view is kept so that unbind can detach its click listener.
    unbinder.rootView = view;
    // The debouncing listener collapses rapid repeat taps into a single click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iconIv = finder.castView(finder.findRequiredView(source, R.id.icon_iv, "field 'iconIv'"), R.id.icon_iv, "field 'iconIv'");
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder subtype.
   */
  protected EndHolderUnbinder<T> createUnbinder(T target) {
    return new EndHolderUnbinder<>(target);
  }

  protected static class EndHolderUnbinder<T extends ComicEndHolder> implements Unbinder {
    private T target;

    View rootView;

    protected EndHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is allowed once; a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // The listener is cleared before the fields are nulled.
      rootView.setOnClickListener(null);
      target.rootLl = null;
      target.iconIv = null;
      target.titleTv = null;
    }
  }
}
