/*
 * Finds the popup's confirm and cancel buttons and its description text in the source view and
 * assigns them to the popup's fields; unbind nulls them again.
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
 * Binds the message and the two buttons of the "already live" dialog.
 */
public class LiveIsOnPopWindow_ViewBinding implements Unbinder {
  private LiveIsOnPopWindow target;

  @UiThread
  public LiveIsOnPopWindow_ViewBinding(LiveIsOnPopWindow target, View source) {
    this.target = target;

    // Only the fields are bound here; this class wires no clicks on these buttons.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.tvExitDes = Utils.findRequiredViewAsType(source, R.id.tvExitDes, "field 'tvExitDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveIsOnPopWindow target = this.target;
    // Calling unbind twice throws, since the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.btnCancel = null;
    target.tvExitDes = null;
  }
}
