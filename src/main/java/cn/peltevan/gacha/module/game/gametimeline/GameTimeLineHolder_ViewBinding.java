/*
 * Connects GameTimeLineHolder's view fields to the views inside a row, and clears them again. The
 * constructor looks up each view id in the source view and assigns the result to the holder's
 * package-visible field. Each lookup throws when a required view is missing. unbind nulls the same
 * nine fields and may be called only once.
 */
package cn.peltevan.gacha.module.game.gametimeline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.widget.CustomRatingBar;

public class GameTimeLineHolder_ViewBinding implements Unbinder {
  private GameTimeLineHolder target;

  @UiThread
  public GameTimeLineHolder_ViewBinding(GameTimeLineHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.playStatus = Utils.findRequiredViewAsType(source, R.id.playStatus, "field 'playStatus'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", CustomRatingBar.class);
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.gameIcon, "field 'gameIcon'", ImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.gameName, "field 'gameName'", TextView.class);
    target.gameTagLayout = Utils.findRequiredViewAsType(source, R.id.gameTagLayout, "field 'gameTagLayout'", LinearLayout.class);
    target.reviewContent = Utils.findRequiredViewAsType(source, R.id.reviewContent, "field 'reviewContent'", TextView.class);
    // The divider is fetched as a plain View to match the field's type, so no class check is made;
    // its id line1 differs from the field name.
    target.mDivider = Utils.findRequiredView(source, R.id.line1, "field 'mDivider'");
    target.gameLineItem = Utils.findRequiredViewAsType(source, R.id.gameLineItem, "field 'gameLineItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameTimeLineHolder target = this.target;
    // The first call clears target, so a second call throws; the local copy lets the fields be
    // nulled after this.target is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.playStatus = null;
    target.ratingbar = null;
    target.gameIcon = null;
    target.gameName = null;
    target.gameTagLayout = null;
    target.reviewContent = null;
    target.mDivider = null;
    target.gameLineItem = null;
  }
}
