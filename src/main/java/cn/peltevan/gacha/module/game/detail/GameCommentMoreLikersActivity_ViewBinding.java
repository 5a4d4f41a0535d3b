/*
 * Finds the head layout, refresh layout and list of the more-likers screen in the given view and
 * assigns them to the activity's fields. unbind sets them back to null, so the activity no longer
 * references those views. No click handlers are wired here.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameCommentMoreLikersActivity_ViewBinding implements Unbinder {
  private GameCommentMoreLikersActivity target;

  @UiThread
  public GameCommentMoreLikersActivity_ViewBinding(GameCommentMoreLikersActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if linearHeadLayout is missing or is not a HeadLayout.
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.linearHeadLayout, "field 'mHeadLayout'", HeadLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCommentMoreLikersActivity target = this.target;
    // Guards against a second unbind, since the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadLayout = null;
    target.mRefreshLayout = null;
    target.mRecycleView = null;
  }
}
