/*
 * Connects PublishMessgeWidget's msgView field to its view in an inflated layout, and clears the
 * field again on unbind.
 */
package cn.peltevan.gacha.module.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class PublishMessgeWidget_ViewBinding implements Unbinder {
  private PublishMessgeWidget target;

  @UiThread
  public PublishMessgeWidget_ViewBinding(PublishMessgeWidget target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not a RecyclerView, naming the
    // field in the message.
    target.msgView = Utils.findRequiredViewAsType(source, R.id.msgView, "field 'msgView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishMessgeWidget target = this.target;
    // A second unbind fails, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgView = null;
  }
}
