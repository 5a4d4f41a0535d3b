package cn.peltevan.gacha.module.comic.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds the vertical brightness dialog's seek bar and three type buttons. Returns an Unbinder that
 * clears them.
 */
public class ComicVerticalBrightnessDialog$$ViewBinder<T extends cn.peltevan.gacha.module.comic.dialog.ComicVerticalBrightnessDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ComicVerticalBrightnessDialog$$ViewBinder.VerticalBrightnessUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The seek bar has no click handler, so only its field is set and later nulled.
    target.dialogBrightnessSb = finder.castView(finder.findRequiredView(source, R.id.dialog_brightness_sb, "field 'dialogBrightnessSb'"), R.id.dialog_brightness_sb, "field 'dialogBrightnessSb'");
    // Required view. A missing id throws, naming the field and method in the message.
    view = finder.findRequiredView(source, R.id.high_tv, "field 'highTv' and method 'highTv'");
    target.highTv = finder.castView(view, R.id.high_tv, "field 'highTv'");
    viewBinding.highTvView = view;
    // Debounced, so a rapid double tap applies the type once.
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

  protected VerticalBrightnessUnbinder<T> createUnbinder(T target) {
    return new VerticalBrightnessUnbinder<T>(target);
  }

  /**
   * Tracks only the three buttons that got listeners, so unbind can detach them.
   */
  protected static class VerticalBrightnessUnbinder<T extends cn.peltevan.gacha.module.comic.dialog.ComicVerticalBrightnessDialog> implements Unbinder {
    private T target;

    View highTvView;

    View clearTvView;

    View fluentTvView;

    protected VerticalBrightnessUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.dialogBrightnessSb = null;
      // Detaching each listener keeps the buttons from holding the dialog after unbind.
      highTvView.setOnClickListener(null);
      target.highTv = null;
      clearTvView.setOnClickListener(null);
      target.clearTv = null;
      fluentTvView.setOnClickListener(null);
      target.fluentTv = null;
    }
  }
}
