/*
 * Binds the footer holder's more-button ImageView from the inflated row and clears it on unbind.
 * The constructor must run on the UI thread. Unbind may run once only, since a second call finds
 * the target null and throws.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class UserTaskInfoAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private UserTaskInfoAdapter.FooterViewHolder target;

  @UiThread
  public UserTaskInfoAdapter$FooterViewHolder_ViewBinding(UserTaskInfoAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view there is not an ImageView.
    target.ivItemTaskInfoMore = Utils.findRequiredViewAsType(source, R.id.iv_item_task_info_more, "field 'ivItemTaskInfoMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTaskInfoAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemTaskInfoMore = null;
  }
}
