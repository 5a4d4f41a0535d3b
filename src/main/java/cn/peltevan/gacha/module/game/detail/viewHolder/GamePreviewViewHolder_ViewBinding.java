/*
 * Assigns GamePreviewViewHolder's recycler view and tag flex layout from a source view and clears
 * both on unbind.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

import com.google.android.flexbox.FlexboxLayout;

public class GamePreviewViewHolder_ViewBinding implements Unbinder {
  private GamePreviewViewHolder target;

  @UiThread
  public GamePreviewViewHolder_ViewBinding(GamePreviewViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different class, so a mismatched
    // layout fails here.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.mFlexTag = Utils.findRequiredViewAsType(source, R.id.flex_tag, "field 'mFlexTag'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamePreviewViewHolder target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mFlexTag = null;
  }
}
