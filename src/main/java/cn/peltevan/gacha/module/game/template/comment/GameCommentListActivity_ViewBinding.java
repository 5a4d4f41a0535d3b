/*
 * Binds a GameCommentListActivity's avatar, notice and title views, and attaches debounced
 * listeners to the ll_bar and icon_back views that call onCommentBarClicked and onBackClicked.
 * Those two views are found only for their listeners and are kept in this binding's own fields.
 * unbind nulls the activity's three fields, detaches both listeners and throws if called again.
 */
package cn.peltevan.gacha.module.game.template.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameCommentListActivity_ViewBinding implements Unbinder {
  private GameCommentListActivity target;

  /**
   * Retained so unbind can reach the clickable views, since the activity holds no field for
   * either.
   */
  private View llBarView;

  private View iconBackView;

  @UiThread
  public GameCommentListActivity_ViewBinding(final GameCommentListActivity target, View source) {
    this.target = target;

    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bar, "method 'onCommentBarClicked'");
    llBarView = view;
    // Each listener ignores the tapped view and calls a no-argument method on the activity.
    llBarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentBarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onBackClicked'");
    iconBackView = view;
    iconBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCommentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvNotice = null;
    target.mTvTitle = null;

    llBarView.setOnClickListener(null);
    llBarView = null;
    iconBackView.setOnClickListener(null);
    iconBackView = null;
  }
}
