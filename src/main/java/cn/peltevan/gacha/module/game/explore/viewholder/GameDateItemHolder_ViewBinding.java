/*
 * Binds GameDateItemHolder's single date text view from tv_date and clears it in unbind(). A
 * second unbind() throws IllegalStateException.
 */
package cn.peltevan.gacha.module.game.explore.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameDateItemHolder_ViewBinding implements Unbinder {
  private GameDateItemHolder target;

  @UiThread
  public GameDateItemHolder_ViewBinding(GameDateItemHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if tv_date is missing or is not a TextView.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDateItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
  }
}
