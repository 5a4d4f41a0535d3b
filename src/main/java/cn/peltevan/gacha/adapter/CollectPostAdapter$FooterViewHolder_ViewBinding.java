/*
 * Binds the footer's progress bar and message text to CollectPostAdapter.FooterViewHolder when
 * that holder is built, and clears both fields again in unbind, which may run only once.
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

public class CollectPostAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private CollectPostAdapter.FooterViewHolder target;

  @UiThread
  public CollectPostAdapter$FooterViewHolder_ViewBinding(CollectPostAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the footer layout with these types, or the lookup raises an error
    // naming the field.
    target.loadProgress = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'loadProgress'", ProgressBar.class);
    target.tipGameTextLoading = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tipGameTextLoading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectPostAdapter.FooterViewHolder target = this.target;
    // A second unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadProgress = null;
    target.tipGameTextLoading = null;
  }
}
