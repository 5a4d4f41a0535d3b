package cn.peltevan.gacha.module.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds the four widget views and sends taps on both buttons to onClick. The debouncing listener
 * filters rapid repeat taps.
 */
public class ReviewsWidget$$ViewBinder<T extends ReviewsWidget> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ReviewsUnbinder<T> unbinder = createUnbinder(target);
    target.relTitle = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rel_reviews_title, "field 'relTitle'"), R.id.rel_reviews_title, "field 'relTitle'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_post_review, "field 'btnPost' and method 'onClick'");
    target.btnPost = (TextView) finder.castView(view, R.id.btn_post_review, "field 'btnPost'");
    // Kept so releaseViews can detach the click listeners after the target fields are nulled.
    unbinder.postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reviewList = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rev_reviews_list, "field 'reviewList'"), R.id.rev_reviews_list, "field 'reviewList'");
    view = finder.findRequiredView(source, R.id.btn_review_more, "field 'btnReviewMore' and method 'onClick'");
    target.btnReviewMore = (TextView) finder.castView(view, R.id.btn_review_more, "field 'btnReviewMore'");
    unbinder.moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected ReviewsUnbinder<T> createUnbinder(T target) {
    return new ReviewsUnbinder<T>(target);
  }

  protected static class ReviewsUnbinder<T extends ReviewsWidget> implements Unbinder {
    private T widget;

    View postView;

    View moreView;

    protected ReviewsUnbinder(T target) {
      this.widget = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once; a second call throws.
      if (widget == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      releaseViews(widget);
      widget = null;
    }

    protected void releaseViews(T target) {
      target.relTitle = null;

      postView.setOnClickListener(null);
      target.btnPost = null;
      target.reviewList = null;

      moreView.setOnClickListener(null);
      target.btnReviewMore = null;
    }
  }
}
