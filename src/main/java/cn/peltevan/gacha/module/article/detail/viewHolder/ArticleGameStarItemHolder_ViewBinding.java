/*
 * Butter Knife binding for ArticleGameStarItemHolder. The constructor finds the related-game
 * layout in the source view and assigns it to the holder field, and unbind clears that field.
 */
package cn.peltevan.gacha.module.article.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ArticleGameStarItemHolder_ViewBinding implements Unbinder {
  private ArticleGameStarItemHolder target;

  @UiThread
  public ArticleGameStarItemHolder_ViewBinding(ArticleGameStarItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the view or has a different view
    // type.
    target.mGameLayout = Utils.findRequiredViewAsType(source, R.id.article_detail_related_game_layout, "field 'mGameLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleGameStarItemHolder target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGameLayout = null;
  }
}
