/*
 * Looks up the icon, name and rank views of one game list row inside the given source view and
 * stores them in the holder's fields, then nulls them again on unbind. Each lookup fails with an
 * exception when the id is absent or the view has another type.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GuluGameItemAdapter$GuluGameViewHolder_ViewBinding implements Unbinder {
  private GuluGameItemAdapter.GuluGameViewHolder target;

  @UiThread
  public GuluGameItemAdapter$GuluGameViewHolder_ViewBinding(
      GuluGameItemAdapter.GuluGameViewHolder target, View source) {
    this.target = target;

    target.ivGameHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_head_icon, "field 'ivGameHeadIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameRank = Utils.findRequiredViewAsType(source, R.id.tv_game_rank, "field 'tvGameRank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuluGameItemAdapter.GuluGameViewHolder target = this.target;
    // Unbind works once: the target is cleared first, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameHeadIcon = null;
    target.tvGameName = null;
    target.tvGameRank = null;
  }
}
