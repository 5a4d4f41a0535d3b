/*
 * Finds the popup's list view in the source and stores it in the popup. unbind clears it again,
 * and only once.
 */
package cn.peltevan.gacha.gululive.view.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

/**
 * Binds the rank list of the popup.
 */
public class RankPopupWindow_ViewBinding implements Unbinder {
  private RankPopupWindow target;

  @UiThread
  public RankPopupWindow_ViewBinding(RankPopupWindow target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes a repeated unbind throw above.
    this.target = null;

    target.recycleView = null;
  }
}
