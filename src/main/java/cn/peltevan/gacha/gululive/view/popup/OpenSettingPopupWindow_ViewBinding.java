/*
 * Looks up the open-settings dialog's views in the given source view and stores them in the
 * popup's fields. unbind later clears those fields and the reference to the popup, and it may be
 * called only once.
 */
package cn.peltevan.gacha.gululive.view.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

/**
 * Binds the two buttons and the message of the open-settings dialog.
 */
public class OpenSettingPopupWindow_ViewBinding implements Unbinder {
  private OpenSettingPopupWindow target;

  @UiThread
  public OpenSettingPopupWindow_ViewBinding(OpenSettingPopupWindow target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view found is not of the
    // given class, so the layout must hold all three views.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.tvExitDes = Utils.findRequiredViewAsType(source, R.id.tvExitDes, "field 'tvExitDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenSettingPopupWindow target = this.target;
    // A second unbind finds the reference already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnConfirm = null;
    target.tvExitDes = null;
  }
}
