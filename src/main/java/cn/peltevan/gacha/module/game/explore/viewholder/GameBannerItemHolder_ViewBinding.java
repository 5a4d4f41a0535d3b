/*
 * Binds GameBannerItemHolder's banner image field to the iv_banner view inside the given root, and
 * clears it again on unbind.
 */
package cn.peltevan.gacha.module.game.explore.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.MediaImageView;

public class GameBannerItemHolder_ViewBinding implements Unbinder {
  private GameBannerItemHolder target;

  @UiThread
  public GameBannerItemHolder_ViewBinding(GameBannerItemHolder target, View source) {
    this.target = target;

    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", MediaImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameBannerItemHolder target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBanner = null;
  }
}
