/*
 * Fills GameDescHolder's text, mask and show-all fields from the view tree and sets them back to
 * null on unbind.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.widget.GuluTextView;

public class GameDescHolder_ViewBinding implements Unbinder {
  private GameDescHolder target;

  @UiThread
  public GameDescHolder_ViewBinding(GameDescHolder target, View source) {
    this.target = target;

    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", GuluTextView.class);
    // The mask field is a plain View, so no cast is needed; the lookup still throws if v_mask is
    // missing.
    target.mVMask = Utils.findRequiredView(source, R.id.v_mask, "field 'mVMask'");
    target.mTvShowAllContent = Utils.findRequiredViewAsType(source, R.id.tv_show_all_content, "field 'mTvShowAllContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDescHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once the target is cleared, any further unbind call throws.
    this.target = null;

    target.mTvDesc = null;
    target.mVMask = null;
    target.mTvShowAllContent = null;
  }
}
