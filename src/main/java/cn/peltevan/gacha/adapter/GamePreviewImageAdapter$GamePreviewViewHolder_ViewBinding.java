/*
 * Wires the preview holder's two image fields to their views and later releases them. The
 * constructor fills both fields from the source view, with each id lookup checked against
 * ImageView. unbind nulls the fields and may run only once, because a second call finds no target
 * and throws.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GamePreviewImageAdapter$GamePreviewViewHolder_ViewBinding implements Unbinder {
  private GamePreviewImageAdapter.GamePreviewViewHolder target;

  @UiThread
  public GamePreviewImageAdapter$GamePreviewViewHolder_ViewBinding(
      GamePreviewImageAdapter.GamePreviewViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not an ImageView, and the
    // quoted text names the field in that error.
    target.ivPreviewItem = Utils.findRequiredViewAsType(source, R.id.iv_preview_item, "field 'ivPreviewItem'", ImageView.class);
    target.imagePlay = Utils.findRequiredViewAsType(source, R.id.image_play, "field 'imagePlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamePreviewImageAdapter.GamePreviewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind reaches the guard above.
    this.target = null;

    target.ivPreviewItem = null;
    target.imagePlay = null;
  }
}
