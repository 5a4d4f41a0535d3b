/*
 * Binds recycleviewCate in a LiveCateFragment to the RecyclerView with id recycleviewCate found
 * under the given source view; unbind clears that field and the target reference.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class LiveCateFragment_ViewBinding implements Unbinder {
  private LiveCateFragment target;

  @UiThread
  public LiveCateFragment_ViewBinding(LiveCateFragment target, View source) {
    this.target = target;

    target.recycleviewCate = Utils.findRequiredViewAsType(source, R.id.recycleviewCate, "field 'recycleviewCate'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCateFragment target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleviewCate = null;
  }
}
