/*
 * Links GniangSpecialHolder's ivShow to the iv_show view inside source when ButterKnife.bind
 * creates this binder, and clears that field again on unbind.
 */
package cn.peltevan.gacha.module.info.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GniangSpecialHolder_ViewBinding implements Unbinder {
  private GniangSpecialHolder target;

  @UiThread
  public GniangSpecialHolder_ViewBinding(GniangSpecialHolder target, View source) {
    this.target = target;

    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GniangSpecialHolder target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShow = null;
  }
}
