/*
 * Binds GameHSmallItemHolder's icon and name views by id and clears them in unbind(). A missing or
 * mistyped view throws at construction, and a repeat unbind() throws IllegalStateException.
 */
package cn.peltevan.gacha.module.game.explore.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.MediaImageView;

public class GameHSmallItemHolder_ViewBinding implements Unbinder {
  private GameHSmallItemHolder target;

  @UiThread
  public GameHSmallItemHolder_ViewBinding(GameHSmallItemHolder target, View source) {
    this.target = target;

    // The icon under iv_icon must be a MediaImageView; a plain ImageView fails this check.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", MediaImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameHSmallItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
  }
}
