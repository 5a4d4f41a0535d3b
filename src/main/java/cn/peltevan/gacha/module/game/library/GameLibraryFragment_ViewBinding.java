/*
 * Binds a GameLibraryFragment's SmartRefreshLayout and RecyclerView by id from its root view, and
 * clears both fields on unbind. No click handlers are attached, so unbind only drops references.
 */
package cn.peltevan.gacha.module.game.library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameLibraryFragment_ViewBinding implements Unbinder {
  private GameLibraryFragment target;

  @UiThread
  public GameLibraryFragment_ViewBinding(GameLibraryFragment target, View source) {
    this.target = target;

    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameLibraryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException instead of nulling
    // the fields of an already released fragment.
    this.target = null;

    target.swipeRefreshWidget = null;
    target.recyclerview = null;
  }
}
