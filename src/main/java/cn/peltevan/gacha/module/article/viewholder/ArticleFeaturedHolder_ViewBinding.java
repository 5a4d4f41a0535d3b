/*
 * Attaches ArticleFeaturedHolder's four views by id in the constructor and nulls them in unbind,
 * which may run only once.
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

public class ArticleFeaturedHolder_ViewBinding implements Unbinder {
  private ArticleFeaturedHolder target;

  @UiThread
  public ArticleFeaturedHolder_ViewBinding(ArticleFeaturedHolder target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or of another class, naming the field in the
    // message.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", MediaImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvFrom'", TextView.class);
    target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_readCount, "field 'mTvReadCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleFeaturedHolder target = this.target;
    // A repeated unbind reaches here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's view fields are null, so an onBind on it would fail on them.
    target.mIvImg = null;
    target.mTvTitle = null;
    target.mTvFrom = null;
    target.mTvReadCount = null;
  }
}
