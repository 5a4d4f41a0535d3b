/*
 * Looks up GiftsActivity's containerList RecyclerView, by default in the activity's decor view,
 * after the parent binding has handled ContentActivity's views. unbind later clears the field
 * again and then the parent's bindings.
 */
package cn.peltevan.gacha.module.game;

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
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftsActivity_ViewBinding(GiftsActivity target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife throws an IllegalStateException that names the field if R.id.containerList is
    // missing from the view.
    target.containerList = Utils.findRequiredViewAsType(source, R.id.containerList, "field 'containerList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GiftsActivity target = this.target;
    // Because target is nulled on the first unbind, a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerList = null;

    super.unbind();
  }
}
