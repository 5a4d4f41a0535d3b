/*
 * Connects PreregistDialog to its layout. The number input, clear icon and warning text become
 * fields, and the clear icon and the cancel and continue texts send debounced clicks to
 * onViewClicked, onCancelClicked and onContinueClicked. The binding keeps all three clickable
 * views so that unbind() can detach each listener after nulling the dialog's fields. Like the
 * others, it can be unbound only once.
 */
package cn.peltevan.gacha.module.game.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class PreregistDialog_ViewBinding implements Unbinder {
  private PreregistDialog target;

  /**
   * Held only so unbind() can remove its listener, because the dialog has no field for the cancel
   * view. The same holds for the continue view below.
   */
  private View tvCancelView;

  private View tvContinueView;

  private View ivClearView;

  @UiThread
  public PreregistDialog_ViewBinding(final PreregistDialog target, View source) {
    this.target = target;

    View view;
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    // The clear icon is found once and serves both as mIvClear and as ivClearView. Its listener is
    // attached last, after those for cancel and continue.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    ivClearView = view;

    // The warning text must be present in the layout even though it has no click handling; it is
    // required like every other lookup.
    target.mTvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'mTvWarning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClicked'");
    tvCancelView = view;
    tvCancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onContinueClicked'");
    tvContinueView = view;
    tvContinueView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClicked();
      }
    });
    // Each clickable view gets its own debouncing listener, and none of the three handlers
    // receives the clicked view.
    ivClearView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreregistDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNum = null;
    target.mIvClear = null;
    target.mTvWarning = null;

    // Each listener is removed before its reference is nulled. Reversing the order would cause a
    // NullPointerException on the cleared field.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
