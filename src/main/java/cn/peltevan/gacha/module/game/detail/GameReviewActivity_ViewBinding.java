/*
 * Assigns the review screen's title, load-more list and post bar to the activity's fields and
 * sends debounced back-button taps to onBackClicked. unbind clears the fields and detaches that
 * listener. The back button has no activity field, so the private ivBackView is the only reference
 * held to it.
 */
package cn.peltevan.gacha.module.game.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.widget.FakePostBar;

public class GameReviewActivity_ViewBinding implements Unbinder {
  private GameReviewActivity target;

  private View ivBackView;

  @UiThread
  public GameReviewActivity_ViewBinding(final GameReviewActivity target, View source) {
    this.target = target;

    // Declared for the back-button lookup below, the only lookup here that needs the raw view.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LoadMoreRecyclerView.class);
    target.mPostBar = Utils.findRequiredViewAsType(source, R.id.fk_post_bar, "field 'mPostBar'", FakePostBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    ivBackView = view;
    ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameReviewActivity target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;
    target.mPostBar = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
