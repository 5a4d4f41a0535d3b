/*
 * Binds a list footer's progress bar and load-more text onto FooterViewHolder from the footer's
 * item view, and nulls them on unbind.
 */
package cn.peltevan.gacha.module.video.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class FooterViewHolder_ViewBinding implements Unbinder {
  private FooterViewHolder target;

  @UiThread
  public FooterViewHolder_ViewBinding(FooterViewHolder target, View source) {
    this.target = target;

    // Both lookups are required: a missing pb_loading or tv_load_more id makes the constructor
    // throw.
    target.loadProgress = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'loadProgress'", ProgressBar.class);
    target.tipLoad = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tipLoad'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FooterViewHolder target = this.target;
    // unbind runs once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadProgress = null;
    target.tipLoad = null;
  }
}
