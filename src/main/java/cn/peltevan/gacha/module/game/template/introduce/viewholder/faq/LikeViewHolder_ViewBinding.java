/*
 * Connects LikeViewHolder's four view fields to views under a given root and clears them again on
 * unbind.
 */
package cn.peltevan.gacha.module.game.template.introduce.viewholder.faq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class LikeViewHolder_ViewBinding implements Unbinder {
  private LikeViewHolder target;

  @UiThread
  public LikeViewHolder_ViewBinding(LikeViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id under source and throws an exception naming the
    // field if the view is missing or of another type.
    target.mLikeNums = Utils.findRequiredViewAsType(source, R.id.tv_game_liked_num, "field 'mLikeNums'", TextView.class);
    target.mLikeIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_like, "field 'mLikeIcon'", ImageView.class);
    target.mHateNums = Utils.findRequiredViewAsType(source, R.id.tv_game_hate_num, "field 'mHateNums'", TextView.class);
    target.mHateIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_hate, "field 'mHateIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeViewHolder target = this.target;
    // target is cleared after the first unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLikeNums = null;
    target.mLikeIcon = null;
    target.mHateNums = null;
    target.mHateIcon = null;
  }
}
