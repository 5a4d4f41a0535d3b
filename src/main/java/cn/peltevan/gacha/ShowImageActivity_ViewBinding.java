/*
 * Connects ShowImageActivity's view fields to its layout and clears them again. The constructor
 * looks up each id in the window's decor view, or in a given root, and assigns the matching
 * activity field. findRequiredViewAsType throws when a view is absent or of the wrong type. unbind
 * nulls those same fields.
 */
package cn.peltevan.gacha;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.senab.photoview.PhotoView;

public class ShowImageActivity_ViewBinding implements Unbinder {
  private ShowImageActivity target;

  @UiThread
  public ShowImageActivity_ViewBinding(ShowImageActivity target) {
    // Uses the decor view as the root, so setContentView must already have run, as
    // ShowImageActivity.onCreate ensures.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowImageActivity_ViewBinding(ShowImageActivity target, View source) {
    this.target = target;

    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.pvShow = Utils.findRequiredViewAsType(source, R.id.pv_show, "field 'pvShow'", PhotoView.class);
    target.tvImagesCount = Utils.findRequiredViewAsType(source, R.id.tv_images_count, "field 'tvImagesCount'", TextView.class);
    target.btnShowOriginal = Utils.findRequiredViewAsType(source, R.id.btn_show_original, "field 'btnShowOriginal'", Button.class);
    target.btnSaveImage = Utils.findRequiredViewAsType(source, R.id.btn_save_image, "field 'btnSaveImage'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowImageActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoading = null;
    target.pvShow = null;
    target.tvImagesCount = null;
    target.btnShowOriginal = null;
    target.btnSaveImage = null;
  }
}
