/*
 * Finds the nested RecyclerView of a hot-list holder under its item view and stores it on the
 * holder; unbind nulls it and throws if it is called a second time.
 */
package cn.peltevan.gacha.module.video.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class DougaHotListHolder_ViewBinding implements Unbinder {
  private DougaHotListHolder target;

  @UiThread
  public DougaHotListHolder_ViewBinding(DougaHotListHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DougaHotListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
