/*
 * Points a Plaza footer holder's progress bar and status text at the views inside the footer's
 * item view. unbind nulls both fields.
 */
package cn.peltevan.gacha.module.daily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class PlazaActivity$PlazaAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private PlazaActivity.PlazaAdapter.FooterViewHolder target;

  @UiThread
  public PlazaActivity$PlazaAdapter$FooterViewHolder_ViewBinding(PlazaActivity.PlazaAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the footer layout has no load_progress, or if that view is
    // not a ProgressBar.
    target.load_progress = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'load_progress'", ProgressBar.class);
    target.load_text = Utils.findRequiredViewAsType(source, R.id.load_text, "field 'load_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlazaActivity.PlazaAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a repeated unbind fail at the check above
    // instead of running twice.
    this.target = null;

    target.load_progress = null;
    target.load_text = null;
  }
}
