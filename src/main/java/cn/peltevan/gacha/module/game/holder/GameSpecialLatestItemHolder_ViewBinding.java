/*
 * Binds the image, gradient overlay and title views of a GameSpecialLatestItemHolder from its item
 * view, and clears them on unbind. Each lookup throws an exception naming the field when the id is
 * absent or the view has another type, so the layout must contain all three views.
 */
package cn.peltevan.gacha.module.game.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameSpecialLatestItemHolder_ViewBinding implements Unbinder {
  private GameSpecialLatestItemHolder target;

  @UiThread
  public GameSpecialLatestItemHolder_ViewBinding(GameSpecialLatestItemHolder target, View source) {
    this.target = target;

    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.ivGradient = Utils.findRequiredViewAsType(source, R.id.iv_gradient, "field 'ivGradient'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameSpecialLatestItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind throw instead of passing silently.
    this.target = null;

    target.ivShow = null;
    target.ivGradient = null;
    target.tvTitle = null;
  }
}
