/*
 * Binds ArticleGridHolder's seven views, three image views and four text views, from the inflated
 * layout by id, and releases them in unbind.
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

public class ArticleGridHolder_ViewBinding implements Unbinder {
  private ArticleGridHolder target;

  @UiThread
  public ArticleGridHolder_ViewBinding(ArticleGridHolder target, View source) {
    this.target = target;

    // The three image fields map one-to-one to iv_1, iv_2 and iv_3, matching the index order
    // onBind uses. Each lookup throws for a missing id or a view of the wrong class.
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", MediaImageView.class);
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mIv2'", MediaImageView.class);
    target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'mIv3'", MediaImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'mTvSummary'", TextView.class);
    // The from-label field is the tv_author view.
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvFrom'", TextView.class);
    target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_readCount, "field 'mTvReadCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleGridHolder target = this.target;
    // Guards against a second unbind: target is cleared right after this, so repeated calls throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to its views.
    target.mIv1 = null;
    target.mIv2 = null;
    target.mIv3 = null;
    target.mTvTitle = null;
    target.mTvSummary = null;
    target.mTvFrom = null;
    target.mTvReadCount = null;
  }
}
