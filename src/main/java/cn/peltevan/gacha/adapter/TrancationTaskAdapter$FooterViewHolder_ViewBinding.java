/*
 * Connects a footer holder's progress bar and loading text to the views with ids pb_loading and
 * tv_load_more inside the row, and clears them again on unbind. The constructor is meant for the
 * UI thread, with the inflated row as source. Each view must exist and have the stated type.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class TrancationTaskAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private TrancationTaskAdapter.FooterViewHolder target;

  @UiThread
  public TrancationTaskAdapter$FooterViewHolder_ViewBinding(TrancationTaskAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.load_progress = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'load_progress'", ProgressBar.class);
    target.load_text = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'load_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrancationTaskAdapter.FooterViewHolder target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.load_progress = null;
    target.load_text = null;
  }
}
