package cn.peltevan.gacha.module.game.template.introduce.viewholder.faq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

/**
 * Fills UrgeViewHolder's count and button fields from the given view tree and clears them when
 * unbound.
 */
public class UrgeViewHolder_ViewBinding implements Unbinder {
  private UrgeViewHolder target;

  @UiThread
  public UrgeViewHolder_ViewBinding(UrgeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not a TextView.
    target.mUrgedNum = Utils.findRequiredViewAsType(source, R.id.tv_urge_num, "field 'mUrgedNum'", TextView.class);
    target.mUrged = Utils.findRequiredViewAsType(source, R.id.tv_urged, "field 'mUrged'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrgeViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUrgedNum = null;
    target.mUrged = null;
  }
}
