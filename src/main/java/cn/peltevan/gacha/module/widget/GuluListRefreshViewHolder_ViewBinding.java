/*
 * Fills the single image field of a GuluListRefreshViewHolder from its layout and clears it on
 * unbind. There are no listeners to remove.
 */
package cn.peltevan.gacha.module.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GuluListRefreshViewHolder_ViewBinding implements Unbinder {
  private GuluListRefreshViewHolder target;

  @UiThread
  public GuluListRefreshViewHolder_ViewBinding(GuluListRefreshViewHolder target, View source) {
    this.target = target;

    target.ivRefreshFrame = Utils.findRequiredViewAsType(source, R.id.iv_refresh_frame, "field 'ivRefreshFrame'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuluListRefreshViewHolder target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRefreshFrame = null;
  }
}
