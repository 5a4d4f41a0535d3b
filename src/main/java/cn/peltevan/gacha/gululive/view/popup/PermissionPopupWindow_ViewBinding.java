/*
 * Looks up the permission dialog's message and its two buttons in the source view and assigns them
 * to the popup. unbind empties those fields and forgets the popup, so the popup no longer holds
 * its views.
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
 * Binds the message and the two buttons of the permission dialog.
 */
public class PermissionPopupWindow_ViewBinding implements Unbinder {
  private PermissionPopupWindow target;

  @UiThread
  public PermissionPopupWindow_ViewBinding(PermissionPopupWindow target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this lookup throw, so binding succeeds only
    // with a layout that has all three.
    target.tvExitDes = Utils.findRequiredViewAsType(source, R.id.tvExitDes, "field 'tvExitDes'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionPopupWindow target = this.target;
    // The popup reference doubles as the bound flag: null means unbind already ran, and calling it
    // again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExitDes = null;
    target.btnCancel = null;
    target.btnConfirm = null;
  }
}
