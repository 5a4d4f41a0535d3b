/*
 * Binds the footer row's progress bar and load-more text to the footer holder's fields, and nulls
 * them on unbind. Each lookup throws when its id is missing or the view type differs.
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

public class InformationRecyclerAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private InformationRecyclerAdapter.FooterViewHolder target;

  @UiThread
  public InformationRecyclerAdapter$FooterViewHolder_ViewBinding(
      InformationRecyclerAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.loadProgress = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'loadProgress'", ProgressBar.class);
    target.load_text = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'load_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationRecyclerAdapter.FooterViewHolder target = this.target;
    // A second unbind throws, because the first call clears the target before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields go back to null, so the holder no longer refers to the footer views.
    target.loadProgress = null;
    target.load_text = null;
  }
}
