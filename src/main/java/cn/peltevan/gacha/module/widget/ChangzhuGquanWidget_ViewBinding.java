/*
 * Assigns ChangzhuGquanWidget's list field from the inflated widget view and clears it on unbind;
 * because the widget is not itself a View, the view to search is always passed in.
 */
package cn.peltevan.gacha.module.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ChangzhuGquanWidget_ViewBinding implements Unbinder {
  private ChangzhuGquanWidget target;

  @UiThread
  public ChangzhuGquanWidget_ViewBinding(ChangzhuGquanWidget target, View source) {
    this.target = target;

    target.czgquanlist = Utils.findRequiredViewAsType(source, R.id.czgquanlist, "field 'czgquanlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangzhuGquanWidget target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.czgquanlist = null;
  }
}
