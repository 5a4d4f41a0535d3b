/*
 * Looks up the iv_img view in the source view and assigns it to GamePreviewVideoHolder.mIvImg.
 * unbind clears that field.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.MediaImageView;

public class GamePreviewVideoHolder_ViewBinding implements Unbinder {
  private GamePreviewVideoHolder target;

  @UiThread
  public GamePreviewVideoHolder_ViewBinding(GamePreviewVideoHolder target, View source) {
    this.target = target;

    // Throws if iv_img is missing or is not a MediaImageView.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", MediaImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamePreviewVideoHolder target = this.target;
    // target is nulled after this check, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
  }
}
