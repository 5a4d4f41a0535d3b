/*
 * Binds the beauty popup's degree text and seek bar into its fields, and sends clicks on the
 * finish button to the popup's onClick; unbind clears the fields and removes that listener.
 */
package cn.peltevan.gacha.gululive.view.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

/**
 * Binds the beauty level's text and seek bar, and sends clicks on the finish button to onClick
 * through a debouncing listener.
 */
public class MeiyanPopWindow_ViewBinding implements Unbinder {
  private MeiyanPopWindow target;

  /**
   * The finish button has no popup field, so this is the only reference unbind can use to take its
   * listener off.
   */
  private View finishedView;

  @UiThread
  public MeiyanPopWindow_ViewBinding(final MeiyanPopWindow target, View source) {
    this.target = target;

    target.tvMeiyanDegree = Utils.findRequiredViewAsType(source, R.id.tvMeiyanDegree, "field 'tvMeiyanDegree'", TextView.class);
    target.seekbarMeiyan = Utils.findRequiredViewAsType(source, R.id.seekbarMeiyan, "field 'seekbarMeiyan'", SeekBar.class);
    finishedView = Utils.findRequiredView(source, R.id.btnFinished, "method 'onClick'");
    // The anonymous listener holds the popup, which is why unbind must detach it before the popup
    // can be released.
    finishedView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeiyanPopWindow target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeiyanDegree = null;
    target.seekbarMeiyan = null;

    finishedView.setOnClickListener(null);
    finishedView = null;
  }
}
