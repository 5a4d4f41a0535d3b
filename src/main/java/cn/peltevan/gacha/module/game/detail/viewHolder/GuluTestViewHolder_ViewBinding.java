/*
 * Links GuluTestViewHolder's text field to the view with id tv_evaluation_content and clears it
 * again, as a ButterKnife Unbinder. The constructor throws if that view is missing or not a
 * TextView, and a second unbind throws because target is already null.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GuluTestViewHolder_ViewBinding implements Unbinder {
  private GuluTestViewHolder target;

  @UiThread
  public GuluTestViewHolder_ViewBinding(GuluTestViewHolder target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuluTestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
  }
}
