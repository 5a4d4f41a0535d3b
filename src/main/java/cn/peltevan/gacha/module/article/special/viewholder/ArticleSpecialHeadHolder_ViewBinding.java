/*
 * Stores the cover image, heading and description views of a special topic's header row in the
 * holder's fields, looked up in the row view passed in.
 */
package cn.peltevan.gacha.module.article.special.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.MediaImageView;

/** Binds the views and clicks that ArticleSpecialHeadHolder declares with ButterKnife. */
public class ArticleSpecialHeadHolder_ViewBinding implements Unbinder {
  private ArticleSpecialHeadHolder target;

  /**
   * Throws IllegalStateException as soon as one of the three ids is missing from the row, before
   * the later fields are set.
   */
  @UiThread
  public ArticleSpecialHeadHolder_ViewBinding(final ArticleSpecialHeadHolder target, View source) {
    this.target = target;

    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", MediaImageView.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleSpecialHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so that this binding holds no reference to the holder
    // afterwards.
    this.target = null;

    target.mIvCover = null;
    target.mTvHead = null;
    target.mTvDesc = null;
  }
}
