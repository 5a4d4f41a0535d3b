/*
 * Connects an ArticleBigFeaturedHolder to its layout. The constructor looks up each view by id in
 * source and stores it in the holder's fields, and unbind later drops those references.
 */
package cn.peltevan.gacha.module.article.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.MediaImageView;

public class ArticleBigFeaturedHolder_ViewBinding implements Unbinder {
  private ArticleBigFeaturedHolder target;

  @UiThread
  public ArticleBigFeaturedHolder_ViewBinding(ArticleBigFeaturedHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class, and the quoted field name goes into that message.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", MediaImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'mTvSummary'", TextView.class);
    // mTvFrom is filled from the tv_author view.
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvFrom'", TextView.class);
    target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_readCount, "field 'mTvReadCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleBigFeaturedHolder target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvTitle = null;
    target.mTvSummary = null;
    target.mTvFrom = null;
    target.mTvReadCount = null;
  }
}
