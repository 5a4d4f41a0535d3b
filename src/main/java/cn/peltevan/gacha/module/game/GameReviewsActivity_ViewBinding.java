/*
 * Extends the ContentActivity binding for GameReviewsActivity. The parent constructor binds its
 * own fields first, then this class adds containerView, and unbind() clears containerView before
 * handing off to the parent's unbind().
 */
package cn.peltevan.gacha.module.game;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cn.peltevan.gacha.ContentActivity_ViewBinding;
import cn.peltevan.gacha.R;

public class GameReviewsActivity_ViewBinding extends ContentActivity_ViewBinding {
  /**
   * A private target separate from the parent's, cleared in this unbind() to give this level its
   * own once-only check.
   */
  private GameReviewsActivity target;

  @UiThread
  public GameReviewsActivity_ViewBinding(GameReviewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameReviewsActivity_ViewBinding(GameReviewsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.containerView = Utils.findRequiredViewAsType(source, R.id.containerView, "field 'containerView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GameReviewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerView = null;

    super.unbind();
  }
}
