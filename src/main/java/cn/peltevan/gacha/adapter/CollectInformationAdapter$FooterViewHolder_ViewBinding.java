/*
 * Binds the load-more footer's progress bar and text to its holder, and unbind releases both
 * fields.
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

public class CollectInformationAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private CollectInformationAdapter.FooterViewHolder target;

  @UiThread
  public CollectInformationAdapter$FooterViewHolder_ViewBinding(
      CollectInformationAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // pb_loading must be a ProgressBar and tv_load_more a TextView; otherwise the lookup throws
    // with the quoted field name.
    target.load_progress = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'load_progress'", ProgressBar.class);
    target.load_text = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'load_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectInformationAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw the already-cleared
    // exception.
    this.target = null;

    target.load_progress = null;
    target.load_text = null;
  }
}
