/*
 * Connects LatestUpdateActivity to its layout. The load-more list, refresh container and title
 * text become fields, and the back text sends debounced clicks to onBackClicked. unbind() nulls
 * the three fields, detaches the back listener and throws if it is called a second time.
 */
package cn.peltevan.gacha.module.game.explore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LatestUpdateActivity_ViewBinding implements Unbinder {
  private LatestUpdateActivity target;

  private View tvBackView;

  @UiThread
  public LatestUpdateActivity_ViewBinding(final LatestUpdateActivity target, View source) {
    this.target = target;

    View view;
    // rv must be the shared LoadMoreRecyclerView class and swipe a SmartRefreshLayout; either
    // mismatch throws IllegalStateException here.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LoadMoreRecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SmartRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_back has no field on the activity. Only this binding holds it, so that unbind() can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onBackClicked'");
    tvBackView = view;
    tvBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSwipe = null;
    target.mTvTitle = null;

    // The listener captures the activity, so removing it stops the back view from keeping the
    // activity reachable.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
