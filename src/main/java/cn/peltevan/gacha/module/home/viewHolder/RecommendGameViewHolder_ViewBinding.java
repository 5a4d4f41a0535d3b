/*
 * Binds six views of a game card into its holder, two of them MediaImageView images; nothing here
 * is clickable. Views are looked up in the given source view, which must hold every id or
 * construction throws. unbind releases the six references and may be called only once.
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

/** Binds the views and clicks that RecommendGameViewHolder declares with ButterKnife. */
public class RecommendGameViewHolder_ViewBinding implements Unbinder {
  private RecommendGameViewHolder target;

  @UiThread
  public RecommendGameViewHolder_ViewBinding(final RecommendGameViewHolder target, View source) {
    this.target = target;

    // The order of these lookups does not matter, since no listener is set and each assignment is
    // independent.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", MediaImageView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", MediaImageView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mTvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'mTvRating'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCateGenre = Utils.findRequiredViewAsType(source, R.id.tv_cate_genre, "field 'mTvCateGenre'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendGameViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw rather than touch the holder again.
    this.target = null;

    target.mIvIcon = null;
    target.mIvCover = null;
    target.mTvLabel = null;
    target.mTvRating = null;
    target.mTvTitle = null;
    target.mTvCateGenre = null;
  }
}
