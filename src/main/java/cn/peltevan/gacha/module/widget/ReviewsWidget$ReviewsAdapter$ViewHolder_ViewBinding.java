/*
 * Fills the nine view fields of a review list row's ViewHolder from its item layout and nulls them
 * on unbind. No listeners are attached here, so any click handling must be wired elsewhere.
 */
package cn.peltevan.gacha.module.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ReviewsWidget$ReviewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the nested ViewHolder type of the reviews adapter. The binding holds it until unbind.
   */
  private ReviewsWidget.ReviewsAdapter.ViewHolder target;

  @UiThread
  public ReviewsWidget$ReviewsAdapter$ViewHolder_ViewBinding(ReviewsWidget.ReviewsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mGameReviewLayout = Utils.findRequiredViewAsType(source, R.id.mGameReviewLayout, "field 'mGameReviewLayout'", RelativeLayout.class);
    // The id rb_review_star is stored in rbReview. The cast only checks for RatingBar.
    target.rbReview = Utils.findRequiredViewAsType(source, R.id.rb_review_star, "field 'rbReview'", RatingBar.class);
    target.tvReviewItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_review_item_title, "field 'tvReviewItemTitle'", TextView.class);
    target.tvReviewItemContent = Utils.findRequiredViewAsType(source, R.id.tv_review_item_content, "field 'tvReviewItemContent'", TextView.class);
    target.tvReviewItemBrowse = Utils.findRequiredViewAsType(source, R.id.tv_review_item_browse, "field 'tvReviewItemBrowse'", TextView.class);
    target.tvReviewItemTalk = Utils.findRequiredViewAsType(source, R.id.tv_review_item_talk, "field 'tvReviewItemTalk'", TextView.class);
    target.tvReviewItemZan = Utils.findRequiredViewAsType(source, R.id.tv_review_item_zan, "field 'tvReviewItemZan'", TextView.class);
    // zanImage and zanImageAnim are two separate ImageViews with no listener here.
    target.zanImage = Utils.findRequiredViewAsType(source, R.id.zanImage, "field 'zanImage'", ImageView.class);
    target.zanImageAnim = Utils.findRequiredViewAsType(source, R.id.zanImageAnim, "field 'zanImageAnim'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewsWidget.ReviewsAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are cleared, matching the nine lookups in the constructor.
    target.mGameReviewLayout = null;
    target.rbReview = null;
    target.tvReviewItemTitle = null;
    target.tvReviewItemContent = null;
    target.tvReviewItemBrowse = null;
    target.tvReviewItemTalk = null;
    target.tvReviewItemZan = null;
    target.zanImage = null;
    target.zanImageAnim = null;
  }
}
