package cn.peltevan.gacha.module.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds the nine child views of one review row. Each is required, so a layout missing one of these
 * ids throws during binding. No click listeners are bound here, because the holder sets its own in
 * code.
 */
public class ReviewsWidget$ReviewsAdapter$ViewHolder$$ViewBinder<T extends ReviewsWidget.ReviewsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.mGameReviewLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.mGameReviewLayout, "field 'mGameReviewLayout'"), R.id.mGameReviewLayout, "field 'mGameReviewLayout'");
    target.rbReview = (RatingBar) finder.castView(finder.findRequiredView(source, R.id.rb_review_star, "field 'rbReview'"), R.id.rb_review_star, "field 'rbReview'");
    target.tvReviewItemTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_review_item_title, "field 'tvReviewItemTitle'"), R.id.tv_review_item_title, "field 'tvReviewItemTitle'");
    target.tvReviewItemContent = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_review_item_content, "field 'tvReviewItemContent'"), R.id.tv_review_item_content, "field 'tvReviewItemContent'");
    target.tvReviewItemBrowse = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_review_item_browse, "field 'tvReviewItemBrowse'"), R.id.tv_review_item_browse, "field 'tvReviewItemBrowse'");
    target.tvReviewItemTalk = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_review_item_talk, "field 'tvReviewItemTalk'"), R.id.tv_review_item_talk, "field 'tvReviewItemTalk'");
    target.tvReviewItemZan = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_review_item_zan, "field 'tvReviewItemZan'"), R.id.tv_review_item_zan, "field 'tvReviewItemZan'");
    target.zanImage = (ImageView) finder.castView(finder.findRequiredView(source, R.id.zanImage, "field 'zanImage'"), R.id.zanImage, "field 'zanImage'");
    target.zanImageAnim = (ImageView) finder.castView(finder.findRequiredView(source, R.id.zanImageAnim, "field 'zanImageAnim'"), R.id.zanImageAnim, "field 'zanImageAnim'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  protected static class ViewHolderUnbinder<T extends ReviewsWidget.ReviewsAdapter.ViewHolder> implements Unbinder {
    private T holder;

    protected ViewHolderUnbinder(T target) {
      this.holder = target;
    }

    @Override
    public final void unbind() {
      // Bindings can be released only once; a second unbind throws.
      if (holder == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      releaseViews(holder);
      holder = null;
    }

    /**
     * Only nulls the fields. No listeners were attached by this binder, so there are none to
     * remove.
     */
    protected void releaseViews(T target) {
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
}
