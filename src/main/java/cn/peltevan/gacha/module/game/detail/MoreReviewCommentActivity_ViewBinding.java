/*
 * Attaches the reply screen's refresh layout, list, comment input and title to the activity.
 * Debounced taps on the send button go to onSendClicked, and taps on tv_action go to
 * onBackClicked. unbind clears the four fields, then removes both listeners and drops the two kept
 * views. A missing or mistyped view makes the constructor throw, with the field or method named in
 * the message.
 */
package cn.peltevan.gacha.module.game.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class MoreReviewCommentActivity_ViewBinding implements Unbinder {
  private MoreReviewCommentActivity target;

  private View btnSendView;

  private View tvActionView;

  @UiThread
  public MoreReviewCommentActivity_ViewBinding(final MoreReviewCommentActivity target, View source) {
    this.target = target;

    View view;
    // The category binding binds the same id as a SmartRefreshLayout, while here it must be the
    // support SwipeRefreshLayout, so each layout has to hold the class its binding expects or
    // castView throws.
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onSendClicked'");
    btnSendView = view;
    btnSendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked();
      }
    });
    // tv_action is the view that triggers onBackClicked on this screen.
    view = Utils.findRequiredView(source, R.id.tv_action, "method 'onBackClicked'");
    tvActionView = view;
    tvActionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreReviewCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipe = null;
    target.mRv = null;
    target.mEtComment = null;
    target.mTvTitle = null;

    btnSendView.setOnClickListener(null);
    btnSendView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
  }
}
