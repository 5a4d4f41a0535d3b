/*
 * Binds a CustomListHolder to its row view. The nested item RecyclerView and the title text are
 * found under source and stored in the holder, and unbind clears both.
 */
package cn.peltevan.gacha.module.game.template.strategy.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class CustomListHolder_ViewBinding implements Unbinder {
  private CustomListHolder target;

  @UiThread
  public CustomListHolder_ViewBinding(CustomListHolder target, View source) {
    this.target = target;

    // The nested list is bound as the support RecyclerView type; a view of another class under
    // rv_items makes this throw.
    target.mRvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'mRvItems'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first means any further unbind hits the check above and throws.
    this.target = null;

    target.mRvItems = null;
    target.mTvTitle = null;
  }
}
