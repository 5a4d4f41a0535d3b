/*
 * Binds a GameSpecialHeadHolder's header MediaImageView and description text by id, and clears
 * them on unbind. The header view must be a MediaImageView, or the typed lookup throws and names
 * mIvHead.
 */
package cn.peltevan.gacha.module.game.special.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.MediaImageView;

public class GameSpecialHeadHolder_ViewBinding implements Unbinder {
  private GameSpecialHeadHolder target;

  @UiThread
  public GameSpecialHeadHolder_ViewBinding(GameSpecialHeadHolder target, View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", MediaImageView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameSpecialHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind hits the null check and throws
    // IllegalStateException.
    this.target = null;

    target.mIvHead = null;
    target.mTvDesc = null;
  }
}
