/*
 * Binds a StrategyArticleHolder to an article row. The cover image, title and description views
 * are found under source and written into the holder's fields. unbind clears them and fails if
 * called twice.
 */
package cn.peltevan.gacha.module.game.template.strategy.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.MediaImageView;

public class StrategyArticleHolder_ViewBinding implements Unbinder {
  private StrategyArticleHolder target;

  @UiThread
  public StrategyArticleHolder_ViewBinding(StrategyArticleHolder target, View source) {
    this.target = target;

    // All three lookups are required, so a layout missing iv_cover, tv_title or tv_desc fails here
    // at bind time rather than later through a null field.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", MediaImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyArticleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these three lines the holder keeps no reference to the row's views.
    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
  }
}
