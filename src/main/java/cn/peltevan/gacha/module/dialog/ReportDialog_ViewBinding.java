/*
 * Binds a ReportDialog's views from its window's decor view or from a given root. It stores the
 * report TextView in mTvReport and sends clicks on that view to onReportClick() and clicks on the
 * cancel view to onCancelClick(). unbind() reverses this once.
 */
package cn.peltevan.gacha.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

/** Binds the report sheet: "report" opens the reasons, "cancel" closes it. */
public class ReportDialog_ViewBinding implements Unbinder {
  private ReportDialog target;

  private View reportView;
  private View cancelView;

  @UiThread
  public ReportDialog_ViewBinding(ReportDialog target) {
    // The one-argument form searches the dialog's whole window, so the dialog's content view must
    // already be set when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDialog_ViewBinding(final ReportDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'mTvReport' and method 'onReportClick'");
    target.mTvReport = Utils.castView(view, R.id.tv_report, "field 'mTvReport'", TextView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClick();
      }
    });
    // Cancel is needed only as a click target, so no field is written, but the view is still kept
    // so unbind() can clear its listener.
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
    ReportDialog target = this.target;
    // A repeat call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReport = null;

    reportView.setOnClickListener(null);
    reportView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
