/*
 * Binds the cover, label, title and description views of an article card into its holder, without
 * any click bindings. The constructor stops with an exception on a missing id or a wrong view
 * type. unbind nulls the four fields and throws if the binding was cleared before.
 */
package cn.peltevan.gacha.module.home.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.MediaImageView;

/** Binds the views and clicks that RecommendArticleViewHolder declares with ButterKnife. */
public class RecommendArticleViewHolder_ViewBinding implements Unbinder {
  private RecommendArticleViewHolder target;

  @UiThread
  public RecommendArticleViewHolder_ViewBinding(final RecommendArticleViewHolder target, View source) {
    this.target = target;

    // The cover must be a MediaImageView in the layout, or the typed lookup throws.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", MediaImageView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendArticleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding spent, so the next unbind call stops at the check above.
    this.target = null;

    target.mIvCover = null;
    target.mTvLabel = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
  }
}
