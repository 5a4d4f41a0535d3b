/*
 * Binds GameSpecialCardHolder's title, description, cover, more-text and game-icon container from
 * the root view, and unbind() clears all five. No click listeners are attached here. Every lookup
 * is required, and a second unbind() throws.
 */
package cn.peltevan.gacha.module.game.explore.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.MediaImageView;

public class GameSpecialCardHolder_ViewBinding implements Unbinder {
  private GameSpecialCardHolder target;

  @UiThread
  public GameSpecialCardHolder_ViewBinding(GameSpecialCardHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", MediaImageView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    // ll_game_icons must be a LinearLayout; the holder receives the container itself, not any
    // children inside it.
    target.mLlGameIcons = Utils.findRequiredViewAsType(source, R.id.ll_game_icons, "field 'mLlGameIcons'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameSpecialCardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mIvCover = null;
    target.mTvMore = null;
    target.mLlGameIcons = null;
  }
}
