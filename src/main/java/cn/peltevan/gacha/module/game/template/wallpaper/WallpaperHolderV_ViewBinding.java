/*
 * Finds the two image views of a WallpaperHolderV by id, stores them in its fields, and wires
 * their clicks to onImage1Click and onImage2Click through a debouncing listener. It keeps its own
 * reference to each clicked view so unbind can remove the listeners and clear every reference.
 */
package cn.peltevan.gacha.module.game.template.wallpaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.MediaImageView;

public class WallpaperHolderV_ViewBinding implements Unbinder {
  private WallpaperHolderV target;

  /**
   * The iv_1 view whose click listener unbind removes.
   */
  private View view2131296882;

  /**
   * The iv_2 view, kept for the same purpose.
   */
  private View view2131296883;

  @UiThread
  public WallpaperHolderV_ViewBinding(WallpaperHolderV target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'mIv1' and method 'onImage1Click'");
    target.mIv1 = Utils.castView(view, R.id.iv_1, "field 'mIv1'", MediaImageView.class);
    view2131296882 = view;
    // The debouncing listener ignores clicks that follow too soon after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImage1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2, "field 'mIv2' and method 'onImage2Click'");
    target.mIv2 = Utils.castView(view, R.id.iv_2, "field 'mIv2'", MediaImageView.class);
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImage2Click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WallpaperHolderV target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv1 = null;
    target.mIv2 = null;

    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
  }
}
