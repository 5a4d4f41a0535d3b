/*
 * Binds the activity's header and RecyclerView fields to views found by id, failing if either view
 * is missing or has the wrong type; unbind sets both fields back to null.
 */
package cn.peltevan.gacha.module.game.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.module.widget.HeadLayout;

public class MoreLikersActivity_ViewBinding implements Unbinder {
  private MoreLikersActivity target;

  @UiThread
  public MoreLikersActivity_ViewBinding(MoreLikersActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreLikersActivity_ViewBinding(MoreLikersActivity target, View source) {
    this.target = target;

    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.linearHeadLayout, "field 'mHeadLayout'", HeadLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreLikersActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadLayout = null;
    target.mRecycleView = null;
  }
}
