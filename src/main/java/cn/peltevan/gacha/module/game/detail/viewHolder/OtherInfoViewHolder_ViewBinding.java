/*
 * Binds the six views of the other-info holder from a source view and clears them on unbind.
 * findRequiredViewAsType fails at bind time if an id is missing or its view is not of the expected
 * type. unbind nulls every field and can succeed only once.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class OtherInfoViewHolder_ViewBinding implements Unbinder {
  private OtherInfoViewHolder target;

  @UiThread
  public OtherInfoViewHolder_ViewBinding(OtherInfoViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only to describe a failed lookup.
    target.mTvPlatformAvailable = Utils.findRequiredViewAsType(source, R.id.tv_platform_available, "field 'mTvPlatformAvailable'", TextView.class);
    target.mLlPlatformAvailable = Utils.findRequiredViewAsType(source, R.id.ll_platform_available, "field 'mLlPlatformAvailable'", LinearLayout.class);
    target.mTvPlatformResouce = Utils.findRequiredViewAsType(source, R.id.tv_platform_resouce, "field 'mTvPlatformResouce'", TextView.class);
    target.mLlPlatformResouce = Utils.findRequiredViewAsType(source, R.id.ll_platform_resouce, "field 'mLlPlatformResouce'", LinearLayout.class);
    target.mTvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'mTvLanguage'", TextView.class);
    target.mLlLanguage = Utils.findRequiredViewAsType(source, R.id.ll_language, "field 'mLlLanguage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherInfoViewHolder target = this.target;
    // Because target is nulled right after this check, a second unbind call reaches this line and
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPlatformAvailable = null;
    target.mLlPlatformAvailable = null;
    target.mTvPlatformResouce = null;
    target.mLlPlatformResouce = null;
    target.mTvLanguage = null;
    target.mLlLanguage = null;
  }
}
