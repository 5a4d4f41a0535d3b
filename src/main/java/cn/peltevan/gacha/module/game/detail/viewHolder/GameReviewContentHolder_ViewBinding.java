/*
 * Wires the views of a review-content layout into a GameReviewContentHolder's fields and clears
 * them again, as a ButterKnife Unbinder. The constructor looks up each view by id in the given
 * source view. unbind nulls the same fields and can succeed only once.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.widget.ContentWebView;

public class GameReviewContentHolder_ViewBinding implements Unbinder {
  private GameReviewContentHolder target;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws if an id is missing from source or
   * its view is not of the named class, and the message names the field.
   */
  @UiThread
  public GameReviewContentHolder_ViewBinding(GameReviewContentHolder target, View source) {
    this.target = target;

    target.mIvTopImage = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTopImage'", ImageView.class);
    target.mTvTitleDetail = Utils.findRequiredViewAsType(source, R.id.tv_title_detail, "field 'mTvTitleDetail'", TextView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWeb'", ContentWebView.class);
    target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'mTvSummary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameReviewContentHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTopImage = null;
    target.mTvTitleDetail = null;
    target.mTvAuthor = null;
    target.mWeb = null;
    target.mTvSummary = null;
  }
}
