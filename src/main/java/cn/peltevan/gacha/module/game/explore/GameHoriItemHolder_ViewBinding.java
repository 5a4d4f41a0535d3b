/*
 * Binds GameHoriItemHolder's icon and name views from the root view, and nulls both in unbind(). A
 * missing id or wrong class throws at construction, and unbinding twice throws
 * IllegalStateException.
 */
package cn.peltevan.gacha.module.game.explore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameHoriItemHolder_ViewBinding implements Unbinder {
  private GameHoriItemHolder target;

  @UiThread
  public GameHoriItemHolder_ViewBinding(GameHoriItemHolder target, View source) {
    this.target = target;

    // Here the icon only needs to be an ImageView, so any ImageView subclass under iv_icon is
    // accepted.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameHoriItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
  }
}
