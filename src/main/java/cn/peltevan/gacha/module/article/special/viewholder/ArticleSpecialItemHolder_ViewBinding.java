/*
 * Stores the image, title and description views of one row in a special topic's list into the
 * holder, from the row view given, and nulls them in unbind.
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

/** Binds the views and clicks that ArticleSpecialItemHolder declares with ButterKnife. */
public class ArticleSpecialItemHolder_ViewBinding implements Unbinder {
  private ArticleSpecialItemHolder target;

  @UiThread
  public ArticleSpecialItemHolder_ViewBinding(final ArticleSpecialItemHolder target, View source) {
    this.target = target;

    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", MediaImageView.class);
    // The description id is the same one the head row uses, but each lookup is limited to this
    // row's own view, so the two do not clash.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleSpecialItemHolder target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
  }
}
