/*
 * Binds the delete checkbox and its container row in
 * FavoriteGameAdapter.FavoriteGameItemViewHolder to views found in source by id, throwing if
 * either is missing or has another type. unbind nulls both fields and may run only once.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class FavoriteGameAdapter$FavoriteGameItemViewHolder_ViewBinding implements Unbinder {
  private FavoriteGameAdapter.FavoriteGameItemViewHolder target;

  @UiThread
  public FavoriteGameAdapter$FavoriteGameItemViewHolder_ViewBinding(
      FavoriteGameAdapter.FavoriteGameItemViewHolder target, View source) {
    this.target = target;

    target.cbDelete = Utils.findRequiredViewAsType(source, R.id.cb_delete, "field 'cbDelete'", CheckBox.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so any later unbind fails with IllegalStateException.
    FavoriteGameAdapter.FavoriteGameItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbDelete = null;
    target.llDelete = null;
  }
}
