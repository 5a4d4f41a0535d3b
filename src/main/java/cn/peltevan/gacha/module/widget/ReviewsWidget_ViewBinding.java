/*
 * Binds a ReviewsWidget's title, list and two buttons to its fields, and sends taps on both
 * buttons to its onClick. The constructor looks up each view in the source tree and fails if a
 * required id is missing. It keeps the two button views so that unbind can detach their listeners
 * later. unbind may run only once for each binding.
 */
package cn.peltevan.gacha.module.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ReviewsWidget_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null here means the binding has already been released.
   */
  private ReviewsWidget target;

  private View btnPostReviewView;

  private View btnReviewMoreView;

  @UiThread
  public ReviewsWidget_ViewBinding(final ReviewsWidget target, View source) {
    this.target = target;

    View view;
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_reviews_title, "field 'relTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_post_review, "field 'btnPost' and method 'onClick'");
    target.btnPost = Utils.castView(view, R.id.btn_post_review, "field 'btnPost'", TextView.class);
    btnPostReviewView = view;
    // Both buttons call the same target.onClick with the tapped view, so onClick has to tell the
    // two buttons apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reviewList = Utils.findRequiredViewAsType(source, R.id.rev_reviews_list, "field 'reviewList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_review_more, "field 'btnReviewMore' and method 'onClick'");
    target.btnReviewMore = Utils.castView(view, R.id.btn_review_more, "field 'btnReviewMore'", TextView.class);
    btnReviewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewsWidget target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relTitle = null;
    target.btnPost = null;
    target.reviewList = null;
    target.btnReviewMore = null;

    // Detaching the listeners drops the anonymous classes' references to target, so the views no
    // longer hold the released widget.
    btnPostReviewView.setOnClickListener(null);
    btnPostReviewView = null;
    btnReviewMoreView.setOnClickListener(null);
    btnReviewMoreView = null;
  }
}
