/*
 * Connects ReportDialog.TypeDialog's four report-type rows to onTypeItemClicked, passing the
 * clicked view so the dialog can tell them apart by id, and its tv_cancel row to onCancelClick.
 * Each listener is debounced, and unbind detaches all five and may run only once.
 */
package cn.peltevan.gacha.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ReportDialog$TypeDialog_ViewBinding implements Unbinder {
  private ReportDialog.TypeDialog target;

  private View adView;
  private View pornView;
  private View againstView;
  private View avatarView;
  private View cancelView;

  @UiThread
  public ReportDialog$TypeDialog_ViewBinding(ReportDialog.TypeDialog target) {
    // Searches from the dialog window's decor view, so TypeDialog must call setContentView before
    // ButterKnife.bind, as its constructor does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDialog$TypeDialog_ViewBinding(final ReportDialog.TypeDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws if the id is absent, so dialog_report_type must contain
    // tv_ad, tv_porn, tv_against, tv_avatar and tv_cancel.
    view = Utils.findRequiredView(source, R.id.tv_ad, "method 'onTypeItemClicked'");
    adView = view;
    // Debouncing means a fast double tap sends one report, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_porn, "method 'onTypeItemClicked'");
    pornView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_against, "method 'onTypeItemClicked'");
    againstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_avatar, "method 'onTypeItemClicked'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeItemClicked(p0);
      }
    });
    // Cancel goes to a separate method that takes no view and only dismisses.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a second unbind, which would otherwise fail on the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the reference back to the dialog held by the click callbacks.
    adView.setOnClickListener(null);
    adView = null;
    pornView.setOnClickListener(null);
    pornView = null;
    againstView.setOnClickListener(null);
    againstView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
