/*
 * Fills the seven image fields of a GuluHomeRefreshViewHolder from its inflated layout and clears
 * them on unbind. No listeners are attached, so unbind only nulls fields and marks the binding
 * cleared.
 */
package cn.peltevan.gacha.module.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GuluHomeRefreshViewHolder_ViewBinding implements Unbinder {
  private GuluHomeRefreshViewHolder target;

  @UiThread
  public GuluHomeRefreshViewHolder_ViewBinding(GuluHomeRefreshViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when its id is absent or the view
    // is not an ImageView, so a broken layout fails at bind time.
    target.topRefreshMonth = Utils.findRequiredViewAsType(source, R.id.top_refresh_month, "field 'topRefreshMonth'", ImageView.class);
    target.topRefreshLeftBall = Utils.findRequiredViewAsType(source, R.id.top_refresh_left_ball, "field 'topRefreshLeftBall'", ImageView.class);
    target.topRefreshRightBall = Utils.findRequiredViewAsType(source, R.id.top_refresh_right_ball, "field 'topRefreshRightBall'", ImageView.class);
    target.topRefreshGuluBall = Utils.findRequiredViewAsType(source, R.id.top_refresh_gulu_ball, "field 'topRefreshGuluBall'", ImageView.class);
    target.topRefreshBallShadow = Utils.findRequiredViewAsType(source, R.id.top_refresh_ball_shadow, "field 'topRefreshBallShadow'", ImageView.class);
    target.topRefreshGuluRipple1 = Utils.findRequiredViewAsType(source, R.id.top_refresh_gulu_ripple1, "field 'topRefreshGuluRipple1'", ImageView.class);
    target.topRefreshGuluRipple2 = Utils.findRequiredViewAsType(source, R.id.top_refresh_gulu_ripple2, "field 'topRefreshGuluRipple2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuluHomeRefreshViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are cleared, matching the seven lookups in the constructor.
    target.topRefreshMonth = null;
    target.topRefreshLeftBall = null;
    target.topRefreshRightBall = null;
    target.topRefreshGuluBall = null;
    target.topRefreshBallShadow = null;
    target.topRefreshGuluRipple1 = null;
    target.topRefreshGuluRipple2 = null;
  }
}
