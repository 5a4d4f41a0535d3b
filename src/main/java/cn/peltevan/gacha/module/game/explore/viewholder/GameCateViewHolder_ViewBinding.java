/*
 * Binds GameCateViewHolder's name and icon views from the root view and clears them in unbind(). A
 * missing or mistyped view throws at construction, and a second unbind() throws
 * IllegalStateException.
 */
package cn.peltevan.gacha.module.game.explore.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameCateViewHolder_ViewBinding implements Unbinder {
  private GameCateViewHolder target;

  @UiThread
  public GameCateViewHolder_ViewBinding(GameCateViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The icon is typed as a plain ImageView, so any ImageView subclass under iv_icon passes the
    // cast.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvIcon = null;
  }
}
