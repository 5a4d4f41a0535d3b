/*
 * Binds CustomDataViewHolder's two view fields from a source view by id, failing if either view is
 * missing or of the wrong type, and clears them again on unbind.
 */
package cn.peltevan.gacha.module.game.template.strategy.viewmodel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class CustomDataViewHolder_ViewBinding implements Unbinder {
  private CustomDataViewHolder target;

  @UiThread
  public CustomDataViewHolder_ViewBinding(CustomDataViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_title, "field 'mTvTitle'", TextView.class);
    target.mCustomRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_custom_list, "field 'mCustomRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDataViewHolder target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the holder is still alive.
    target.mTvTitle = null;
    target.mCustomRecyclerView = null;
  }
}
