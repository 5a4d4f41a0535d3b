/*
 * Binds a GamePreregistActivity to a root view supplied by the caller. The back button, title,
 * list and refresh layout go into fields, and the back button's clicks call onBackClicked().
 * unbind() clears all four fields and the listener, once only.
 */
package cn.peltevan.gacha.module.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GamePreregistActivity_ViewBinding implements Unbinder {
  private GamePreregistActivity target;

  private View ivBackView;

  @UiThread
  public GamePreregistActivity_ViewBinding(final GamePreregistActivity target, View source) {
    this.target = target;

    View view;
    // The back view both fills mIvBack and takes the click handler, so the description names both
    // in the error thrown when it is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onBackClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LoadMoreRecyclerView.class);
    target.mPullRefresh = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'mPullRefresh'", SmartRefreshLayout.class);
    // The listener is attached only after every lookup has succeeded, so a missing view leaves no
    // listener behind.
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
    GamePreregistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRv = null;
    target.mPullRefresh = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
