/*
 * Binds AnswerDetailActivity's like button, list and comment bar into its fields. It routes taps
 * on the like and back views to onLikeClicked and onBackClicked. unbind clears the fields and
 * detaches both listeners, and it throws if called a second time.
 */
package cn.peltevan.gacha.module.game.template.qa.answerpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.CommentBar;

public class AnswerDetailActivity_ViewBinding implements Unbinder {
  private AnswerDetailActivity target;

  private View ivLikeView;

  private View ivBackView;

  @UiThread
  public AnswerDetailActivity_ViewBinding(AnswerDetailActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerDetailActivity_ViewBinding(final AnswerDetailActivity target, View source) {
    this.target = target;

    View view;
    // iv_like is both a field and a click target, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'mIvLike' and method 'onLikeClicked'");
    target.mIvLike = Utils.castView(view, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    ivLikeView = view;
    // The debouncing listener drops quick repeat taps, so one burst runs onLikeClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLikeClicked();
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LoadMoreRecyclerView.class);
    target.mCmtBar = Utils.findRequiredViewAsType(source, R.id.cmt_bar, "field 'mCmtBar'", CommentBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLike = null;
    target.mRv = null;
    target.mCmtBar = null;

    // Removing the listeners drops the anonymous callbacks that hold a reference to the activity.
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
