/*
 * Attaches ArticleSingleHolder's views by id, five typed views plus a plain video-marker view, and
 * clears them in unbind.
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

public class ArticleSingleHolder_ViewBinding implements Unbinder {
  private ArticleSingleHolder target;

  @UiThread
  public ArticleSingleHolder_ViewBinding(ArticleSingleHolder target, View source) {
    this.target = target;

    // Each typed lookup throws when the id is missing or the view has another class, quoting the
    // field name.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'mTvSummary'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", MediaImageView.class);
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvFrom'", TextView.class);
    target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_readCount, "field 'mTvReadCount'", TextView.class);
    // findRequiredView does no class check, since mVideoMark is declared as a plain View; it still
    // throws if the id is absent.
    target.mVideoMark = Utils.findRequiredView(source, R.id.iv_video_mark, "field 'mVideoMark'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleSingleHolder target = this.target;
    // unbind may run once; afterwards target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSummary = null;
    target.mIvImg = null;
    target.mTvFrom = null;
    target.mTvReadCount = null;
    // Once cleared, an onBind on the holder would fail on these null fields.
    target.mVideoMark = null;
  }
}
