/*
 * Connects a GamePreviewViewHolderNew to its layout for ButterKnife. Construction looks up the
 * required RecyclerView by id in the source view, and unbind sets the field back to null.
 */
package cn.peltevan.gacha.module.game.template.introduce.viewholder.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GamePreviewViewHolderNew_ViewBinding implements Unbinder {
  private GamePreviewViewHolderNew target;

  @UiThread
  public GamePreviewViewHolderNew_ViewBinding(GamePreviewViewHolderNew target, View source) {
    this.target = target;

    // Throws if the id is missing or the view found is not a RecyclerView; the quoted field name
    // is used in the error.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamePreviewViewHolderNew target = this.target;
    // The target is nulled first, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
