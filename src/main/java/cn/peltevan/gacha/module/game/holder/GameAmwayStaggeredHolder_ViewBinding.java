/*
 * Assigns GameAmwayStaggeredHolder's five view fields from the row, checking each view against the
 * field's declared type, and clears them on unbind. unbind may run only once; a second call throws
 * because target has already been nulled.
 */
package cn.peltevan.gacha.module.game.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameAmwayStaggeredHolder_ViewBinding implements Unbinder {
  private GameAmwayStaggeredHolder target;

  @UiThread
  public GameAmwayStaggeredHolder_ViewBinding(GameAmwayStaggeredHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    // Both review views must exist, since the holder's constructor sets click listeners on them
    // right after binding.
    target.tvReviewContent = Utils.findRequiredViewAsType(source, R.id.tv_review_content, "field 'tvReviewContent'", TextView.class);
    target.tvReviewName = Utils.findRequiredViewAsType(source, R.id.tv_review_name, "field 'tvReviewName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is reset.
    GameAmwayStaggeredHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvGameName = null;
    target.mRatingBar = null;
    target.tvReviewContent = null;
    target.tvReviewName = null;
  }
}
