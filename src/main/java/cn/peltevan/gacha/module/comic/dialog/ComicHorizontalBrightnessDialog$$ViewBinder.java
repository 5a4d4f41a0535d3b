package cn.peltevan.gacha.module.comic.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Wires the brightness dialog's views and click handlers onto the target, and returns an Unbinder
 * that undoes it.
 */
public class ComicHorizontalBrightnessDialog$$ViewBinder<T extends cn.peltevan.gacha.module.comic.dialog.ComicHorizontalBrightnessDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ComicHorizontalBrightnessDialog$$ViewBinder.HorizontalBrightnessUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.empty_space, "field 'emptySpace' and method 'emptySpace'");
    target.emptySpace = view;
    viewBinding.emptySpaceView = view;
    // The debouncing listener drops a second click arriving before the first has been handled, so
    // a double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emptySpace();
      }
    });
    // castView checks that the found view is of the field's type. It fails with the description
    // string if it is not.
    target.dialogBrightnessSb = finder.castView(finder.findRequiredView(source, R.id.dialog_brightness_sb, "field 'dialogBrightnessSb'"), R.id.dialog_brightness_sb, "field 'dialogBrightnessSb'");
    view = finder.findRequiredView(source, R.id.high_tv, "field 'highTv' and method 'highTv'");
    target.highTv = finder.castView(view, R.id.high_tv, "field 'highTv'");
    viewBinding.highTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.highTv();
      }
    });
    view = finder.findRequiredView(source, R.id.clear_tv, "field 'clearTv' and method 'clearTv'");
    target.clearTv = finder.castView(view, R.id.clear_tv, "field 'clearTv'");
    viewBinding.clearTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearTv();
      }
    });
    view = finder.findRequiredView(source, R.id.fluent_tv, "field 'fluentTv' and method 'fluentTv'");
    target.fluentTv = finder.castView(view, R.id.fluent_tv, "field 'fluentTv'");
    viewBinding.fluentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fluentTv();
      }
    });
    return viewBinding;
  }

  /**
   * Overridable hook that supplies the Unbinder. This binder records clickable views into it.
   */
  protected HorizontalBrightnessUnbinder<T> createUnbinder(T target) {
    return new HorizontalBrightnessUnbinder<T>(target);
  }

  /**
   * Keeps only the views that got click listeners, because those listeners must be removed on
   * unbind.
   */
  protected static class HorizontalBrightnessUnbinder<T extends cn.peltevan.gacha.module.comic.dialog.ComicHorizontalBrightnessDialog> implements Unbinder {
    private T target;

    View emptySpaceView;

    View highTvView;

    View clearTvView;

    View fluentTvView;

    protected HorizontalBrightnessUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // Removing each listener stops the views from keeping the dialog reachable through the
      // handler.
      emptySpaceView.setOnClickListener(null);
      target.emptySpace = null;
      target.dialogBrightnessSb = null;
      highTvView.setOnClickListener(null);
      target.highTv = null;
      clearTvView.setOnClickListener(null);
      target.clearTv = null;
      fluentTvView.setOnClickListener(null);
      target.fluentTv = null;
    }
  }
}
