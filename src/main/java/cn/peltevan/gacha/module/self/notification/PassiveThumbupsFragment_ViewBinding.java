/*
 * Looks up the RecyclerView with id recyclerView under a given source view and stores it on a
 * PassiveThumbupsFragment; unbind nulls it and may run only once.
 */
package cn.peltevan.gacha.module.self.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.support.v7.widget.RecyclerView;
import cn.peltevan.gacha.R;

/**
 * Binds its views of PassiveThumbupsFragment under the given source view.
 */
public class PassiveThumbupsFragment_ViewBinding implements Unbinder {
  private PassiveThumbupsFragment target;

  @UiThread
  public PassiveThumbupsFragment_ViewBinding(final PassiveThumbupsFragment target, View source) {
    this.target = target;

    // If the id is missing under source or the view is not a RecyclerView, the lookup throws
    // IllegalStateException naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassiveThumbupsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
