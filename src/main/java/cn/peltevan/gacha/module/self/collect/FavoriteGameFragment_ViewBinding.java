/*
 * Binds a FavoriteGameFragment's recycler view and refresh layout from the source view, and
 * releases them in unbind. It has no click handling.
 */
package cn.peltevan.gacha.module.self.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds its views of FavoriteGameFragment under the given source view.
 */
public class FavoriteGameFragment_ViewBinding implements Unbinder {
  private FavoriteGameFragment target;

  /**
   * Presence and type are checked together; a mismatch throws IllegalStateException before the
   * fragment sees the fields.
   */
  @UiThread
  public FavoriteGameFragment_ViewBinding(final FavoriteGameFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LoadMoreRecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteGameFragment target = this.target;
    // Guards against a second unbind by throwing once target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshWidget = null;
  }
}
