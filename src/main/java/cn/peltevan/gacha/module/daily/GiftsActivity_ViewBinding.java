/*
 * Adds GiftsActivity's list to the base content-activity binding. The base views are bound first,
 * and unbind clears the list before letting the base clear its own views.
 */
package cn.peltevan.gacha.module.daily;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.peltevan.gacha.ContentActivity_ViewBinding;
import cn.peltevan.gacha.R;

public class GiftsActivity_ViewBinding extends ContentActivity_ViewBinding {
  private GiftsActivity target;

  @UiThread
  public GiftsActivity_ViewBinding(GiftsActivity target) {
    // Searches from the window's decor view, so it needs setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftsActivity_ViewBinding(GiftsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.containerList = Utils.findRequiredViewAsType(source, R.id.containerList, "field 'containerList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GiftsActivity target = this.target;
    // Only this class's reference is cleared here; super.unbind runs its own check on the base
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerList = null;

    super.unbind();
  }
}
