/*
 * Looks up the zoomable image and the text view of the image screen in a view tree and stores them
 * in the activity's fields, then clears them on unbind. The binding holds the activity only from
 * construction until unbind. A second unbind throws because the target is already null.
 */
package cn.peltevan.gacha;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.util.ZoomableImageView;

public class ShowWebImageActivity_ViewBinding implements Unbinder {
  private ShowWebImageActivity target;

  @UiThread
  public ShowWebImageActivity_ViewBinding(ShowWebImageActivity target) {
    // The window's decor view is the root, so the content view must be set before this runs;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowWebImageActivity_ViewBinding(ShowWebImageActivity target, View source) {
    this.target = target;

    target.ivShowWebImage = Utils.findRequiredViewAsType(source, R.id.iv_show_web_image, "field 'ivShowWebImage'", ZoomableImageView.class);
    target.tvShowWebImage = Utils.findRequiredViewAsType(source, R.id.tv_show_web_image, "field 'tvShowWebImage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowWebImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShowWebImage = null;
    target.tvShowWebImage = null;
  }
}
