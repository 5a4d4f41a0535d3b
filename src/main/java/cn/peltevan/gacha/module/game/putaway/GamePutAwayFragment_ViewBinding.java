/*
 * Binds the RecyclerView with id recyclerview into a GamePutAwayFragment's mRecyclerView field and
 * clears it on unbind.
 */
package cn.peltevan.gacha.module.game.putaway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GamePutAwayFragment_ViewBinding implements Unbinder {
  private GamePutAwayFragment target;

  @UiThread
  public GamePutAwayFragment_ViewBinding(GamePutAwayFragment target, View source) {
    this.target = target;

    // The layout id and the field name differ; the quoted field name is what appears in the error
    // when the lookup fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamePutAwayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
