/*
 * Binds the related-article holder's list, more button and separator, and routes button clicks to
 * the holder's no-argument onClick through a debouncing listener. The button view is kept here so
 * unbind can remove its listener after the holder's references are nulled. A second unbind throws.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class RelateArticleViewHolder_ViewBinding implements Unbinder {
  private RelateArticleViewHolder target;

  private View btnReviewMoreView;

  @UiThread
  public RelateArticleViewHolder_ViewBinding(final RelateArticleViewHolder target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    // The description names both the field and the click method, since one view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.btn_review_more, "field 'mTvMore' and method 'onClick'");
    target.mTvMore = Utils.castView(view, R.id.btn_review_more, "field 'mTvMore'", TextView.class);
    btnReviewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Looked up without a type cast because the separator is only shown or hidden as a plain View.
    target.mVLineSeparator = Utils.findRequiredView(source, R.id.v_line_separator, "field 'mVLineSeparator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RelateArticleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mTvMore = null;
    target.mVLineSeparator = null;

    // The listener is removed through this class's own reference, because the holder's mTvMore was
    // nulled above.
    btnReviewMoreView.setOnClickListener(null);
    btnReviewMoreView = null;
  }
}
