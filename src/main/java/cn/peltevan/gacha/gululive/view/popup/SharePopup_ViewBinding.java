/*
 * Connects SharePopup's recycleViewShare field to the view with that id inside the given source
 * view, and clears it again on unbind. The constructor throws if the view is missing or has
 * another type. Unbind may run only once; a second call throws IllegalStateException.
 */
package cn.peltevan.gacha.gululive.view.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class SharePopup_ViewBinding implements Unbinder {
  private SharePopup target;

  @UiThread
  public SharePopup_ViewBinding(SharePopup target, View source) {
    this.target = target;

    target.recycleViewShare = Utils.findRequiredViewAsType(source, R.id.recycleViewShare, "field 'recycleViewShare'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleViewShare = null;
  }
}
