/*
 * Finds ForumHeadHolder's name TextView under its item view and nulls it on unbind, with no click
 * handling.
 */
package cn.peltevan.gacha.module.search.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;

/** Binds the views and clicks that ForumHeadHolder declares with ButterKnife. */
public class ForumHeadHolder_ViewBinding implements Unbinder {
  private ForumHeadHolder target;

  @UiThread
  public ForumHeadHolder_ViewBinding(final ForumHeadHolder target, View source) {
    this.target = target;

    // A missing tv_name, or a view there that is not a TextView, throws and names mTvName.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumHeadHolder target = this.target;
    // Guards against unbinding twice, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
