/*
 * Binds a PassiveCommentActivity's list and title under a source view and attaches a debounced
 * click listener to the view with id bask that calls onBaskClicked. unbind nulls the fields,
 * removes the listener, and throws if the bindings were already cleared.
 */
package cn.peltevan.gacha.module.self.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import cn.peltevan.gacha.R;

/**
 * Binds its views and clicks of PassiveCommentActivity under the given source view.
 */
public class PassiveCommentActivity_ViewBinding implements Unbinder {
  private PassiveCommentActivity target;

  private View view2131298647;

  @UiThread
  public PassiveCommentActivity_ViewBinding(final PassiveCommentActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // bask gets only a listener and no activity field; onBaskClicked takes no arguments, so the
    // clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.bask, "method 'onBaskClicked'");
    view2131298647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBaskClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassiveCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mTvTitle = null;
    // The listener holds target, so it is removed before the view reference is dropped.
    view2131298647.setOnClickListener(null);
    view2131298647 = null;
  }
}
