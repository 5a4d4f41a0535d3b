/*
 * Binds the three text views of a PopupBottomDialogConfirm. Each one becomes both a field and a
 * click source feeding the same onClick. The constructor stores the fields first, then looks up
 * each id again to attach a listener. unbind clears the fields, then removes the listeners through
 * the copies kept here, and may run only once.
 */
package cn.peltevan.gacha.module.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;

/** Binds the views and clicks that PopupBottomDialogConfirm declares with ButterKnife. */
public class PopupBottomDialogConfirm_ViewBinding implements Unbinder {
  private PopupBottomDialogConfirm target;
  /**
   * These three copies let unbind reach the views after the dialog's fields are nulled.
   */
  private View view_btnConfirmOk;
  private View view_btnConfirmCancel;
  private View view_textConfirmContent;

  @UiThread
  public PopupBottomDialogConfirm_ViewBinding(final PopupBottomDialogConfirm target, View source) {
    this.target = target;
    View view;
    target.btnConfirmOk = Utils.findRequiredViewAsType(source, R.id.btnConfirmOk, "field 'btnConfirmOk'", TextView.class);
    target.btnConfirmCancel = Utils.findRequiredViewAsType(source, R.id.btnConfirmCancel, "field 'btnConfirmCancel'", TextView.class);
    target.textConfirmContent = Utils.findRequiredViewAsType(source, R.id.textConfirmContent, "field 'textConfirmContent'", TextView.class);
    // The second lookup of btnConfirmOk returns the view already stored above. It is repeated only
    // to attach the click.
    view = Utils.findRequiredView(source, R.id.btnConfirmOk, "method 'onClick'");
    view_btnConfirmOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirmCancel, "method 'onClick'");
    view_btnConfirmCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The content text is also clickable, so onClick receives three different Views and must tell
    // them apart by the View.
    view = Utils.findRequiredView(source, R.id.textConfirmContent, "method 'onClick'");
    view_textConfirmContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupBottomDialogConfirm target = this.target;
    // target is read and nulled first, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.btnConfirmOk = null;
    target.btnConfirmCancel = null;
    target.textConfirmContent = null;
    // Each listener is detached before its copy is dropped, so the views stop referencing the
    // dialog.
    view_btnConfirmOk.setOnClickListener(null);
    view_btnConfirmOk = null;
    view_btnConfirmCancel.setOnClickListener(null);
    view_btnConfirmCancel = null;
    view_textConfirmContent.setOnClickListener(null);
    view_textConfirmContent = null;
  }
}
