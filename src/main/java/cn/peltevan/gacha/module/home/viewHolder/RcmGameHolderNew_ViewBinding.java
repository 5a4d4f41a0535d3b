/*
 * Binds the seven views of a game card into the holder by id, with no click bindings. Each lookup
 * throws if its id is missing or the view has another type. unbind drops all seven references and
 * rejects a second call.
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

/** Binds the views and clicks that RcmGameHolderNew declares with ButterKnife. */
public class RcmGameHolderNew_ViewBinding implements Unbinder {
  private RcmGameHolderNew target;

  @UiThread
  public RcmGameHolderNew_ViewBinding(final RcmGameHolderNew target, View source) {
    // Saved so unbind knows which holder to clear. Setting it to null afterwards marks the binding
    // as spent.
    this.target = target;

    // Both image fields are typed as MediaImageView, so the layout must use that widget and not a
    // plain ImageView.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", MediaImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", MediaImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvCateGenre = Utils.findRequiredViewAsType(source, R.id.tv_cate_genre, "field 'mTvCateGenre'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RcmGameHolderNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvCateGenre = null;
    target.mTvScore = null;
    target.mTvCommentCount = null;
  }
}
