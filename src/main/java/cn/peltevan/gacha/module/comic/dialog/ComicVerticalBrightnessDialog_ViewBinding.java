/*
 * Binds a brightness dialog to its layout: the constructor looks up the seek bar and three text
 * options in the given view, stores them in the dialog's fields and routes each option's taps to
 * the dialog method of the same name. unbind reverses this once, clearing the fields and the click
 * listeners so the views no longer reach the dialog; a second call throws.
 */
package cn.peltevan.gacha.module.comic.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ComicVerticalBrightnessDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private ComicVerticalBrightnessDialog target;

  /**
   * Kept apart from the dialog's own field so unbind can still remove the listener after it has
   * nulled that field.
   */
  private View highTvView;

  private View clearTvView;

  private View fluentTvView;

  @UiThread
  public ComicVerticalBrightnessDialog_ViewBinding(final ComicVerticalBrightnessDialog target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, throws IllegalStateException naming the field, so a
    // layout without dialog_brightness_sb fails here rather than later.
    target.dialogBrightnessSb = Utils.findRequiredViewAsType(source, R.id.dialog_brightness_sb, "field 'dialogBrightnessSb'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.high_tv, "field 'highTv' and method 'highTv'");
    target.highTv = Utils.castView(view, R.id.high_tv, "field 'highTv'", TextView.class);
    highTvView = view;
    // The debouncing listener ignores a tap that follows another before its posted re-enable has
    // run on the main thread, so a quick double tap calls highTv once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.highTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_tv, "field 'clearTv' and method 'clearTv'");
    target.clearTv = Utils.castView(view, R.id.clear_tv, "field 'clearTv'", TextView.class);
    clearTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.fluent_tv, "field 'fluentTv' and method 'fluentTv'");
    target.fluentTv = Utils.castView(view, R.id.fluent_tv, "field 'fluentTv'", TextView.class);
    fluentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fluentTv();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicVerticalBrightnessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogBrightnessSb = null;
    target.highTv = null;
    target.clearTv = null;
    target.fluentTv = null;

    highTvView.setOnClickListener(null);
    highTvView = null;
    clearTvView.setOnClickListener(null);
    clearTvView = null;
    fluentTvView.setOnClickListener(null);
    fluentTvView = null;
  }
}
