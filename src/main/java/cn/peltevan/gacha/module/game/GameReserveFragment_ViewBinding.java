/*
 * Binds a GameReserveFragment's SmartRefreshLayout and LoadMoreRecyclerView from its root view
 * into mSwipe and mRv. unbind() nulls both.
 */
package cn.peltevan.gacha.module.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameReserveFragment_ViewBinding implements Unbinder {
  private GameReserveFragment target;

  @UiThread
  public GameReserveFragment_ViewBinding(GameReserveFragment target, View source) {
    this.target = target;

    // Both lookups throw IllegalStateException naming the field if the id is absent or holds
    // another view type.
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameReserveFragment target = this.target;
    // Target is cleared first, so a second unbind() throws here before touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipe = null;
    target.mRv = null;
  }
}
