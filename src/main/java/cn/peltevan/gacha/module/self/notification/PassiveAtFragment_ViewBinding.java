/*
 * Finds the RecyclerView with id recyclerView under a given source view and stores it on a
 * PassiveAtFragment; unbind nulls it once.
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
 * Binds its views of PassiveAtFragment under the given source view.
 */
public class PassiveAtFragment_ViewBinding implements Unbinder {
  private PassiveAtFragment target;

  @UiThread
  public PassiveAtFragment_ViewBinding(final PassiveAtFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming field recyclerView if the id is absent under source or
    // the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassiveAtFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
