/*
 * Connects a GeneralizeViewHolder to its layout for ButterKnife. Construction looks up the
 * required banner view in the source view, and unbind clears that field again.
 */
package cn.peltevan.gacha.module.game.template.introduce.viewholder.generalize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

import com.youth.banner.Banner;

public class GeneralizeViewHolder_ViewBinding implements Unbinder {
  private GeneralizeViewHolder target;

  @UiThread
  public GeneralizeViewHolder_ViewBinding(GeneralizeViewHolder target, View source) {
    this.target = target;

    // Throws if the source view has no view with this id or that view is not a Banner; the quoted
    // field name goes into the error message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralizeViewHolder target = this.target;
    // The target is cleared before the field, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
