/*
 * Links NewLikersViewHolder's like-count text to the view with id tv_like_num and clears it again,
 * as a ButterKnife Unbinder. The lookup throws if that view is missing or not a TextView, and
 * unbind throws on a second call.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class NewLikersViewHolder_ViewBinding implements Unbinder {
  private NewLikersViewHolder target;

  @UiThread
  public NewLikersViewHolder_ViewBinding(NewLikersViewHolder target, View source) {
    this.target = target;

    target.mTvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'mTvLikeNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLikersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLikeNum = null;
  }
}
