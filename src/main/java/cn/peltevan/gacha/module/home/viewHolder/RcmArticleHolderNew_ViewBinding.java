/*
 * Binds RcmArticleHolderNew's five view fields to their views by id and clears them again on
 * unbind. The constructor looks up each id in the source view and checks its type. unbind nulls
 * the same fields so the holder drops those references.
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

public class RcmArticleHolderNew_ViewBinding implements Unbinder {
  private RcmArticleHolderNew target;

  @UiThread
  public RcmArticleHolderNew_ViewBinding(RcmArticleHolderNew target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the source or holds another view type, and the
    // string names the field in that error.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", MediaImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'mTvSummary'", TextView.class);
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvFrom'", TextView.class);
    target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_readCount, "field 'mTvReadCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RcmArticleHolderNew target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvSummary = null;
    target.mTvFrom = null;
    target.mTvReadCount = null;
  }
}
