/*
 * Binds a GameAmWayActivity to a root view supplied by the caller. The title, the load-more list
 * and the refresh layout go into fields, and clicks on the back view call onBackClicked().
 * unbind() clears the fields and the listener, and may run only once.
 */
package cn.peltevan.gacha.module.game;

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

public class GameAmWayActivity_ViewBinding implements Unbinder {
  private GameAmWayActivity target;

  private View ivBackView;

  @UiThread
  public GameAmWayActivity_ViewBinding(final GameAmWayActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LoadMoreRecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
    // The back view is looked up only for its click, so no field holds it, and ivBackView keeps it
    // reachable for unbind().
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    ivBackView = view;
    // The debouncing listener drops further clicks until the main thread runs the re-enable posted
    // after the first one, so a quick double tap calls onBackClicked() only once.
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
    GameAmWayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.recyclerView = null;
    target.swipeRefreshWidget = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
