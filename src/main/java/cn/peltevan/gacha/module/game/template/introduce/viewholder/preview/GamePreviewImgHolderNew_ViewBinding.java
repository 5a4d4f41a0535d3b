/*
 * Binds a GamePreviewImgHolderNew's MediaImageView and description text by id from its item view,
 * and nulls both on unbind. No listeners are set, so the binding holds nothing but the holder
 * reference.
 */
package cn.peltevan.gacha.module.game.template.introduce.viewholder.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.MediaImageView;

public class GamePreviewImgHolderNew_ViewBinding implements Unbinder {
  private GamePreviewImgHolderNew target;

  @UiThread
  public GamePreviewImgHolderNew_ViewBinding(GamePreviewImgHolderNew target, View source) {
    this.target = target;

    // The iv_img view must be a MediaImageView; any other type makes the lookup throw and name
    // mIvImg.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", MediaImageView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamePreviewImgHolderNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first turns a second unbind into an IllegalStateException.
    this.target = null;

    target.mIvImg = null;
    target.mTvDesc = null;
  }
}
